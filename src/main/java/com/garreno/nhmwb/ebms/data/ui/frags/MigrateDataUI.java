/*
 * Downloads every stored record for one migrating beneficiary from the server and saves it in the
 * local database, one record type after another. The code read from shared preferences picks the
 * first request: a child code first fetches the mother's id, and any other code goes straight to
 * eligible couple registration. Each later request sends the current code with the status
 * "migrate". Each step shows a progress dialog held in one shared field, parses a JSON array of
 * arrays by fixed column positions, inserts the rows, ticks that step's radio button and calls the
 * next step. A "no_data" reply skips to the next step, while a failed request, a null body or a
 * parse error ends the chain with a toast. Once child medical rows are inserted, a dialog reports
 * completion and returns to the modules screen through the host's interface.
 */
package com.garreno.nhmwb.ebms.data.ui.frags;

import com.garreno.nhmwb.ebms.data.ui.util.AppContext;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.datamanager.UserDataHelper;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildMedical;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildReg;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildTracking;
import com.garreno.nhmwb.ebms.data.ui.db.entities.EcRegistration;
import com.garreno.nhmwb.ebms.data.ui.db.entities.EcVisit;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWANC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWDelivery;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWInfantDetails;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG1;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG2;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNCinfant;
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

public class MigrateDataUI extends Fragment {

    /**
     * Set to the host activity in onAttach; the dialogs are built on it, and it is passed to every
     * background insert as ctx[0] so the database can be opened there.
     */
    private Context context;
    /**
     * The host activity cast to HomeInterface in onAttach, which throws ClassCastException if the
     * host does not implement it. It supplies the header views and addModulesFrag, which both exit
     * paths call.
     */
    private HomeInterface inter;

    /**
     * One radio button per download step, looked up in init. A step ticks its button only after
     * handing its rows to the insert, so the ticked buttons show how far the chain got. The
     * no_data path skips a step without ticking it.
     */
    private RadioButton rdECReg, rdECVst, rdpG1, rdpG2, rdAnc, rdDelv;
    private RadioButton rdInfDtls, rdPncM, rdPncC, rdChReg, rdChTrack, rdChMedical;

    /**
     * Filled by getChildToMigrate from the child migrate reply and read once by getEcRegData,
     * which copies it into str_migr_mct_code when the code is a child code. It stays empty when
     * the code is not a child code.
     */
    private String str_mother_id = "";
    /**
     * str_migr_stat is set to "migrate" in init and sent as the status with each step's request.
     * str_migr_mct_code is the code each request sends; once getEcRegData has run on a child code,
     * it holds the mother's id for all later steps.
     */
    private String str_migr_stat = "", str_migr_mct_code = "";
    /**
     * Shared by all steps. Each step replaces it with a new dialog before its request, so a
     * callback dismisses whichever dialog is current, and the null check guards the window before
     * the first step creates one.
     */
    private ProgressDialog progressDialog = null;
    private Menu menu = null;
    /**
     * The app version string from resources, read in onViewCreated. Only the child tracking
     * request sends it.
     */
    String app_ver = "";

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        context = activity;
        inter = (HomeInterface) activity;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The radio buttons that init looks up live in this layout. It is inflated without
        // attaching to the container, as a fragment view must be.
        View v = inflater.inflate(R.layout.fragment_migrate_survey_data_ui, container, false);
        return v;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.rtdas_ui, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passing false keeps this fragment out of the options menu for as long as it is shown.
        setHasOptionsMenu(false);
        // Renames the shared header for this screen. The header image turns into an exit button
        // whose listener is set just below.
        inter.getHeaderTextView().setText("Migrate In");
        inter.getHeaderImageView().setVisibility(View.VISIBLE);
        // Read before init so it is already set when the chain reaches the child tracking step,
        // which is the only step that sends it.
        app_ver = getResources().getString(R.string.app_version);
        // A tap on the header image asks for confirmation. Only "Yes" leaves, through
        // addModulesFrag(true), while "No" only closes the dialog. Neither choice cancels a
        // download already enqueued.
        inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert = new AlertDialog.Builder(context)
                        .setTitle("Information").setIcon(R.drawable.info).setMessage("Do you want to exit?")
                        .setPositiveButton("Yes", new AlertDialog.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                inter.addModulesFrag(true);
                            }
                        }).setNegativeButton("No", new AlertDialog.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                alert.show();
            }
        });

        // Placed last because init calls getView(), which returns the inflated view only once
        // onCreateView has returned. It also starts the first network request.
        init();
    }

    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity_manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivity_manager.getActiveNetworkInfo() != null && connectivity_manager.getActiveNetworkInfo().isConnected();
    }

    private void init() {
        // An absent key yields "", which does not start with "2", so the chain then begins at EC
        // registration and sends the empty code unchanged.
        str_migr_mct_code = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE).getString("migr_mct_code", "");
        // Fixed for the whole run. The server receives it with each step's request next to the
        // code.
        str_migr_stat = "migrate";
        System.out.println("VALUE.. " + str_migr_mct_code);

        // The lookups must finish before any step completes, because each insert method calls
        // setChecked on its button and a null field there would throw.
        rdECReg = getView().findViewById(R.id.rdECReg);
        rdECVst = getView().findViewById(R.id.rdECVst);
        rdpG1 = getView().findViewById(R.id.rdpG1);
        rdpG2 = getView().findViewById(R.id.rdpG2);
        rdAnc = getView().findViewById(R.id.rdAnc);
        rdDelv = getView().findViewById(R.id.rdDelv);
        rdInfDtls = getView().findViewById(R.id.rdInfDtls);
        rdPncM = getView().findViewById(R.id.rdPncM);
        rdPncC = getView().findViewById(R.id.rdPncC);
        rdChReg = getView().findViewById(R.id.rdChReg);
        rdChTrack = getView().findViewById(R.id.rdChTrack);
        rdChMedical = getView().findViewById(R.id.rdChMedical);

        // A code starting with "2" is a child's; the mother's id is looked up first
        if (str_migr_mct_code.startsWith("2")) {
            // For example, a code such as "2…" goes through the child lookup first, so every later
            // request uses the mother's id instead of the child's.
            getChildToMigrate(str_migr_mct_code);
        } else {
            // Any code not starting with "2", the empty default included, is sent unchanged to EC
            // registration and to each later step.
            getEcRegData();
        }
    }//init


    private void getChildToMigrate(String ch_mct_id) {
        // Posts the child's code to the child migrate endpoint. On a usable reply it stores the
        // mother's id and starts getEcRegData, which swaps that id into the shared code. Any other
        // outcome ends the whole migration here, because nothing else starts the chain.
        ApiInterface apiInterface;
        String strUrl = "mobile/ch.childMigrateInfo";

        // The dialog is cancelable, so the back key can close it. No cancel listener is set, so
        // the request still finishes and its callback still runs after that.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Downloading child migrate data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();

        Call<String> call_post;
        retrofit2.Callback<String> callback;

        // A fresh ApiInterface proxy is built on each call, with the request and response logging
        // level named by the constant.
        apiInterface = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);

        // The endpoint path is passed as an argument to the interface method together with the
        // child's code.
        call_post = apiInterface.callChildToMigrate(strUrl, ch_mct_id);
        callback = new retrofit2.Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                // Retrofit delivers this callback on the main thread on Android. The dialog is
                // dismissed before the activity check so it is not left on screen when the
                // fragment has gone.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                // A detached fragment has no activity, so nothing further runs: no toast and no
                // next step, and the chain ends.
                if (getActivity() == null) return;
                if (response != null && response.body() != null) {
                    try {
                        String data = response.body();
                        System.out.println("RESULT >>>>> = " + data.length());
                        // The mother's MCT id sits at characters 3..13 of the response
                        str_mother_id = data.substring(3, 13);
                        System.out.println("RES1 = " + str_mother_id);
                        // Unlike the later steps, this no_data branch calls no next step, so the
                        // migration ends after the toast.
                        if (data.equalsIgnoreCase("no_data")) {
                            if (progressDialog != null && progressDialog.isShowing())
                                progressDialog.dismiss();
                            call.cancel();
                            Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                        } else {
                            // str_migr_mct_code still starts with "2" at this point, so
                            // getEcRegData replaces it with the str_mother_id just stored.
                            getEcRegData();
                            call.cancel();
                        }
                    } catch (Exception e) {
                        // Any exception from reading or cutting the body ends up here. It shows
                        // the same toast as the no_data case and starts no further step.
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        call.cancel();
                        Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Retrofit gives a null body for a non-2xx reply, so a server error also lands
                    // here and ends the chain with a toast.
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                    call.cancel();
                    Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                // Called for a transport error, or when the body cannot be converted to a String.
                // The toast blames the connection in every such case.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                if (getActivity() == null) return;
                call.cancel();
                Toast.makeText(getActivity(), "No Internet Connection is Available. Internet Connection is required", Toast.LENGTH_LONG).show();
            }
        };
        call_post.enqueue(callback);
    }

    //ECREG/////////////////////////////////////////////////////////////////////////
    private void getEcRegData() {
        // Fetches the eligible couple registration rows for the code and hands them to
        // getEcRegPlaceData. That method parses them, inserts them and calls getEcVstData. On
        // no_data it goes straight to the visit step instead.
        ApiInterface apiInterface;
        String strUrl = "mobile/ec.regInfo";

        progressDialog = new ProgressDialog(getActivity());
        // This dialog replaces the one from getChildToMigrate in the shared field, which that
        // step's callback has already dismissed.
        progressDialog.setMessage("Downloading Eligible Couple Registration data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();

        Call<String> call_post;
        retrofit2.Callback<String> callback;

        apiInterface = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);

        // The swap is done here, and not in getChildToMigrate, so that a direct EC start leaves
        // the code alone. For example, child code "2…" with str_mother_id "1234567890" makes this
        // and every later request send "1234567890".
        if (str_migr_mct_code.startsWith("2")) {
            str_migr_mct_code = str_mother_id;
            System.out.println("Mother id from child = " + str_mother_id);
        }
        // Sends the possibly swapped code with the status "migrate". The endpoint path is again
        // passed as an argument.
        call_post = apiInterface.callEcRegMigrate(strUrl, str_migr_mct_code, str_migr_stat);
        callback = new retrofit2.Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                // As in the child step, a detached fragment makes the callback return before any
                // toast or further request.
                if (getActivity() == null) return;
                if (response != null && response.body() != null) {
                    try {
                        String data = response.body();
                        System.out.println("Data resp :::: " + data.length());
                        // Here, no_data means the beneficiary has no registration rows, so the
                        // chain carries on to EC visits after the toast instead of stopping.
                        if (data.equalsIgnoreCase("no_data")) {
                            if (progressDialog != null && progressDialog.isShowing())
                                progressDialog.dismiss();
                            call.cancel();
                            Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();

                            getEcVstData();
                        } else {
                            // A parse failure inside getEcRegPlaceData is caught there as
                            // JSONException and shows the same toast as the catch below. In that
                            // case nothing is inserted and no further step starts.
                            getEcRegPlaceData(data);
                            call.cancel();
                        }
                    } catch (Exception e) {
                        // Reached for exceptions other than JSONException, which getEcRegPlaceData
                        // handles itself. The chain stops here without inserting.
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        call.cancel();
                        Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // A null body, as for a non-2xx reply, stops the chain before any insert.
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                    call.cancel();
                    Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                // Network failure ends the migration at this step. Steps already done keep their
                // inserted rows and ticked buttons.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                if (getActivity() == null) return;
                call.cancel();
                Toast.makeText(getActivity(), "No Internet Connection is Available. Internet Connection is required", Toast.LENGTH_LONG).show();
            }
        };
        call_post.enqueue(callback);
    }

    private void getEcRegPlaceData(String ecRegRes) {
        // Expects a JSON array whose elements are arrays of at least 70 values. Columns 0 to 65,
        // 68 and 69 are read by position. A missing position makes JSONArray.get throw
        // JSONException. A JSON null comes through toString as the text "null".
        try {
            JSONArray jsonArray = new JSONArray(ecRegRes);
            List<EcRegistration> list = new ArrayList<>();
            EcRegistration ec_reg;
            for (int i = 0; i < jsonArray.length(); i++) {
                // getJSONArray throws JSONException if an element is not itself an array, which
                // also ends the whole parse.
                JSONArray json_inner = jsonArray.getJSONArray(i);
                ec_reg = new EcRegistration();
                // Positions 0 to 7 carry the district, block, sub-centre and village code and name
                // pairs, in that order.
                ec_reg.setDt_code(json_inner.get(0).toString());
                ec_reg.setDt_name(json_inner.get(1).toString());
                ec_reg.setBk_code(json_inner.get(2).toString());
                ec_reg.setBk_name(json_inner.get(3).toString());
                ec_reg.setSc_code(json_inner.get(4).toString());
                ec_reg.setSc_name(json_inner.get(5).toString());
                ec_reg.setVl_code(json_inner.get(6).toString());
                ec_reg.setVl_name(json_inner.get(7).toString());
                // Positions 8 to 13 carry the identifiers. These text values are stored exactly as
                // received, without trimming.
                ec_reg.setMct_id(json_inner.get(8).toString());
                ec_reg.setMct_disp_id(json_inner.get(9).toString());
                ec_reg.setMct_id_yr(json_inner.get(10).toString());
                ec_reg.setSrl_no(json_inner.get(11).toString());
                ec_reg.setAnm_id(json_inner.get(12).toString());
                ec_reg.setAsha_id(json_inner.get(13).toString());
                System.out.println("ec_reg row = " + i);
                ec_reg.setWoman_nm(json_inner.get(14).toString());
                ec_reg.setHusband_nm(json_inner.get(15).toString());
                ec_reg.setEnrl_no(json_inner.get(16).toString());
                ec_reg.setAadhaar_no(json_inner.get(17).toString());
                ec_reg.setBnk_ac_no(json_inner.get(18).toString());
                ec_reg.setBnk_nm(json_inner.get(19).toString());
                ec_reg.setAadhaar_lnkd(json_inner.get(20).toString());
                ec_reg.setBnk_brnch(json_inner.get(21).toString());
                ec_reg.setIfsc_cd(json_inner.get(22).toString());
                ec_reg.setHus_enrl_no(json_inner.get(23).toString());
                ec_reg.setHus_aadhaar_no(json_inner.get(24).toString());
                ec_reg.setHus_bnk_ac_no(json_inner.get(25).toString());
                ec_reg.setHus_bnk_nm(json_inner.get(26).toString());
                ec_reg.setHus_aadhaar_lnkd(json_inner.get(27).toString());
                ec_reg.setHus_bnk_brnch(json_inner.get(28).toString());
                ec_reg.setHus_ifsc_cd(json_inner.get(29).toString());
                ec_reg.setWhos_mob(json_inner.get(30).toString());
                ec_reg.setMob_no(json_inner.get(31).toString());
                ec_reg.setReg_dt(json_inner.get(32).toString());
                ec_reg.setFin_yr(json_inner.get(33).toString());
                ec_reg.setCur_age_yr(json_inner.get(34).toString());
                ec_reg.setAge_mrg(json_inner.get(35).toString());
                ec_reg.setHus_cur_age_yr(json_inner.get(36).toString());
                ec_reg.setHus_age_mrg(json_inner.get(37).toString());
                ec_reg.setEc_st_cd(json_inner.get(38).toString());
                ec_reg.setEc_dt_cd(json_inner.get(39).toString());
                ec_reg.setEc_lvl(json_inner.get(40).toString());
                ec_reg.setEc_bk_ub_cd(json_inner.get(41).toString());
                ec_reg.setEc_vl_cd(json_inner.get(42).toString());
                ec_reg.setEc_add(json_inner.get(43).toString());
                ec_reg.setEc_pin(json_inner.get(44).toString());
                ec_reg.setEc_relgn(json_inner.get(45).toString());
                ec_reg.setEc_cas(json_inner.get(46).toString());
                ec_reg.setEc_apl_bpl(json_inner.get(47).toString());
                ec_reg.setEc_chld_brn_m(json_inner.get(48).toString());
                ec_reg.setEc_chld_brn_f(json_inner.get(49).toString());
                ec_reg.setEc_chld_liv_m(json_inner.get(50).toString());
                ec_reg.setEc_chld_liv_f(json_inner.get(51).toString());
                ec_reg.setEc_yng_chld_age_y(json_inner.get(52).toString());
                ec_reg.setEc_yng_chld_age_m(json_inner.get(53).toString());
                ec_reg.setEc_yng_chld_sx(json_inner.get(54).toString());
                ec_reg.setEc_infrtl_stat(json_inner.get(55).toString());
                ec_reg.setEc_infrtl_y_ref(json_inner.get(56).toString());
                ec_reg.setEc_ref_dtl(json_inner.get(57).toString());
                ec_reg.setEc_benf_stat(json_inner.get(58).toString());
                ec_reg.setEc_inact_cs(json_inner.get(59).toString());
                ec_reg.setElig_cs(json_inner.get(60).toString());
                ec_reg.setUsr_cd(json_inner.get(61).toString());
                ec_reg.setApp_ver(json_inner.get(62).toString());
                ec_reg.setFile_id(json_inner.get(63).toString());
                ec_reg.setObj_dt_tm(json_inner.get(64).toString());
                ec_reg.setObj_imei(json_inner.get(65).toString());
                // Positions 66 and 67 are skipped. The last two fields come from 68 and 69, so
                // every row must have at least 70 entries.
                ec_reg.setRch_stat(json_inner.get(68).toString());
                ec_reg.setRch_id(json_inner.get(69).toString());
                list.add(ec_reg);
            }
            // The list is inserted only after every row has parsed, so one bad row leaves nothing
            // inserted for this step.
            insertEcReg(list);
        } catch (JSONException e) {
            // Besides logging, the dialog is closed and the toast is shown. No next step is
            // called, so the chain ends at registration.
            e.printStackTrace();
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Starts the Room insert of all parsed rows on a background thread, then at once ticks the box
     * and moves on to the visit download.
     */
    @SuppressLint("StaticFieldLeak")
    private void insertEcReg(List<EcRegistration> ecRegData) {
        // The context passed to execute arrives as ctx[0] in doInBackground, and the database
        // singleton is obtained from it there.
        new AsyncTask<Context, Void, Void>() {
            @Override
            protected Void doInBackground(Context... ctx) {
                // ctx[0] is the context passed to execute(), so the insert still runs after the
                // fragment has left its activity.
                DataClient.getInstance(ctx[0]).getAppDatabase().ecRegistrationDao().insertAll
                        (ecRegData);
                // Void result. Nothing is reported back to the fragment when the insert ends.
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // Does nothing beyond the default, so the end of the insert is not observed.
                super.onPostExecute(aVoid);
            }
        }.execute(context);
        // These lines run as soon as execute returns, not when the insert ends. The visit request
        // may therefore start while registration rows are still being written.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        rdECReg.setChecked(true);
        // Moves the chain on to the visit step whether or not the background insert has finished.
        getEcVstData();
    }

//ECVST/////////////////////////////////////////////////////////////////////////
    private void getEcVstData() {
        // Fetches eligible couple visits through AsyncHttpClient rather than Retrofit, posting
        // form parameters to AppContext.URL_SYSTEM plus this path. Rows are stored in table
        // "mst_ec_visit_details_new_ver" through UserDataHelper.
        String strUrl = "mobile/ec.vstInfoNewVer";

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Downloading Eligible Couple Visit data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();

        AsyncHttpClient client = new AsyncHttpClient();
        // The timeout is in milliseconds: 25 * 1000 gives 25 seconds.
        client.setTimeout(25 * 1000);
        RequestParams params = new RequestParams();

        // sub-centre and ANM codes are sent empty, so the selection rests on the migrate code and
        // the status.
        params.put("sc_code", "");
        params.put("anm_code", "");
        // By now str_migr_mct_code already holds the mother's id if the run began with a child
        // code, because getEcRegData has swapped it.
        params.put("migr_mct_code", str_migr_mct_code);
        params.put("migr_stat", str_migr_stat);
        // The base URL is joined to the path with no separator, so the result depends on how
        // URL_SYSTEM ends.
        String str_url = AppContext.URL_SYSTEM + strUrl;
        System.out.println("ec2 mig: " + str_url);
        // The activity is passed as the request's context, and the anonymous handler receives the
        // raw response bytes.
        client.post(getActivity(), str_url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int paramInt, Header[] arg1, byte[] arg2) {
                // Dismissed before the activity check, in the same way as the Retrofit callbacks.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // A detached fragment stops the chain here, before the body is read.
                if (getActivity() == null) return;
                // The body bytes are decoded with the platform default charset before the no_data
                // comparison.
                String str_data = new String(arg2);
                try {
                    System.out.println("ec2 mig nwver response = " + str_data.length());
                    // Same no_data rule as the Retrofit steps: toast, then go on to PG1 without
                    // ticking the visit box.
                    if (str_data.equalsIgnoreCase("no_data")) {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();

                        getPwPg1Data();
                    } else {
                        str_data = str_data.substring(0, str_data.length());
                        // The table name is passed along and checked again in insertEcVst, which
                        // fills the column values only for this exact name.
                        getEcVstPlaceData(str_data, "mst_ec_visit_details_new_ver");
                        System.out.println("Data :::: ");
                    }
                } catch (Exception e) {
                    // Runtime exceptions from parsing or inserting arrive here, including
                    // ArrayIndexOutOfBoundsException from a short row. They end the chain with the
                    // toast.
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                    Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(int paramInt, Header[] arg1, byte[] arg2, Throwable arg3) {
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(getActivity(), "No Internet Connection is Available. Internet Connection is required", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void getEcVstPlaceData(String ecVstRes, String table) {
        // Turns each inner JSON array into a String[] of its own length, with no column count
        // check. Short rows only fail later, in insertEcVst.
        try {
            JSONArray jsonArray = new JSONArray(ecVstRes);
            List<String[]> list = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray json_inner = jsonArray.getJSONArray(i);
                String[] str = new String[json_inner.length()];
                for (int j = 0; j < json_inner.length(); j++) {
                    // getString renders numbers as text, so 5 becomes "5", and a JSON null becomes
                    // "null".
                    str[j] = json_inner.getString(j);
                }
                list.add(str);
            }
            // JSONException is caught below, but an ArrayIndexOutOfBoundsException from
            // insertEcVst goes past this catch to onSuccess's catch(Exception).
            insertEcVst(list, table);
        } catch (JSONException e) {
            e.printStackTrace();
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
        }
    }

    private void insertEcVst(List<String[]> ecvstdata, String table) {
        // Unlike the other steps, these rows are written one at a time inside this call, before
        // the chain moves on, through the helper opened on the activity.
        UserDataHelper helper = new UserDataHelper(getActivity());
        ContentValues values;
        for (int k = 0; k < ecvstdata.size(); k++) {
            values = new ContentValues();
            // For any other table name, values stays empty and insertData is still called with it
            // once per row.
            if (table.equalsIgnoreCase("mst_ec_visit_details_new_ver")) {
                // Each value is trimmed before it is stored. Positions 0 to 26 map to the columns
                // in order; 27 and 28 are skipped.
                values.put("mct_id", ecvstdata.get(k)[0].trim());
                values.put("name_wom", ecvstdata.get(k)[1].trim());
                values.put("cur_age_yr", ecvstdata.get(k)[2].trim());
                values.put("fin_yr", ecvstdata.get(k)[3].trim());
                values.put("reg_dt", ecvstdata.get(k)[4].trim());

                values.put("mdds_code", ecvstdata.get(k)[5].trim());
                values.put("name_e", ecvstdata.get(k)[6].trim());
                values.put("anm_id", ecvstdata.get(k)[7].trim());
                values.put("anm_nm", ecvstdata.get(k)[8].trim());
                values.put("asha_id", ecvstdata.get(k)[9].trim());
                values.put("asha_nm", ecvstdata.get(k)[10].trim());
                values.put("vst_no", ecvstdata.get(k)[11].trim());
                values.put("vst_dt", ecvstdata.get(k)[12].trim());
                values.put("use_fmpm_yn", ecvstdata.get(k)[13].trim());
                values.put("use_fmp_method", ecvstdata.get(k)[14].trim());
                values.put("use_fmp_method_oth", ecvstdata.get(k)[15].trim());
                values.put("fmpm_vldfr", ecvstdata.get(k)[16].trim());
                values.put("msd_prd", ecvstdata.get(k)[17].trim());
                values.put("preg_test_yn", ecvstdata.get(k)[18].trim());
                values.put("preg_test_stat", ecvstdata.get(k)[19].trim());
                values.put("remarks", ecvstdata.get(k)[20].trim());
                values.put("usr_cd", ecvstdata.get(k)[21].trim());
                values.put("app_ver", ecvstdata.get(k)[22].trim());
                values.put("file_id", ecvstdata.get(k)[23].trim());
                values.put("obj_dt_tm", ecvstdata.get(k)[24].trim());
                values.put("obj_imei", ecvstdata.get(k)[25].trim());
                values.put("rch_stat", ecvstdata.get(k)[26].trim());
                // upd_stat is always set to "1" here rather than taken from the reply, as in every
                // other step's parser.
                values.put("upd_stat", "1");
                // Position 29 is read, so each row needs at least 30 entries. A shorter row throws
                // partway through, leaving the earlier rows already inserted.
                values.put("rch_id", ecvstdata.get(k)[29].trim());
            }
            // One insert per row. Rows stored before a failing row are kept, because there is no
            // transaction around the loop.
            helper.insertData(values, table);
        }
        // Reached only after every row is written. The box is ticked and PG1 starts.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        rdECVst.setChecked(true);
        getPwPg1Data();
    }

    @SuppressLint("StaticFieldLeak")
    private void insertEcVst(List<EcVisit> ecVstData) {
        new AsyncTask<Context, Void, Void>() {
            @Override
            protected Void doInBackground(Context... ctx) {
                DataClient.getInstance(ctx[0]).getAppDatabase().ecVisitDao().insertAll
                        (ecVstData);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }.execute(context);
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        rdECVst.setChecked(true);
        getPwPg1Data();
    }


    //PWPG1//////////////////////////////////////////////////////////////////
    private void getPwPg1Data() {
        // Fetches page 1 of the pregnant woman records for the code. The reply is parsed by
        // getPwPg1PlaceData, which inserts the rows and starts the page 2 step.
        ApiInterface apiInterface;
        String strUrl = "mobile/pw.pg1Info";

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Downloading PW PG1 data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();

        Call<String> call_post;
        retrofit2.Callback<String> callback;

        // A new proxy is built per step, as in the other Retrofit steps, so no client state is
        // carried between steps.
        apiInterface = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);

        // Sends the shared code and the "migrate" status, so a child-started run asks for the
        // mother's PG1 records.
        call_post = apiInterface.callPwPg1Migrate(strUrl, str_migr_mct_code, str_migr_stat);
        callback = new retrofit2.Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                // Once the fragment is detached, the remaining steps are never started.
                if (getActivity() == null) return;
                if (response != null && response.body() != null) {
                    try {
                        String data = response.body();
                        // No PG1 rows: toast, then page 2 is still requested.
                        if (data.equalsIgnoreCase("no_data")) {
                            if (progressDialog != null && progressDialog.isShowing())
                                progressDialog.dismiss();
                            call.cancel();
                            Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                            getPwPg2Data();
                        } else {
                            // Parsing, inserting and starting PG2 all happen inside this call. A
                            // JSONException is handled within it, so only other exceptions reach
                            // the catch below.
                            getPwPg1PlaceData(data);
                            System.out.println("Data :::: ");
                            call.cancel();
                        }
                    } catch (Exception e) {
                        // Ends the chain at PG1 without inserting or ticking.
                        if (progressDialog != null && progressDialog.isShowing())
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
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                // A transport failure during PG1 stops the chain. The EC rows already handed off
                // are still inserted.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                if (getActivity() == null) return;
                call.cancel();
                Toast.makeText(getActivity(), "No Internet Connection is Available. Internet Connection is required", Toast.LENGTH_LONG).show();
            }
        };
        call_post.enqueue(callback);
    }

    private void getPwPg1PlaceData(String pwpg1res) {
        // Each inner array needs at least 49 entries, read from positions 0 to 48. Position 16 is
        // skipped; every other position up to 48 is read.
        try {
            JSONArray jsonArray = new JSONArray(pwpg1res);
            List<PWPG1> list = new ArrayList<>();
            PWPG1 pwpg1;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray json_inner = jsonArray.getJSONArray(i);
                pwpg1 = new PWPG1();
                // Position 0 holds the last visit date, and the mother's code follows at position
                // 1, unlike the registration rows.
                pwpg1.setLst_vst_date(json_inner.get(0).toString());
                pwpg1.setMct_id(json_inner.get(1).toString());
                pwpg1.setSl_no_rch_reg(json_inner.get(2).toString());
                pwpg1.setHelth_prov_name_id(json_inner.get(3).toString());
                pwpg1.setAsha_name_id(json_inner.get(4).toString());
                pwpg1.setPreg_reg_date(json_inner.get(5).toString());
                pwpg1.setPw_name(json_inner.get(6).toString());
                pwpg1.setHus_name(json_inner.get(7).toString());
                pwpg1.setSt_code(json_inner.get(8).toString());
                pwpg1.setSt_name(json_inner.get(9).toString());
                pwpg1.setDt_code(json_inner.get(10).toString());
                pwpg1.setDt_name(json_inner.get(11).toString());
                pwpg1.setLebel(json_inner.get(12).toString());
                pwpg1.setBk_code(json_inner.get(13).toString());
                pwpg1.setBk_name(json_inner.get(14).toString());
                pwpg1.setVl_code(json_inner.get(15).toString());
                // Position 16, between village code at 15 and address at 17, is not read.
                pwpg1.setPg1_add(json_inner.get(17).toString());
                pwpg1.setPg1_pin(json_inner.get(18).toString());
                pwpg1.setMob_no_whom(json_inner.get(19).toString());
                pwpg1.setMob_no(json_inner.get(20).toString());
                pwpg1.setJsy_benef(json_inner.get(21).toString());
                pwpg1.setPaymnt_rec(json_inner.get(22).toString());
                pwpg1.setPg1_cast(json_inner.get(23).toString());
                pwpg1.setPg1_relgn(json_inner.get(24).toString());
                pwpg1.setPg1_age(json_inner.get(25).toString());
                pwpg1.setPg1_dob(json_inner.get(26).toString());
                pwpg1.setPg1_wgt(json_inner.get(27).toString());
                pwpg1.setMigrt_sts(json_inner.get(28).toString());
                pwpg1.setApl_bpl(json_inner.get(29).toString());
                pwpg1.setSc_code(json_inner.get(30).toString());
                pwpg1.setSc_name(json_inner.get(31).toString());
                pwpg1.setMdds_code(json_inner.get(32).toString());
                pwpg1.setName_e(json_inner.get(33).toString());
                pwpg1.setAnm_id(json_inner.get(34).toString());
                pwpg1.setAnm_name(json_inner.get(35).toString());
                pwpg1.setAsha_id(json_inner.get(36).toString());
                pwpg1.setAsha_name(json_inner.get(37).toString());
                pwpg1.setFin_year(json_inner.get(38).toString());
                pwpg1.setPw_ht(json_inner.get(39).toString());
                pwpg1.setUsr_cd(json_inner.get(40).toString());
                pwpg1.setObj_ins_dt(json_inner.get(41).toString());
                pwpg1.setObj_upd_dt(json_inner.get(42).toString());
                pwpg1.setApp_ver(json_inner.get(43).toString());
                pwpg1.setFile_id(json_inner.get(44).toString());
                pwpg1.setObj_dt_tm(json_inner.get(45).toString());
                pwpg1.setObj_imei(json_inner.get(46).toString());
                pwpg1.setRch_stat(json_inner.get(47).toString());
                pwpg1.setRch_id(json_inner.get(48).toString());
                // Marks each downloaded row with upd_stat "1" instead of using a server value.
                pwpg1.setUpd_stat("1");
                list.add(pwpg1);
            }
            // Called only after every row has parsed, so a parse error leaves PG1 with nothing
            // inserted.
            insertPwPg1Vst(list);
        } catch (JSONException e) {
            e.printStackTrace();
            // The dialog is closed and the toast is shown. No next step follows, so a bad PG1
            // reply ends the migration.
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Queues the PG1 insert in the background and then goes straight on, without waiting, to tick
     * PG1 and request page 2.
     */
    @SuppressLint("StaticFieldLeak")
    private void insertPwPg1Vst(List<PWPG1> pwPg1Data) {
        new AsyncTask<Context, Void, Void>() {
            @Override
            protected Void doInBackground(Context... ctx) {
                // The whole list goes to insertAll in one call on the background thread. No rows
                // are deleted first.
                DataClient.getInstance(ctx[0]).getAppDatabase().pWPG1Dao().insertAll
                        (pwPg1Data);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }.execute(context);
        // This runs right after execute, so the page 2 request overlaps with the PG1 insert.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        rdpG1.setChecked(true);
        getPwPg2Data();
    }


    //PWPG2
    private void getPwPg2Data() {
        ApiInterface apiInterface;
        // Fetches page 2 of the pregnant woman records and stores them through PWPG2. On success
        // or on no_data it continues to the ANC step.
        String strUrl = "mobile/pw.pg2Info";

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Downloading PW PG2 data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();

        Call<String> call_post;
        retrofit2.Callback<String> callback;

        apiInterface = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);

        // Same code and status as the earlier steps. The code is the mother's id for a
        // child-started run.
        call_post = apiInterface.callPwPg2Migrate(strUrl, str_migr_mct_code, str_migr_stat);
        callback = new retrofit2.Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                // As in the other steps, the detached check comes after the dismiss and before any
                // toast.
                if (getActivity() == null) return;
                if (response != null && response.body() != null) {
                    try {
                        String data = response.body();
                        // No page 2 rows: toast, then the ANC request is still made.
                        if (data.equalsIgnoreCase("no_data")) {
                            if (progressDialog != null && progressDialog.isShowing())
                                progressDialog.dismiss();
                            call.cancel();
                            Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                            getPwANCData();
                        } else {
                            // Parsing and insertion run here. A JSONException is caught inside
                            // that method and ends the chain there.
                            getPwPg2PlaceData(data);
                            System.out.println("Data :::: ");
                            call.cancel();
                        }
                    } catch (Exception e) {
                        // Any other exception stops the chain at page 2.
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        call.cancel();
                        Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // A null body, as for a non-2xx reply, stops the chain at page 2 without
                    // inserting.
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                    call.cancel();
                    Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                // A network failure here stops the chain. Rows from earlier steps remain.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                if (getActivity() == null) return;
                call.cancel();
                Toast.makeText(getActivity(), "No Internet Connection is Available. Internet Connection is required", Toast.LENGTH_LONG).show();
            }
        };
        call_post.enqueue(callback);
    }

    private void getPwPg2PlaceData(String pwpg2res) {
        // Needs 43 entries per inner array, positions 0 to 42, with none skipped. A shorter row
        // throws JSONException and nothing from this reply is stored.
        try {
            JSONArray jsonArray = new JSONArray(pwpg2res);
            List<PWPG2> list = new ArrayList<>();
            PWPG2 pwpg2;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray json_inner = jsonArray.getJSONArray(i);
                pwpg2 = new PWPG2();
                // Unlike PG1, the mother's code is at position 0 in this layout.
                pwpg2.setMct_id(json_inner.get(0).toString());
                pwpg2.setSl_no_rch_reg(json_inner.get(1).toString());
                pwpg2.setPreg_reg_date(json_inner.get(2).toString());
                pwpg2.setMother_name(json_inner.get(3).toString());
                pwpg2.setLmp_date(json_inner.get(4).toString());
                pwpg2.setFin_year(json_inner.get(5).toString());
                pwpg2.setEdd_date(json_inner.get(6).toString());
                pwpg2.setReg_12Wk_preg(json_inner.get(7).toString());
                pwpg2.setBlood_grp(json_inner.get(8).toString());
                pwpg2.setBlood_grp_mthr(json_inner.get(9).toString());
                pwpg2.setPast_ill(json_inner.get(10).toString());
                pwpg2.setTot_no_preg(json_inner.get(11).toString());
                pwpg2.setLst_preg(json_inner.get(12).toString());
                pwpg2.setLst_preg_outcome(json_inner.get(13).toString());
                pwpg2.setLst_lst_preg(json_inner.get(14).toString());
                pwpg2.setLst_lst_preg_outcome(json_inner.get(15).toString());
                pwpg2.setExp_faci_delv(json_inner.get(16).toString());
                pwpg2.setPlace_name(json_inner.get(17).toString());
                pwpg2.setVdrl_rpr_test(json_inner.get(18).toString());
                pwpg2.setVdrl_rpr_test_dt(json_inner.get(19).toString());
                pwpg2.setVdrl_rpr_test_res(json_inner.get(20).toString());
                pwpg2.setHiv_scrn_test(json_inner.get(21).toString());
                pwpg2.setHiv_scrn_test_dt(json_inner.get(22).toString());
                pwpg2.setHiv_scrn_test_res(json_inner.get(23).toString());
                pwpg2.setAnm_id(json_inner.get(24).toString());
                pwpg2.setAnm_name(json_inner.get(25).toString());
                pwpg2.setAsha_id(json_inner.get(26).toString());
                pwpg2.setAsha_name(json_inner.get(27).toString());
                pwpg2.setVill_code(json_inner.get(28).toString());
                pwpg2.setName_e(json_inner.get(29).toString());
                pwpg2.setPast_ill_na(json_inner.get(30).toString());
                pwpg2.setOther_ill(json_inner.get(31).toString());
                pwpg2.setPw2_usr_code(json_inner.get(32).toString());
                pwpg2.setObj_ins_dt(json_inner.get(33).toString());
                pwpg2.setObj_upd_dt(json_inner.get(34).toString());
                pwpg2.setApp_ver(json_inner.get(35).toString());
                pwpg2.setFile_id(json_inner.get(36).toString());
                pwpg2.setObj_dt_tm(json_inner.get(37).toString());
                pwpg2.setObj_imei(json_inner.get(38).toString());
                pwpg2.setRch_stat(json_inner.get(39).toString());
                pwpg2.setLst_to_lst_preg_oth(json_inner.get(40).toString());
                pwpg2.setLst_preg_oth(json_inner.get(41).toString());
                pwpg2.setRch_id(json_inner.get(42).toString());
                // upd_stat is fixed at "1" for every downloaded row.
                pwpg2.setUpd_stat("1");
                list.add(pwpg2);
            }
            // Hands the full list on only after all rows have parsed.
            insertPwPg2Vst(list);
        } catch (JSONException e) {
            e.printStackTrace();
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Inserts page 2 rows in the background, then immediately ticks page 2 and requests ANC.
     */
    @SuppressLint("StaticFieldLeak")
    private void insertPwPg2Vst(List<PWPG2> pwPg2Data) {
        new AsyncTask<Context, Void, Void>() {
            @Override
            protected Void doInBackground(Context... ctx) {
                DataClient.getInstance(ctx[0]).getAppDatabase().pWPG2Dao().insertAll
                        (pwPg2Data);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }.execute(context);
        // These lines run while the insert may still be in progress.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        rdpG2.setChecked(true);
        getPwANCData();
    }


    //PWANC
    private void getPwANCData() {
        ApiInterface apiInterface;
        // Fetches antenatal visit records for the code. It continues to the delivery step after
        // storing them, or after a no_data reply.
        String strUrl = "mobile/pw.ancInfo";

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Downloading PW ANC data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();

        Call<String> call_post;
        retrofit2.Callback<String> callback;

        apiInterface = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);

        // Sends the code and status. The reply may hold several visits for one mother, each as its
        // own inner array.
        call_post = apiInterface.callPwAncMigrate(strUrl, str_migr_mct_code, str_migr_stat);
        callback = new retrofit2.Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                // Checked after the dismiss so a departed fragment neither toasts nor requests
                // delivery data.
                if (getActivity() == null) return;
                if (response != null && response.body() != null) {
                    try {
                        String data = response.body();
                        // No ANC rows: toast, then the delivery request follows.
                        if (data.equalsIgnoreCase("no_data")) {
                            if (progressDialog != null && progressDialog.isShowing())
                                progressDialog.dismiss();
                            call.cancel();
                            Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                            getPwDeliveryData();
                        } else {
                            // A successful parse inserts the rows and moves on to delivery from
                            // inside this call.
                            getPwANCPlaceData(data);
                            System.out.println("Data :::: ");
                            call.cancel();
                        }
                    } catch (Exception e) {
                        // Only non-JSON exceptions reach here. They end the chain at the ANC step.
                        if (progressDialog != null && progressDialog.isShowing())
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
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                // A transport failure during ANC stops the chain after the earlier steps.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                if (getActivity() == null) return;
                call.cancel();
                Toast.makeText(getActivity(), "No Internet Connection is Available. Internet Connection is required", Toast.LENGTH_LONG).show();
            }
        };
        call_post.enqueue(callback);
    }

    private void getPwANCPlaceData(String pwancres) {
        // Each inner array needs at least 67 entries, positions 0 to 66, each read in order.
        // Position 0 is the visit number, and the mother's code sits at 1.
        try {
            JSONArray jsonArray = new JSONArray(pwancres);
            List<PWANC> list = new ArrayList<>();
            PWANC pwanc;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray json_inner = jsonArray.getJSONArray(i);
                pwanc = new PWANC();
                pwanc.setAnc_visit_no(json_inner.get(0).toString());
                pwanc.setMct_id(json_inner.get(1).toString());
                pwanc.setSl_no_rch_reg(json_inner.get(2).toString());
                pwanc.setPreg_reg_date(json_inner.get(3).toString());
                pwanc.setMother_name(json_inner.get(4).toString());
                pwanc.setLmp_date(json_inner.get(5).toString());
                pwanc.setFin_year(json_inner.get(6).toString());
                pwanc.setEdd_date(json_inner.get(7).toString());
                pwanc.setFaci_done(json_inner.get(8).toString());
                pwanc.setFaci_place_name(json_inner.get(9).toString());
                pwanc.setFaci_place_name_other(json_inner.get(10).toString());
                pwanc.setAbortion(json_inner.get(11).toString());
                pwanc.setAbortion_date(json_inner.get(12).toString());
                pwanc.setAbortion_type(json_inner.get(13).toString());
                pwanc.setAbortion_faci(json_inner.get(14).toString());
                pwanc.setWeek_preg(json_inner.get(15).toString());
                pwanc.setIs_pmsma_yn(json_inner.get(16).toString());
                pwanc.setAnc_date(json_inner.get(17).toString());
                pwanc.setWght_pw(json_inner.get(18).toString());
                pwanc.setBp_sys(json_inner.get(19).toString());
                pwanc.setBp_dia(json_inner.get(20).toString());
                pwanc.setHb(json_inner.get(21).toString());
                pwanc.setUrine_test(json_inner.get(22).toString());
                pwanc.setUrine_sugar(json_inner.get(23).toString());
                pwanc.setUrine_albu(json_inner.get(24).toString());
                pwanc.setBlood_sugar(json_inner.get(25).toString());
                pwanc.setFasting(json_inner.get(26).toString());
                pwanc.setOgtt(json_inner.get(27).toString());
                pwanc.setOgtt_date(json_inner.get(28).toString());
                pwanc.setPost_prandial(json_inner.get(29).toString());
                pwanc.setTt_dose(json_inner.get(30).toString());
                pwanc.setTt_date(json_inner.get(31).toString());
                pwanc.setNo_folic_acid(json_inner.get(32).toString());
                pwanc.setNo_ifa_tab(json_inner.get(33).toString());
                pwanc.setSize_of_uterus(json_inner.get(34).toString());
                pwanc.setFoetal_heart_rate(json_inner.get(35).toString());
                pwanc.setFoetal_presen(json_inner.get(36).toString());
                pwanc.setFoetal_move(json_inner.get(37).toString());
                pwanc.setSymp_high_risk(json_inner.get(38).toString());
                pwanc.setSymp_high_risk_oth(json_inner.get(39).toString());
                pwanc.setRef_faci(json_inner.get(40).toString());
                pwanc.setRef_faci_place(json_inner.get(41).toString());
                pwanc.setRef_faci_place_oth(json_inner.get(42).toString());
                pwanc.setRef_date(json_inner.get(43).toString());
                pwanc.setMatrnal_death(json_inner.get(44).toString());
                pwanc.setDeath_date(json_inner.get(45).toString());
                pwanc.setProb_cause_death(json_inner.get(46).toString());
                pwanc.setProb_cause_death_oth(json_inner.get(47).toString());
                pwanc.setSid(json_inner.get(48).toString());
                pwanc.setSc_nm_e(json_inner.get(49).toString());
                pwanc.setAnm_id(json_inner.get(50).toString());
                pwanc.setAnm_name(json_inner.get(51).toString());
                pwanc.setAsha_id(json_inner.get(52).toString());
                pwanc.setAsha_name(json_inner.get(53).toString());
                pwanc.setMdds_code(json_inner.get(54).toString());
                pwanc.setName_e(json_inner.get(55).toString());
                pwanc.setAnc_plcnm_oth(json_inner.get(56).toString());
                pwanc.setAbortion_mtdh(json_inner.get(57).toString());
                pwanc.setPpc_method(json_inner.get(58).toString());
                pwanc.setPpc_mdth_oth(json_inner.get(59).toString());

                // Positions 60 and 61 are stored as the record insert and update dates from the
                // server.
                pwanc.setRec_ins_dt(json_inner.get(60).toString());
                pwanc.setRec_upd_dt(json_inner.get(61).toString());

                pwanc.setApp_ver(json_inner.get(62).toString());
                pwanc.setFile_id(json_inner.get(63).toString());
                pwanc.setObj_dt_tm(json_inner.get(64).toString());
                pwanc.setObj_imei(json_inner.get(65).toString());
                pwanc.setRch_stat(json_inner.get(66).toString());
                // Two fixed values are set on each row: save_stat "savecon" and upd_stat "1".
                // Neither comes from the reply.
                pwanc.setSave_stat("savecon");
                pwanc.setUpd_stat("1");
                list.add(pwanc);
            }
            // Insertion starts only when every ANC row has parsed.
            insertPwANC(list);
        } catch (JSONException e) {
            e.printStackTrace();
            // Ends the chain at ANC with the toast. No rows are inserted from this reply.
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Queues the ANC insert in the background, then ticks ANC and starts the delivery download
     * without waiting.
     */
    @SuppressLint("StaticFieldLeak")
    private void insertPwANC(List<PWANC> pwanc) {
        new AsyncTask<Context, Void, Void>() {
            @Override
            protected Void doInBackground(Context... ctx) {
                // The list goes to insertAll as is, without deleting any earlier rows for the
                // mother.
                DataClient.getInstance(ctx[0]).getAppDatabase().pWANCDao().insertAll(pwanc);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }.execute(context);
        // Reached before the background insert completes.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        rdAnc.setChecked(true);
        getPwDeliveryData();
    }


    //PW Delivery
    private void getPwDeliveryData() {
        ApiInterface apiInterface;
        // Fetches delivery records for the code. Rows are stored through PWDelivery, then the
        // infant details step follows.
        String strUrl = "mobile/pw.deliveryInfoCovid";

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Downloading PW Delivery data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();

        Call<String> call_post;
        retrofit2.Callback<String> callback;

        apiInterface = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);

        // Sends the same code and status as before.
        call_post = apiInterface.callPwDeliveryMigrate(strUrl, str_migr_mct_code, str_migr_stat);
        callback = new retrofit2.Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                // A departed fragment ends the chain here, before the body is read.
                if (getActivity() == null) return;
                if (response != null && response.body() != null) {
                    try {
                        String data = response.body();
                        System.out.println("res AAA = "+data.length());
                        // No delivery rows: toast, then the infant details request still runs.
                        if (data.equalsIgnoreCase("no_data")) {
                            if (progressDialog != null && progressDialog.isShowing())
                                progressDialog.dismiss();
                            call.cancel();
                            Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                            getPWInfantDetailsData();
                        } else {
                            // Parsing and insert run here, and this call also moves the chain on
                            // to infant details.
                            getPwDeliveryPlaceData(data);
                            System.out.println("Data :::: ");
                            call.cancel();
                        }
                    } catch (Exception e) {
                        // Only exceptions other than JSONException are caught here. They stop the
                        // chain at delivery.
                        if (progressDialog != null && progressDialog.isShowing())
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
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                // Network failure during delivery ends the migration with the connection toast.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                if (getActivity() == null) return;
                call.cancel();
                Toast.makeText(getActivity(), "No Internet Connection is Available. Internet Connection is required", Toast.LENGTH_LONG).show();
            }
        };
        call_post.enqueue(callback);
    }

    private void getPwDeliveryPlaceData(String pwdelres) {
        // Each inner array needs at least 41 entries, positions 0 to 40. The debug print below
        // already reads positions 0, 4, 12 and 15 before any setter runs.
        try {
            JSONArray jsonArray = new JSONArray(pwdelres);
            System.out.println("AAA = "+jsonArray.length());
            List<PWDelivery> list = new ArrayList<>();
            PWDelivery pwdel;
            for (int i = 0; i < jsonArray.length(); i++) {
                System.out.println("Downloading delivery data. Please Wait...test " + i);
                JSONArray json_inner = jsonArray.getJSONArray(i);
                pwdel = new PWDelivery();
                // Reads positions 0, 4, 12 and 15 before the setters, so a row shorter than 16
                // entries fails on this line.
                System.out.println("Downloading delivery data =  "+json_inner.get(0).toString()+" , "+json_inner.get(4).toString()+" , "+json_inner.get(12).toString()+" , "+json_inner.get(15).toString());
                pwdel.setMct_id(json_inner.get(0).toString());
                pwdel.setSl_no(json_inner.get(1).toString());
                pwdel.setPreg_reg_dt(json_inner.get(2).toString());
                pwdel.setPw_name(json_inner.get(3).toString());
                pwdel.setLast_anc_dt(json_inner.get(4).toString());
                pwdel.setEdd_dt(json_inner.get(5).toString());
                pwdel.setAnm_id(json_inner.get(6).toString());
                pwdel.setAnm_name(json_inner.get(7).toString());
                pwdel.setAsha_id(json_inner.get(8).toString());
                pwdel.setAsha_name(json_inner.get(9).toString());
                pwdel.setVill_code(json_inner.get(10).toString());
                // Position 11 is stored here first, but the joined value from positions 38 to 40,
                // set after rch_id, replaces it. For example, "a", "b" and "c" give "a^b^c".
                pwdel.setName_e(json_inner.get(11).toString());
                pwdel.setDelv_dt(json_inner.get(12).toString());
                pwdel.setFin_yr_delv(json_inner.get(13).toString());
                pwdel.setDelv_tm(json_inner.get(14).toString());
                pwdel.setDelv_place_id(json_inner.get(15).toString());
                pwdel.setDelv_loc(json_inner.get(16).toString());
                pwdel.setDelv_loc_oth(json_inner.get(17).toString());
                pwdel.setDelv_conduct_nm(json_inner.get(18).toString());
                pwdel.setDelv_conduct_oth(json_inner.get(19).toString());
                pwdel.setDelv_type_nm(json_inner.get(20).toString());
                pwdel.setDelv_completion_id(json_inner.get(21).toString());
                pwdel.setDelv_completion_oth(json_inner.get(22).toString());
                pwdel.setDelv_none(json_inner.get(23).toString());
                pwdel.setDelv_outcome(json_inner.get(24).toString());
                pwdel.setDelv_lbirth(json_inner.get(25).toString());
                pwdel.setDelv_sbirth(json_inner.get(26).toString());
                pwdel.setDischarge_dt(json_inner.get(27).toString());
                pwdel.setDischarge_tm(json_inner.get(28).toString());
                pwdel.setPayment_recv_yn(json_inner.get(29).toString());
                pwdel.setPayment_jsy_dt(json_inner.get(30).toString());
                pwdel.setPayment_chq_no(json_inner.get(31).toString());

                pwdel.setApp_ver(json_inner.get(32).toString());
                pwdel.setFile_id(json_inner.get(33).toString());
                pwdel.setObj_dt_tm(json_inner.get(34).toString());
                pwdel.setObj_imei(json_inner.get(35).toString());
                pwdel.setRch_stat(json_inner.get(36).toString());
                pwdel.setRch_id(json_inner.get(37).toString());
                // Columns 38..40 are joined with '^' and replace the name set above
                pwdel.setName_e(json_inner.get(38).toString() + "^" +
                        json_inner.get(39).toString() + "^" +
                        json_inner.get(40).toString());
                // upd_stat "1" is set after the name is replaced, as the last field of each row.
                pwdel.setUpd_stat("1");
                list.add(pwdel);
            }
            // The list is inserted only after every row has parsed.
            insertPwDelivery(list);
        } catch (JSONException e) {
            e.printStackTrace();
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Queues the delivery insert in the background, then ticks delivery and starts the infant
     * details download at once.
     */
    @SuppressLint("StaticFieldLeak")
    private void insertPwDelivery(List<PWDelivery> pwdelivery) {
        new AsyncTask<Context, Void, Void>() {
            @Override
            protected Void doInBackground(Context... ctx) {
                // insertAll receives the whole list. Nothing is deleted beforehand.
                DataClient.getInstance(ctx[0]).getAppDatabase().pWDeliveryDao().
                        insertAll(pwdelivery);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }.execute(context);
        // Runs without waiting for the background insert.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        rdDelv.setChecked(true);
        getPWInfantDetailsData();
    }


    //Infant Details
    private void getPWInfantDetailsData() {
        ApiInterface apiInterface;
        // Fetches per-infant birth details recorded at delivery. After storing them, or on a
        // no_data reply, the PNC mother step follows.
        String strUrl = "mobile/pw.infantdetailsInfoHeadCir";

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Downloading Infant Details data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();
        // Debug output only. It does not affect the request.
        System.out.println("Downloading Infant Details data. Please Wait...test");

        Call<String> call_post;
        retrofit2.Callback<String> callback;

        apiInterface = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);

        // Sends the same code and status; the endpoint path is passed as an argument.
        call_post = apiInterface.callPwInfantDetailsMigrate(strUrl, str_migr_mct_code, str_migr_stat);
        callback = new retrofit2.Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                // The chain stops if the fragment has already left its activity.
                if (getActivity() == null) return;
                if (response != null && response.body() != null) {
                    try {
                        String data = response.body();
                        System.out.println("RESP  ="+data.length());
                        // No infant rows: toast, then the PNC mother request.
                        if (data.equalsIgnoreCase("no_data")) {
                            if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                            call.cancel();
                            Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                            getPWPNCData();
                        } else {
                            // Parses, inserts, and moves on to PNC mother inside this call.
                            getPwInfantDetailsPlaceData(data);
                            System.out.println("Data :::: ");
                            call.cancel();
                        }
                    } catch (Exception e) {
                        // Non-JSON exceptions end the chain at the infant details step.
                        if (progressDialog != null && progressDialog.isShowing())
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
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                // A transport failure during infant details stops the migration.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                if (getActivity() == null) return;
                call.cancel();
                Toast.makeText(getActivity(), "No Internet Connection is Available. Internet Connection is required", Toast.LENGTH_LONG).show();
            }
        };
        call_post.enqueue(callback);
    }

    private void getPwInfantDetailsPlaceData(String inf_dtlres) {
        // Each inner array needs at least 35 entries. Positions 0 to 20, 22 to 31, 33 and 34 are
        // read, and 21 and 32 are skipped.
        try {
            JSONArray jsonArray = new JSONArray(inf_dtlres);
            List<PWInfantDetails> list = new ArrayList<>();
            PWInfantDetails inf_dtl;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray json_inner = jsonArray.getJSONArray(i);
                inf_dtl = new PWInfantDetails();
                // The infant's code is at position 0, and the mother's code follows at position 1.
                inf_dtl.setMct_ch_id(json_inner.get(0).toString());
                inf_dtl.setMct_id(json_inner.get(1).toString());
                inf_dtl.setSl_no(json_inner.get(2).toString());
                inf_dtl.setPreg_reg_dt(json_inner.get(3).toString());
                inf_dtl.setInfant_no(json_inner.get(4).toString());
                inf_dtl.setDelv_dt(json_inner.get(5).toString());
                inf_dtl.setFin_yr_delv(json_inner.get(6).toString());
                inf_dtl.setInfant_term(json_inner.get(7).toString());
                inf_dtl.setPreg_mom_nm(json_inner.get(8).toString());
                inf_dtl.setInfant_sex(json_inner.get(9).toString());
                inf_dtl.setInfant_cry_at_birth(json_inner.get(10).toString());
                inf_dtl.setIf_no_resuc_dn(json_inner.get(11).toString());
                inf_dtl.setInfant_ref_high_manage(json_inner.get(12).toString());
                inf_dtl.setInfant_birth_defect(json_inner.get(13).toString());
                inf_dtl.setInfant_wght_kg(json_inner.get(14).toString());
                inf_dtl.setInfant_breast_feed_1hr(json_inner.get(15).toString());
                inf_dtl.setEbf_tm(json_inner.get(16).toString());
                inf_dtl.setInfant_opv0_dose(json_inner.get(17).toString());
                inf_dtl.setInfant_bcg_dose(json_inner.get(18).toString());
                inf_dtl.setInfant_hepb0_dose(json_inner.get(19).toString());
                inf_dtl.setInfant_vitk_dose(json_inner.get(20).toString());
                // Position 21 is skipped. The ANM id comes from position 22.
                inf_dtl.setAnm_id(json_inner.get(22).toString());
                inf_dtl.setAsha_id(json_inner.get(23).toString());
                inf_dtl.setSid(json_inner.get(24).toString());
                inf_dtl.setInfant_nm(json_inner.get(25).toString());
                inf_dtl.setApp_ver(json_inner.get(26).toString());
                inf_dtl.setFile_id(json_inner.get(27).toString());
                inf_dtl.setObj_dt_tm(json_inner.get(28).toString());
                inf_dtl.setObj_imei(json_inner.get(29).toString());
                inf_dtl.setC_stat(json_inner.get(30).toString());
                inf_dtl.setM_stat(json_inner.get(31).toString());
                // Position 32 is skipped. rch_id comes from 33, and anm_name from 34 below.
                inf_dtl.setRch_id(json_inner.get(33).toString());
                inf_dtl.setUpd_stat("1");
                // Set after upd_stat, from the last position read, 34. That makes 35 the minimum
                // row length.
                inf_dtl.setAnm_name(json_inner.get(34).toString());
                list.add(inf_dtl);
            }
            // Insertion begins only after every infant row has parsed.
            insertPwInfantDetails(list);
        } catch (JSONException e) {
            e.printStackTrace();
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Queues the infant details insert in the background, then ticks the box and requests PNC
     * mother data without waiting.
     */
    @SuppressLint("StaticFieldLeak")
    private void insertPwInfantDetails(List<PWInfantDetails> infantDetailsData) {
        new AsyncTask<Context, Void, Void>() {
            @Override
            protected Void doInBackground(Context... ctx) {
                // All rows go to insertAll in one call, without deleting earlier rows.
                DataClient.getInstance(ctx[0]).getAppDatabase().pWInfantDetailsDao().insertAll(infantDetailsData);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }.execute(context);
        // Runs right after execute, while the insert may still be running.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        rdInfDtls.setChecked(true);
        getPWPNCData();
    }


    //PNC Mother
    private void getPWPNCData() {
        ApiInterface apiInterface;
        // Fetches postnatal visit records for the mother. Before inserting, insertPwPNC deletes
        // each listed mother's earlier rows, and then the PNC infant step follows.
        String strUrl = "mobile/pw.pncInfo";

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Downloading PNC mother data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();

        Call<String> call_post;
        retrofit2.Callback<String> callback;

        apiInterface = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);

        // Sends the code and status. A child-started run asks by the mother's id here too.
        call_post = apiInterface.callPwPncMigrate(strUrl, str_migr_mct_code, str_migr_stat);
        callback = new retrofit2.Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                // Detached means no toast and no further steps.
                if (getActivity() == null) return;
                if (response != null && response.body() != null) {
                    try {
                        String data = response.body();
                        System.out.println("PWPNC M RESPONSE = "+data.length());
                        // No PNC mother rows: toast, then the PNC infant request.
                        if (data.equalsIgnoreCase("no_data")) {
                            if (progressDialog != null && progressDialog.isShowing())
                                progressDialog.dismiss();
                            call.cancel();
                            Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                            getPWPNCinfantData();
                        } else {
                            // The parse, the delete-then-insert and the next step all start from
                            // this call.
                            getPwPNCPlaceData(data);
                            System.out.println("Data :::: ");
                            call.cancel();
                        }
                    } catch (Exception e) {
                        // Ends the chain at PNC mother for exceptions that are not JSONException.
                        if (progressDialog != null && progressDialog.isShowing())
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
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                // Network failure at PNC mother stops the migration.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                if (getActivity() == null) return;
                call.cancel();
                Toast.makeText(getActivity(), "No Internet Connection is Available. Internet Connection is required", Toast.LENGTH_LONG).show();
            }
        };
        call_post.enqueue(callback);
    }

    private void getPwPNCPlaceData(String pncres) {
        // Needs at least 39 entries per inner array, positions 0 to 38, each read. Position 0 is
        // the visit number, and the mother's code is at 1.
        try {
            JSONArray jsonArray = new JSONArray(pncres);
            List<PWPNC> list = new ArrayList<>();
            PWPNC pwpnc;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray json_inner = jsonArray.getJSONArray(i);
                pwpnc = new PWPNC();
                pwpnc.setPnc_vis_no(json_inner.get(0).toString());
                pwpnc.setMct_id(json_inner.get(1).toString());
                pwpnc.setSl_no(json_inner.get(2).toString());
                pwpnc.setPreg_reg_dt(json_inner.get(3).toString());
                pwpnc.setFin_yr_delv(json_inner.get(4).toString());
                pwpnc.setDelv_dt(json_inner.get(5).toString());

                pwpnc.setPw_name(json_inner.get(6).toString());
                pwpnc.setSid(json_inner.get(7).toString());
                pwpnc.setSc_nm_e(json_inner.get(8).toString());
                pwpnc.setAnm_id(json_inner.get(9).toString());
                pwpnc.setAnm_name(json_inner.get(10).toString());

                pwpnc.setAsha_id(json_inner.get(11).toString());
                pwpnc.setAsha_name(json_inner.get(12).toString());
                // Debug print of positions 12 to 15. It reads nothing that the setters do not also
                // read.
                System.out.println("PNC_tbl = "+json_inner.get(12).toString()+" , "+json_inner.get(13).toString()+" , "+json_inner.get(14).toString()+" , "+json_inner.get(15).toString());
                pwpnc.setMdds_code(json_inner.get(13).toString());
                pwpnc.setName_e(json_inner.get(14).toString());
                pwpnc.setPp_id(json_inner.get(15).toString());
                pwpnc.setPnc_dt(json_inner.get(16).toString());
                pwpnc.setPnc_cal_tab(json_inner.get(17).toString());
                pwpnc.setPnc_ifa_tab(json_inner.get(18).toString());
                pwpnc.setPpc_id(json_inner.get(19).toString());

                pwpnc.setPnc_ppc_method_oth(json_inner.get(20).toString());
                pwpnc.setMds_id(json_inner.get(21).toString());
                pwpnc.setPnc_m_dang_sign_oth(json_inner.get(22).toString());

                pwpnc.setPnc_ref_faci(json_inner.get(23).toString());
                pwpnc.setPnc_ref_place(json_inner.get(24).toString());
                pwpnc.setPnc_ref_place_oth(json_inner.get(25).toString());

                pwpnc.setPnc_m_death(json_inner.get(26).toString());
                pwpnc.setDth_det(json_inner.get(27).toString());
                pwpnc.setPnc_m_death_pcause(json_inner.get(28).toString());
                pwpnc.setPnc_m_death_pcause_oth(json_inner.get(29).toString());
                pwpnc.setPnc_m_death_place(json_inner.get(30).toString());

                pwpnc.setPnc_remarks(json_inner.get(31).toString());
                // Position 32 links the visit to an infant code.
                pwpnc.setMct_ch_id(json_inner.get(32).toString());
                pwpnc.setApp_ver(json_inner.get(33).toString());
                pwpnc.setFile_id(json_inner.get(34).toString());
                pwpnc.setObj_dt_tm(json_inner.get(35).toString());
                pwpnc.setObj_imei(json_inner.get(36).toString());
                pwpnc.setRch_stat(json_inner.get(37).toString());
                pwpnc.setRch_id(json_inner.get(38).toString());
                // Each downloaded visit gets upd_stat "1".
                pwpnc.setUpd_stat("1");
                list.add(pwpnc);
            }
            // Handed on only after the full reply has parsed, so the delete never runs on a
            // partial list.
            insertPwPNC(list);
        } catch (JSONException e) {
            e.printStackTrace();
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Queues the background delete and insert for PNC mother rows, then ticks the box and goes on
     * to the PNC infant download at once.
     */
    @SuppressLint("StaticFieldLeak")
    private void insertPwPNC(List<PWPNC> pwpncData) {
        new AsyncTask<Context, Void, Void>() {
            @Override
            protected Void doInBackground(Context... ctx) {
                // The earlier rows of each row's mother are deleted before insertAll, in the same
                // background task, so a repeated migrate does not double them and the visits of
                // other mothers stay. EC registration, PG1, PG2, ANC, delivery and infant details
                // delete nothing first.
                for (PWPNC pwpnc : pwpncData)
                    DataClient.getInstance(ctx[0]).getAppDatabase().pWPNCDao().deletePW(pwpnc.getMct_id());
                // Runs after the delete loop on the same background thread, so the new rows are
                // not removed by it.
                DataClient.getInstance(ctx[0]).getAppDatabase().pWPNCDao().
                        insertAll(pwpncData);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }.execute(context);
        // Runs as soon as the task is queued, not after the delete and insert complete.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        rdPncM.setChecked(true);
        getPWPNCinfantData();
    }

    //PNC infant
    private void getPWPNCinfantData() {
        ApiInterface apiInterface;
        // Fetches postnatal visit records for the infants. Stored rows replace earlier ones for
        // the same mother, and child registration is requested next.
        String strUrl = "mobile/pw.pncInfantInfo";

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Downloading PNC Child data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();

        Call<String> call_post;
        retrofit2.Callback<String> callback;

        apiInterface = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);

        // Same code and status. The reply rows carry both the mother's and the infant's codes.
        call_post = apiInterface.callPwPncInfantMigrate(strUrl, str_migr_mct_code, str_migr_stat);
        callback = new retrofit2.Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                // Stops the chain if the fragment has been detached.
                if (getActivity() == null) return;
                if (response != null && response.body() != null) {
                    try {
                        String data = response.body();
                        // No PNC infant rows: toast, then the child registration request.
                        if (data.equalsIgnoreCase("no_data")) {
                            if (progressDialog != null && progressDialog.isShowing())
                                progressDialog.dismiss();
                            call.cancel();
                            Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                            getchildRegData();
                        } else {
                            // Parsing and storing run here, followed by the move to child
                            // registration.
                            getPwPNCInfantPlaceData(data);
                            System.out.println("Data :::: ");
                            call.cancel();
                        }
                    } catch (Exception e) {
                        // Non-JSON exceptions end the chain at this step.
                        if (progressDialog != null && progressDialog.isShowing())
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
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                // Network failure during PNC infant stops the migration.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                if (getActivity() == null) return;
                call.cancel();
                Toast.makeText(getActivity(), "No Internet Connection is Available. Internet Connection is required", Toast.LENGTH_LONG).show();
            }
        };
        call_post.enqueue(callback);
    }

    private void getPwPNCInfantPlaceData(String pncres) {
        // Needs at least 38 entries, positions 0 to 37, all read. The mother's code is at 1, and
        // the infant's codes are at 2 and 3.
        try {
            JSONArray jsonArray = new JSONArray(pncres);
            List<PWPNCinfant> list = new ArrayList<>();
            PWPNCinfant pwpnc;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray json_inner = jsonArray.getJSONArray(i);
                pwpnc = new PWPNCinfant();
                pwpnc.setSl_no(json_inner.get(0).toString());
                pwpnc.setMct_id(json_inner.get(1).toString());
                pwpnc.setRch_ch_id(json_inner.get(2).toString());
                pwpnc.setMct_ch_id(json_inner.get(3).toString());
                pwpnc.setPreg_reg_dt(json_inner.get(4).toString());
                pwpnc.setFin_yr_delv(json_inner.get(5).toString());
                pwpnc.setDelv_dt(json_inner.get(6).toString());

                pwpnc.setPw_name(json_inner.get(7).toString());
                pwpnc.setSid(json_inner.get(8).toString());
                pwpnc.setSc_nm_e(json_inner.get(9).toString());
                pwpnc.setAnm_id(json_inner.get(10).toString());
                pwpnc.setAnm_name(json_inner.get(11).toString());

                pwpnc.setAsha_id(json_inner.get(12).toString());
                pwpnc.setAsha_name(json_inner.get(13).toString());

                // Positions 14 and 15 hold the visit's period id and date for the infant.
                pwpnc.setPp_id(json_inner.get(14).toString());
                pwpnc.setPnc_dt(json_inner.get(15).toString());

                pwpnc.setWgt_kg(json_inner.get(16).toString());
                pwpnc.setInf_dang_sgn(json_inner.get(17).toString());
                pwpnc.setInf_dang_sgn_oth(json_inner.get(18).toString());

                pwpnc.setRef_faci(json_inner.get(19).toString());
                pwpnc.setRef_faci_oth(json_inner.get(20).toString());
                pwpnc.setPnc_ref_place(json_inner.get(21).toString());

                pwpnc.setInf_dth(json_inner.get(22).toString());
                pwpnc.setDth_det(json_inner.get(23).toString());
                pwpnc.setInf_dth_dt(json_inner.get(24).toString());
                pwpnc.setInf_dth_cs(json_inner.get(25).toString());
                pwpnc.setInf_dth_cs_oth(json_inner.get(26).toString());
                pwpnc.setPlace_dth(json_inner.get(27).toString());

                pwpnc.setPnc_remarks(json_inner.get(28).toString());
                pwpnc.setMdds_code(json_inner.get(29).toString());
                pwpnc.setName_e(json_inner.get(30).toString());
                pwpnc.setInf_feaver(json_inner.get(31).toString());
                pwpnc.setApp_ver(json_inner.get(32).toString());
                pwpnc.setFile_id(json_inner.get(33).toString());
                pwpnc.setObj_dt_tm(json_inner.get(34).toString());
                pwpnc.setObj_imei(json_inner.get(35).toString());
                pwpnc.setRch_stat(json_inner.get(36).toString());
                pwpnc.setRch_id(json_inner.get(37).toString());
                // upd_stat is fixed at "1" as in the other parsers.
                pwpnc.setUpd_stat("1");
                list.add(pwpnc);
            }
            // Called only once all rows have parsed, so the delete in the insert task sees a
            // complete list.
            insertPwPNCinfant(list);
        } catch (JSONException e) {
            e.printStackTrace();
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Queues the delete-then-insert for PNC infant rows, then ticks the box and requests child
     * registration at once.
     */
    @SuppressLint("StaticFieldLeak")
    private void insertPwPNCinfant(List<PWPNCinfant> pwPncinfantData) {
        new AsyncTask<Context, Void, Void>() {
            @Override
            protected Void doInBackground(Context... ctx) {
                // As in insertPwPNC, only the earlier rows of each row's mother are deleted before
                // insertAll starts, inside this one background task.
                for (PWPNCinfant pwpncInfant : pwPncinfantData)
                    DataClient.getInstance(ctx[0]).getAppDatabase().pWPNCinfantDao().deletePW(pwpncInfant.getMct_id());
                // Inserts after every listed mother's earlier rows have been deleted in the loop
                // above.
                DataClient.getInstance(ctx[0]).getAppDatabase().pWPNCinfantDao().insertAll
                        (pwPncinfantData);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }.execute(context);
        // Does not wait for the background task to finish.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        rdPncC.setChecked(true);
        getchildRegData();
    }

    //CHILDREG
    private void getchildRegData() {
        ApiInterface apiInterface;
        // Fetches child registration records. The insert first removes earlier rows for each row's
        // mother code, and then child tracking is requested.
        String strUrl = "mobile/ch.childRegInfo";

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Downloading Child Registration data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();

        Call<String> call_post;
        retrofit2.Callback<String> callback;

        apiInterface = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);

        // Sends the code and status. For a child-started run this is the mother's id, so all her
        // children's registrations come back.
        call_post = apiInterface.callChildRegMigrate(strUrl, str_migr_mct_code, str_migr_stat);
        callback = new retrofit2.Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                // A detached fragment ends the chain here.
                if (getActivity() == null) return;
                if (response != null && response.body() != null) {
                    try {
                        String data = response.body();
                        // No child registration rows: toast, then child tracking is still
                        // requested.
                        if (data.equalsIgnoreCase("no_data")) {
                            if (progressDialog != null && progressDialog.isShowing())
                                progressDialog.dismiss();
                            call.cancel();
                            Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                            getchildTrackingData();
                        } else {
                            // Parses, replaces the rows and moves to child tracking from inside
                            // this call.
                            getChildRegPlaceData(data);
                            System.out.println("Data :::: ");
                            call.cancel();
                        }
                    } catch (Exception e) {
                        // Non-JSON exceptions stop the chain at child registration.
                        if (progressDialog != null && progressDialog.isShowing())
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
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                // Network failure at child registration ends the migration.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                if (getActivity() == null) return;
                call.cancel();
                Toast.makeText(getActivity(), "No Internet Connection is Available. Internet Connection is required", Toast.LENGTH_LONG).show();
            }
        };
        call_post.enqueue(callback);
    }

    private void getChildRegPlaceData(String ch_regres) {
        // Needs at least 36 entries per inner array, positions 0 to 35, all read. The child's code
        // is at 0 and the mother's code at 10, which the delete step uses.
        try {
            JSONArray jsonArray = new JSONArray(ch_regres);
            List<ChildReg> list = new ArrayList<>();
            ChildReg ch_reg;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray json_inner = jsonArray.getJSONArray(i);
                ch_reg = new ChildReg();
                ch_reg.setMct_ch_id(json_inner.get(0).toString());
                ch_reg.setMct_ch_reg(json_inner.get(1).toString());
                ch_reg.setMct_ch_reg_dt(json_inner.get(2).toString());
                ch_reg.setFin_yr_delv(json_inner.get(3).toString());
                ch_reg.setInfant_name(json_inner.get(4).toString());
                ch_reg.setInfant_sex(json_inner.get(5).toString());
                ch_reg.setName_wom(json_inner.get(6).toString());
                ch_reg.setName_husb(json_inner.get(7).toString());
                ch_reg.setInfant_ref_mob(json_inner.get(8).toString());
                ch_reg.setInfant_mob(json_inner.get(9).toString());
                // This mother code is the key that insertChildReg deletes by before inserting.
                ch_reg.setMct_id(json_inner.get(10).toString());
                ch_reg.setM_add(json_inner.get(11).toString());
                ch_reg.setInfant_brth_cerif(json_inner.get(12).toString());
                ch_reg.setDelv_dt(json_inner.get(13).toString());
                ch_reg.setInfant_wght_kg(json_inner.get(14).toString());
                ch_reg.setFacil_name(json_inner.get(15).toString());
                ch_reg.setHlthfaci(json_inner.get(16).toString());
                ch_reg.setInfant_religion(json_inner.get(17).toString());
                ch_reg.setInfant_caste(json_inner.get(18).toString());
                ch_reg.setAnm_id(json_inner.get(19).toString());
                ch_reg.setAnm_name(json_inner.get(20).toString());
                ch_reg.setAsha_id(json_inner.get(21).toString());
                ch_reg.setAsha_name(json_inner.get(22).toString());
                ch_reg.setInfant_enrl_no(json_inner.get(23).toString());
                ch_reg.setInfant_aadhaar_no(json_inner.get(24).toString());
                ch_reg.setInf_stat(json_inner.get(25).toString());

                ch_reg.setSid(json_inner.get(26).toString());
                ch_reg.setSc_nm_e(json_inner.get(27).toString());
                ch_reg.setMdds_code(json_inner.get(28).toString());
                ch_reg.setName_e(json_inner.get(29).toString());

                ch_reg.setApp_ver(json_inner.get(30).toString());
                ch_reg.setFile_id(json_inner.get(31).toString());
                ch_reg.setObj_dt_tm(json_inner.get(32).toString());
                ch_reg.setObj_imei(json_inner.get(33).toString());
                ch_reg.setRch_stat(json_inner.get(34).toString());
                ch_reg.setRch_ch_id(json_inner.get(35).toString());

                // upd_stat "1" marks each downloaded registration.
                ch_reg.setUpd_stat("1");
                list.add(ch_reg);
            }
            // The list is inserted only when every row has parsed.
            insertChildReg(list);
        } catch (JSONException e) {
            e.printStackTrace();
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Queues the delete-then-insert for child registrations, then ticks the box and starts child
     * tracking without waiting.
     */
    @SuppressLint("StaticFieldLeak")
    private void insertChildReg(List<ChildReg> childRegData) {
        new AsyncTask<Context, Void, Void>() {
            @Override
            protected Void doInBackground(Context... ctx) {
                // As in insertPwPNC, only the earlier rows of each row's mother are deleted before
                // insertAll, in this same task.
                for (ChildReg childReg : childRegData)
                    DataClient.getInstance(ctx[0]).getAppDatabase().childRegDao().deletePW(childReg.getMct_id());
                // Runs after the deletes on the same background thread.
                DataClient.getInstance(ctx[0]).getAppDatabase().childRegDao().insertAll
                        (childRegData);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }.execute(context);
        // Reached immediately after the task is queued.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        rdChReg.setChecked(true);
        getchildTrackingData();
    }

    //CHILDTRACKING
    private void getchildTrackingData() {
        ApiInterface apiInterface;
        // Fetches immunisation tracking rows for the children. It is the only request that also
        // sends the app version; after storing the rows, or on no_data, child medical is
        // requested.
        String strUrl = "mobile/ch.childTrackingInfo2ndPhase";

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Downloading Child Tracking data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();

        Call<String> call_post;
        retrofit2.Callback<String> callback;

        apiInterface = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);

        // The extra fourth argument is app_ver, read from resources in onViewCreated.
        call_post = apiInterface.callChildTrackingMigrate(strUrl, str_migr_mct_code, str_migr_stat, app_ver);
        callback = new retrofit2.Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                // The chain stops if the fragment has been detached.
                if (getActivity() == null) return;
                if (response != null && response.body() != null) {
                    try {
                        String data = response.body();
                        // No tracking rows: toast, then child medical is still requested.
                        if (data.equalsIgnoreCase("no_data")) {
                            if (progressDialog != null && progressDialog.isShowing())
                                progressDialog.dismiss();
                            call.cancel();
                            Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                            getchildMedicalData();
                        } else {
                            // Parses, replaces and moves on to child medical inside this call.
                            getChildTrackingPlaceData(data);
                            System.out.println("Data :::: ");
                            call.cancel();
                        }
                    } catch (Exception e) {
                        // Non-JSON exceptions end the chain at child tracking.
                        if (progressDialog != null && progressDialog.isShowing())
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
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                // Network failure during child tracking stops the migration.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                if (getActivity() == null) return;
                call.cancel();
                Toast.makeText(getActivity(), "No Internet Connection is Available. Internet Connection is required", Toast.LENGTH_LONG).show();
            }
        };
        call_post.enqueue(callback);
    }

    private void getChildTrackingPlaceData(String ch_trkres) {
        // Needs at least 41 entries per inner array, positions 0 to 40, all read. The RCH child id
        // is first here, and the mother's code at 8 is what the delete step uses.
        try {
            JSONArray jsonArray = new JSONArray(ch_trkres);
            List<ChildTracking> list = new ArrayList<>();
            ChildTracking ch_trk;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray json_inner = jsonArray.getJSONArray(i);
                ch_trk = new ChildTracking();
                ch_trk.setRch_ch_id(json_inner.get(0).toString());
                ch_trk.setMct_ch_id(json_inner.get(1).toString());
                ch_trk.setMct_ch_reg(json_inner.get(2).toString());
                ch_trk.setFin_yr_delv(json_inner.get(3).toString());
                ch_trk.setMct_ch_reg_dt(json_inner.get(4).toString());
                ch_trk.setInfant_name(json_inner.get(5).toString());
                ch_trk.setInfant_sex(json_inner.get(6).toString());
                ch_trk.setName_wom(json_inner.get(7).toString());
                ch_trk.setMct_id(json_inner.get(8).toString());
                ch_trk.setM_add(json_inner.get(9).toString());
                ch_trk.setDelv_dt(json_inner.get(10).toString());
                ch_trk.setInfant_wght_kg(json_inner.get(11).toString());
                ch_trk.setFacil_code(json_inner.get(12).toString());
                ch_trk.setFacil_name(json_inner.get(13).toString());
                ch_trk.setRel_nm(json_inner.get(14).toString());
                ch_trk.setCname(json_inner.get(15).toString());

                ch_trk.setSid(json_inner.get(16).toString());
                ch_trk.setSc_nm_e(json_inner.get(17).toString());
                ch_trk.setMdds_code(json_inner.get(18).toString());
                ch_trk.setName_e(json_inner.get(19).toString());
                ch_trk.setAnm_id(json_inner.get(20).toString());
                ch_trk.setAnm_name(json_inner.get(21).toString());
                ch_trk.setAsha_id(json_inner.get(22).toString());
                ch_trk.setAsha_name(json_inner.get(23).toString());

                // Positions 24 to 35 describe one immunisation and any adverse event, so a child
                // can have several rows.
                ch_trk.setImm_id(json_inner.get(24).toString());
                ch_trk.setImmu_nm(json_inner.get(25).toString());
                ch_trk.setInfant_immu_dt(json_inner.get(26).toString());
                ch_trk.setAefi_serius(json_inner.get(27).toString());
                ch_trk.setAefi_name(json_inner.get(28).toString());
                ch_trk.setAefi_rsn(json_inner.get(29).toString());
                ch_trk.setRsn_name(json_inner.get(30).toString());

                ch_trk.setVacc_nm(json_inner.get(31).toString());
                ch_trk.setVacc_batch(json_inner.get(32).toString());
                ch_trk.setVacc_exp_dt(json_inner.get(33).toString());
                ch_trk.setVacc_mfg(json_inner.get(34).toString());
                ch_trk.setAefi_remarks(json_inner.get(35).toString());
                ch_trk.setApp_ver(json_inner.get(36).toString());
                ch_trk.setFile_id(json_inner.get(37).toString());
                ch_trk.setObj_dt_tm(json_inner.get(38).toString());
                ch_trk.setObj_imei(json_inner.get(39).toString());
                ch_trk.setRch_stat(json_inner.get(40).toString());
                // upd_stat is fixed at "1" for each tracking row.
                ch_trk.setUpd_stat("1");
                list.add(ch_trk);
            }
            // Insertion starts only after all rows parse.
            insertChildTracking(list);
        } catch (JSONException e) {
            e.printStackTrace();
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Queues the delete-then-insert of tracking rows by mother code, then ticks the box and
     * requests child medical at once.
     */
    @SuppressLint("StaticFieldLeak")
    private void insertChildTracking(List<ChildTracking> childTrackingData) {
        new AsyncTask<Context, Void, Void>() {
            @Override
            protected Void doInBackground(Context... ctx) {
                // As in insertPwPNC, only the earlier rows of each row's mother are deleted before
                // insertAll, in this same task.
                for (ChildTracking childTracking : childTrackingData)
                    DataClient.getInstance(ctx[0]).getAppDatabase().childTrackingDao().deletePW(childTracking.getMct_id());
                // The insert follows the delete loop in the same task.
                DataClient.getInstance(ctx[0]).getAppDatabase().childTrackingDao().insertAll
                        (childTrackingData);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }.execute(context);
        // Runs without waiting for the background work.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        rdChTrack.setChecked(true);
        getchildMedicalData();
    }

    //CHILDMEDICAL
    private void getchildMedicalData() {
        ApiInterface apiInterface;
        // Fetches child medical visit rows, the last step. When rows arrive, insertChildMedical
        // stores them and shows the completion dialog.
        String strUrl = "mobile/ch.childMedicalInfo";

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Downloading Child Tracking Medical data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();

        Call<String> call_post;
        retrofit2.Callback<String> callback;

        apiInterface = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);

        // Sends the code and status, as the earlier steps do.
        call_post = apiInterface.callChildMedicalMigrate(strUrl, str_migr_mct_code, str_migr_stat);
        callback = new retrofit2.Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                // The chain stops if the fragment is no longer attached.
                if (getActivity() == null) return;
                if (response != null && response.body() != null) {
                    try {
                        String data = response.body();
                        System.out.println("med_resp = "+data.length());
                        // A no_data reply here only shows the toast. There is no later step, so
                        // the completion dialog is not shown on this path.
                        if (data.equalsIgnoreCase("no_data")) {
                            if (progressDialog != null && progressDialog.isShowing())
                                progressDialog.dismiss();
                            call.cancel();
                            Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                        } else {
                            // The parse leads to the insert, and the insert shows the completion
                            // dialog.
                            getChildMedicalPlaceData(data);
                            System.out.println("Data :::: ");
                            call.cancel();
                        }
                    } catch (Exception e) {
                        // Non-JSON exceptions end the run without the completion dialog.
                        if (progressDialog != null && progressDialog.isShowing())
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
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                // Network failure at this last step ends the run with only the toast.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                if (getActivity() == null) return;
                call.cancel();
                Toast.makeText(getActivity(), "No Internet Connection is Available. Internet Connection is required", Toast.LENGTH_LONG).show();
            }
        };
        call_post.enqueue(callback);
    }

    private void getChildMedicalPlaceData(String ch_medres) {
        // Needs at least 30 entries per inner array, positions 0 to 29, all read. The child's code
        // at 0 is the key the insert deletes by.
        try {
            JSONArray jsonArray = new JSONArray(ch_medres);
            List<ChildMedical> list = new ArrayList<>();
            ChildMedical ch_med;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray json_inner = jsonArray.getJSONArray(i);
                ch_med = new ChildMedical();
                ch_med.setMct_ch_id(json_inner.get(0).toString());
                ch_med.setDelv_dt(json_inner.get(1).toString());
                ch_med.setSid(json_inner.get(2).toString());
                ch_med.setMdds_code(json_inner.get(3).toString());
                ch_med.setName_e(json_inner.get(4).toString());
                ch_med.setAnm_id(json_inner.get(5).toString());
                ch_med.setAsha_id(json_inner.get(6).toString());
                ch_med.setVisit_Date(json_inner.get(7).toString());
                ch_med.setChild_Weight(json_inner.get(8).toString());
                ch_med.setIfa(json_inner.get(9).toString());
                ch_med.setDiarrhoea(json_inner.get(10).toString());
                ch_med.setORS_Given(json_inner.get(11).toString());

                // Positions 12 to 14 hold the current diarrhoea status, and 15 to 20 hold the
                // pneumonia history and the current status.
                ch_med.setDiarrhoea_prsnt(json_inner.get(12).toString());
                ch_med.setORS_Given_prsnt(json_inner.get(13).toString());
                ch_med.setZnc_ors(json_inner.get(14).toString());

                ch_med.setPneumonia_15d(json_inner.get(15).toString());
                ch_med.setAntibiotics_Given(json_inner.get(16).toString());
                ch_med.setPenumon_15d_ref(json_inner.get(17).toString());

                ch_med.setPneumonia_prsnt(json_inner.get(18).toString());
                ch_med.setAntibiotics_Given_prsnt(json_inner.get(19).toString());
                ch_med.setPenumon_prsnt_ref(json_inner.get(20).toString());

                ch_med.setBreastfeeding(json_inner.get(21).toString());
                ch_med.setComplentary_Feeding(json_inner.get(22).toString());
                ch_med.setMonth_Complentary_Feeding(json_inner.get(23).toString());

                ch_med.setApp_ver(json_inner.get(24).toString());
                ch_med.setFile_id(json_inner.get(25).toString());
                ch_med.setObj_dt_tm(json_inner.get(26).toString());
                ch_med.setObj_imei(json_inner.get(27).toString());
                ch_med.setRch_stat(json_inner.get(28).toString());
                ch_med.setRch_ch_id(json_inner.get(29).toString());

                // Each medical row gets upd_stat "1".
                ch_med.setUpd_stat("1");
                list.add(ch_med);
            }
            // Called only after the full reply has parsed, so a bad row leaves no medical rows and
            // no completion dialog.
            insertChildMedical(list);
        } catch (JSONException e) {
            e.printStackTrace();
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Queues the delete-then-insert by child code, ticks the last box and shows the completion
     * dialog, all without waiting for the insert.
     */
    @SuppressLint("StaticFieldLeak")
    private void insertChildMedical(List<ChildMedical> childMedicalData) {
        new AsyncTask<Context, Void, Void>() {
            @Override
            protected Void doInBackground(Context... ctx) {
                // As in insertPwPNC, only the earlier rows of each row's child are deleted before
                // insertAll, in this same task.
                for (ChildMedical childMedical : childMedicalData)
                    DataClient.getInstance(ctx[0]).getAppDatabase().childMedicalDao().deleteCH(childMedical.getMct_ch_id());
                // Runs after every listed child's earlier rows have been deleted.
                DataClient.getInstance(ctx[0]).getAppDatabase().childMedicalDao().insertAll
                        (childMedicalData);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }.execute(context);
        // Runs right after the task is queued, so the dialog can appear before the medical rows
        // are written.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        rdChMedical.setChecked(true);
        // Built on the activity. The chain reaches this point only through the activity checks in
        // the callbacks.
        AlertDialog dataDownload = new AlertDialog.Builder(getActivity()).create();
        dataDownload.setTitle("Information");
        dataDownload.setIcon(R.drawable.info);
        dataDownload.setMessage("Data Download Complete!\nPress OK to Continue...");
        // Outside touches do not close it, so OK is the way out.
        dataDownload.setCanceledOnTouchOutside(false);
        // setButton with a label and a listener sets the positive button. OK cancels the dialog
        // and returns to the modules screen through the host.
        dataDownload.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                // The only exit from a complete migration. It uses the same call as the header's
                // confirmed exit.
                inter.addModulesFrag(true);
            }
        });
        dataDownload.show();
    }
}
