package com.garreno.nhmwb.ebms.data.ui.edit;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import com.google.gson.JsonObject;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.ApiInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.RetrofitClient;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Edits an existing eligible couple registration. The edited record is sent to the server first,
 * and the local copies are changed only after the server answers "done".
 */
public class EditEligibleCoupleRegUI extends Fragment {
    //fragment for editing an eligible couple registration
    private Spinner spnEcInfrtle,spnEcInfrtleYs,spnEcYngChldSex,spnEcWhMbNo,spnEcHusAdhrLnk,spnEcWmnAdhrLnk;
    private Spinner spnEcChldBrnMl,spnEcChldBrnFml,spnEcLvChldBrnMl,spnEcLvChldBrnFml,spnEcYngChldAgeYrs,spnEcYngChldAgeMnths;
    private EditText edtEcSlNo,edtEcWmnNm,edtEcWmnCurAge,edtEcWmnMrgAge,edtEcHusNm,edtEcHusCurAge,edtEcHusMrgAge,edtEcMbNo, edtEcRegDate,edtEcAdd,edtEcAddPin,edtEcInfrtleRefOth;
    private EditText edtEcWmnAdhrCrd,edtEcWmnAcntNum,edtEcWmnIfscCd,edtEcWmnBrnchNm,edtEcWmnRsWrd,edtEcHusAdhrCrd,edtEcHusAcntNum,edtEcHusIfscCd,edtEcHusBrnchNm;
    private String str_ec_wmn_ws_st_oth,str_wmn_st_code,str_wmn_dt_code, str_wmn_bk_ub_code, str_wmn_vl_code,str_wmn_hlth_code,str_bk_ub_lvl,whos_mobile,str_inferlity,str_infrtl_stat;
    private String str_wnm_aadhar_linked,str_husb_aadhar_lnkd,str_wmn_bank_code, str_wmn_bank_name, str_hus_bank_code, str_hus_bank_name;
    private String strUserId,dateImei,fileId;
    private Context context;
    private HomeInterface inter;
    private ProgressDialog dialog;
    private String str_old_reg_date;
    private String str_old_wmn_st_code, str_old_wmn_dt_code, str_old_wmn_bk_ub_code, str_old_wmn_vl_code, str_old_bk_ub_lvl;
    private String str_resp_status,startTime;

    /**
     * Builds the edit JSON from the form, posts it, and handles the reply. Network errors are
     * handled in the callbacks. The outer catch only covers building and queuing the request.
     */
    private void uploadDataWeb() {
        System.out.println("uploadDataWeb...");
        // AppContext.FILE_NAME is shared static state. It is overwritten on every upload, so other
        // code that reads it sees this upload's name afterwards.
        startTime = getFileName();
        AppContext.FILE_NAME = startTime;
        String date_imei = dateImei;
        // With no stored dateImei, the name just generated stands in, so obj_imei, obj_dt and
        // obj_time then describe this upload rather than the original record.
        if (date_imei == null) {
            date_imei = AppContext.FILE_NAME;
        }
        // The value is split at its first two underscores. "a1_b2_c3_d4" gives obj_imei "a1",
        // obj_dt "b2" and obj_time "c3_d4", because the third part keeps any later underscores.
        // With fewer than two underscores, indexOf returns -1 and substring throws here, outside
        // the try block.
        String obj_imei = date_imei.substring(0, date_imei.indexOf("_"));
        String date_imei_1 = date_imei.substring(date_imei.indexOf("_") + 1, date_imei.length());
        String obj_dt = date_imei_1.substring(0, date_imei_1.indexOf("_"));
        String date_imei_2 = date_imei_1.substring(date_imei_1.indexOf("_") + 1, date_imei_1.length());
        String obj_time = date_imei_2.substring(0, date_imei_2.length());

        try {
            JsonObject ec_reg_edit_Json = new JsonObject();
            ec_reg_edit_Json.addProperty("app_ver", getResources().getString(R.string.app_version));
            ec_reg_edit_Json.addProperty("file_id", fileId);
            ec_reg_edit_Json.addProperty("obj_dt", obj_dt);
            ec_reg_edit_Json.addProperty("obj_time", obj_time);
            ec_reg_edit_Json.addProperty("obj_imei", obj_imei);
            // Text fields go through checkData, then checkDataOpposite, then Utility.checkVal
            // before being sent. The local update below reuses the first two steps, mostly without
            // checkVal.
            ec_reg_edit_Json.addProperty("srl_no", Utility.checkVal(checkDataOpposite(checkData(edtEcSlNo.getText().toString()))));
            ec_reg_edit_Json.addProperty("name_wom", Utility.toTitleCase(Utility.checkVal(checkDataOpposite(checkData(edtEcWmnNm.getText().toString())))));
            ec_reg_edit_Json.addProperty("name_husb", Utility.checkVal(checkDataOpposite(checkData(edtEcHusNm.getText().toString()))));
            ec_reg_edit_Json.addProperty("aadhar_no", Utility.checkVal(checkDataOpposite(checkData(edtEcWmnAdhrCrd.getText().toString()))));
            ec_reg_edit_Json.addProperty("bnk_ac_no", Utility.checkVal(checkDataOpposite(checkData(edtEcWmnAcntNum.getText().toString()))));
            // The server receives the bank code, while the local record stores str_wmn_bank_name.
            // The same split applies to the husband's bank.
            ec_reg_edit_Json.addProperty("bnk_name", str_wmn_bank_code);

            // "Yes" maps to "1" and "No" maps to "0". Any other selection, such as a placeholder,
            // sends an empty string. The result is kept in a field because the local update reuses
            // it.
            if (spnEcWmnAdhrLnk.getSelectedItem().toString().equalsIgnoreCase("Yes"))
                str_wnm_aadhar_linked = "1";
            else if (spnEcWmnAdhrLnk.getSelectedItem().toString().equalsIgnoreCase("No"))
                str_wnm_aadhar_linked = "0";
            else
                str_wnm_aadhar_linked = "";

            ec_reg_edit_Json.addProperty("aadhar_lnkd", str_wnm_aadhar_linked);
            ec_reg_edit_Json.addProperty("bnk_brnch", Utility.checkVal(checkDataOpposite(checkData(edtEcWmnBrnchNm.getText().toString()))));
            ec_reg_edit_Json.addProperty("ifsc_code", Utility.checkVal(checkDataOpposite(checkData(edtEcWmnIfscCd.getText().toString()))));
            ec_reg_edit_Json.addProperty("husb_aadhar_no", Utility.checkVal(checkDataOpposite(checkData(edtEcHusAdhrCrd.getText().toString()))));
            ec_reg_edit_Json.addProperty("husb_bnk_ac_no", Utility.checkVal(checkDataOpposite(checkData(edtEcHusAcntNum.getText().toString()))));
            ec_reg_edit_Json.addProperty("husb_bnk_name", str_hus_bank_code);

            if (spnEcHusAdhrLnk.getSelectedItem().toString().equalsIgnoreCase("Yes"))
                str_husb_aadhar_lnkd = "1";
            else if (spnEcHusAdhrLnk.getSelectedItem().toString().equalsIgnoreCase("No"))
                str_husb_aadhar_lnkd = "0";
            else
                str_husb_aadhar_lnkd = "";

            ec_reg_edit_Json.addProperty("husb_aadhar_lnkd", str_husb_aadhar_lnkd);
            ec_reg_edit_Json.addProperty("husb_bnk_brnch", Utility.checkVal(checkDataOpposite(checkData(edtEcHusBrnchNm.getText().toString()))));
            ec_reg_edit_Json.addProperty("husb_ifsc_code", Utility.checkVal(checkDataOpposite(checkData(edtEcHusIfscCd.getText().toString()))));

            // Who owns the mobile number is sent as one letter, and an unlisted choice sends an
            // empty string. whos_mobile is reused for the local record and for pg1MobileUpdate, so
            // the letters must stay in step with what those expect.
            if (spnEcWhMbNo.getSelectedItem().toString().equalsIgnoreCase("Other"))
                whos_mobile = "O";
            else if (spnEcWhMbNo.getSelectedItem().toString().equalsIgnoreCase("Husband"))
                whos_mobile = "H";
            else if (spnEcWhMbNo.getSelectedItem().toString().equalsIgnoreCase("Woman"))
                whos_mobile = "W";
            else if (spnEcWhMbNo.getSelectedItem().toString().equalsIgnoreCase("Neighbour"))
                whos_mobile = "N";
            else if (spnEcWhMbNo.getSelectedItem().toString().equalsIgnoreCase("Relative"))
                whos_mobile = "R";
            else
                whos_mobile = "";

            System.out.println("whos_mobile = " + whos_mobile);

            ec_reg_edit_Json.addProperty("whos_mobile", whos_mobile);
            ec_reg_edit_Json.addProperty("mob_no", Utility.checkVal(checkDataOpposite(checkData(edtEcMbNo.getText().toString()))));
            ec_reg_edit_Json.addProperty("reg_dt", Utility.getSavedDate(edtEcRegDate.getText().toString()));
            ec_reg_edit_Json.addProperty("cur_age_yr", Utility.checkVal(checkDataOpposite(checkData(edtEcWmnCurAge.getText().toString()))));
            ec_reg_edit_Json.addProperty("age_marrg", Utility.checkVal(checkDataOpposite(checkData(edtEcWmnMrgAge.getText().toString()))));
            ec_reg_edit_Json.addProperty("cur_age_yr_husb", Utility.checkVal(checkDataOpposite(checkData(edtEcHusCurAge.getText().toString()))));
            ec_reg_edit_Json.addProperty("age_marrg_husb", Utility.checkVal(checkDataOpposite(checkData(edtEcHusMrgAge.getText().toString()))));
            // A "1" flag means the woman's state was picked on the form. Otherwise the fixed code
            // "19" is sent. The "Select" placeholder sends an empty code, while an empty code
            // means unchanged and falls back to the stored old value.
            if (str_ec_wmn_ws_st_oth.equalsIgnoreCase("1")) {
                if (str_wmn_st_code.equalsIgnoreCase("Select"))
                    ec_reg_edit_Json.addProperty("ec_stcd", "");
                else if (str_wmn_st_code.equalsIgnoreCase(""))
                    ec_reg_edit_Json.addProperty("ec_stcd", str_old_wmn_st_code);
                else
                    ec_reg_edit_Json.addProperty("ec_stcd", str_wmn_st_code);
            } else
                ec_reg_edit_Json.addProperty("ec_stcd", "19");
            // The district follows the same Select/empty/new rule as the state, but without the
            // flag check.
            if (str_wmn_dt_code.equalsIgnoreCase("Select"))
                ec_reg_edit_Json.addProperty("ec_dtcd", "");
            else if (str_wmn_dt_code.equalsIgnoreCase(""))
                ec_reg_edit_Json.addProperty("ec_dtcd", str_old_wmn_dt_code);
            else
                ec_reg_edit_Json.addProperty("ec_dtcd", str_wmn_dt_code);
            // An empty level keeps the old level in the JSON only. str_bk_ub_lvl itself stays
            // empty until the "done" branch.
            if (str_bk_ub_lvl.equalsIgnoreCase(""))
                ec_reg_edit_Json.addProperty("ec_lvl", str_old_bk_ub_lvl);
            else
                ec_reg_edit_Json.addProperty("ec_lvl", str_bk_ub_lvl);
            System.out.println("DISPLAY2122 = " + str_wmn_bk_ub_code + " : " + str_old_wmn_bk_ub_code);
            if (str_wmn_bk_ub_code.equalsIgnoreCase(""))
                ec_reg_edit_Json.addProperty("ec_bkub_cd", str_old_wmn_bk_ub_code);
            else
                ec_reg_edit_Json.addProperty("ec_bkub_cd", str_wmn_bk_ub_code);
            // This tests the level as selected, not the old level substituted above. An unchanged
            // (empty) level therefore takes the ward text field. The "done" branch repeats this
            // test before its own fallback, so both stay in step.
            if (str_bk_ub_lvl.equalsIgnoreCase("Block")) {//block
                System.out.println("if = " + str_wmn_vl_code);
                if (str_wmn_vl_code.equalsIgnoreCase(""))
                    ec_reg_edit_Json.addProperty("ec_vl_cd", str_old_wmn_vl_code);
                else
                    ec_reg_edit_Json.addProperty("ec_vl_cd", str_wmn_vl_code);
            } else
                ec_reg_edit_Json.addProperty("ec_vl_cd", Utility.checkVal(checkDataOpposite(checkData(edtEcWmnRsWrd.getText().toString()))));
            // Address and PIN skip Utility.checkVal, unlike the neighbouring fields.
            ec_reg_edit_Json.addProperty("m_add", checkDataOpposite(checkData(edtEcAdd.getText().toString())));
            ec_reg_edit_Json.addProperty("pin_cd", checkDataOpposite(checkData(edtEcAddPin.getText().toString())));

            // Spinner counts are sent through Utility.checkVal, but the local update receives the
            // raw selected text.
            ec_reg_edit_Json.addProperty("no_chld_brn_m", Utility.checkVal(spnEcChldBrnMl.getSelectedItem().toString()));
            ec_reg_edit_Json.addProperty("no_chld_brn_f", Utility.checkVal(spnEcChldBrnFml.getSelectedItem().toString()));
            ec_reg_edit_Json.addProperty("no_chld_liv_m", Utility.checkVal(spnEcLvChldBrnMl.getSelectedItem().toString()));
            ec_reg_edit_Json.addProperty("no_chld_liv_f", Utility.checkVal(spnEcLvChldBrnFml.getSelectedItem().toString()));
            ec_reg_edit_Json.addProperty("yong_chld_ag_y", Utility.checkVal(spnEcYngChldAgeYrs.getSelectedItem().toString()));
            ec_reg_edit_Json.addProperty("yong_chld_ag_m", Utility.checkVal(spnEcYngChldAgeMnths.getSelectedItem().toString()));
            ec_reg_edit_Json.addProperty("yong_chld_sx", Utility.checkVal(spnEcYngChldSex.getSelectedItem().toString()));
            // Every selection other than "No", including a placeholder, counts as infertile "Y".
            if (!spnEcInfrtle.getSelectedItem().toString().equalsIgnoreCase("No"))
                str_infrtl_stat = "Y";
            else
                str_infrtl_stat = "N";

            ec_reg_edit_Json.addProperty("infrtl_stat", str_infrtl_stat);
            ec_reg_edit_Json.addProperty("infrtl_y_ref", Utility.checkVal(spnEcInfrtleYs.getSelectedItem().toString()));
            // Spinner position 3 takes the free-text reference detail. Every other position sends
            // str_wmn_hlth_code. str_inferlity keeps the same choice for the local record, though
            // without checkVal in the else path.
            if (spnEcInfrtleYs.getSelectedItemPosition() == 3) {
                ec_reg_edit_Json.addProperty("ref_dtl", Utility.checkVal(checkDataOpposite(checkData(edtEcInfrtleRefOth.getText().toString()))));
                str_inferlity = Utility.checkVal(checkDataOpposite(checkData(edtEcInfrtleRefOth.getText().toString())));
            } else {
                ec_reg_edit_Json.addProperty("ref_dtl", Utility.checkVal(str_wmn_hlth_code));
                str_inferlity = str_wmn_hlth_code;
            }
            ec_reg_edit_Json.addProperty("mct_id", AppContext.MCT_ID);
            // The previous registration date is sent alongside the edited one in reg_dt.
            ec_reg_edit_Json.addProperty("reg_dt_old", str_old_reg_date);
            ec_reg_edit_Json.addProperty("usr_cd", strUserId);

            System.out.println("ec_reg_edit_Json: " + ec_reg_edit_Json.toString());

            // The progress dialog ignores touches outside it but can still be dismissed with back.
            dialog = new ProgressDialog(getActivity());
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            dialog.setMessage("Please Wait...");
            dialog.show();

            Call<ResponseBody> call = RetrofitClient
                    .getClient(2, false)
                    .create(ApiInterface.class)
                    .callEcRegUpload("https://ebms-server.example/ebms/mobile/ec.regEditNew", ec_reg_edit_Json.toString());

            System.out.println("EC_REG_EDIT_NEW_URL: https://ebms-server.example/ebms/mobile/ec.regEditNew");

            // This runs asynchronously, and Retrofit on Android delivers these callbacks on the
            // main thread, where the dialogs below are built.
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response != null && response.body() != null) {
                        try {
                            // A body that is not JSON, or has no "status", is swallowed here.
                            // str_resp_status is a field, so it then keeps whatever it held
                            // before, or null. A null value throws at the comparison below and
                            // lands in the error dialog.
                            JSONObject result_obj = new JSONObject(response.body().string());
                            str_resp_status = result_obj.getString("status");
                            System.out.println("str_resp_status = " + str_resp_status);
                        } catch (Exception ex) {
                        }
                        try {
                            // All three error statuses share the "no internet" layout, and OK
                            // reopens the edit screen.
                            if (str_resp_status.equalsIgnoreCase("error") || str_resp_status.equalsIgnoreCase("error_json") || str_resp_status.equalsIgnoreCase("error_exception")) {
                                call.cancel();
                                dialog.dismiss();
                                AlertDialog dialog_error = new AlertDialog.Builder(getActivity()).create();

                                dialog_error.setCanceledOnTouchOutside(false);
                                dialog_error.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));

                                dialog_error.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addEditEligibleCoupleRegFrag(true);
                                    }
                                });

                                dialog_error.show();
                            } else if (str_resp_status.equalsIgnoreCase("done")) {
                                call.cancel();
                                dialog.dismiss();

                                // These codes are recomputed with the same rules used for the
                                // JSON, so the local record matches what the server accepted.
                                String ec_stcd, ec_dtcd, ec_vl_cd;

                                if (str_ec_wmn_ws_st_oth.equalsIgnoreCase("1")) {
                                    if (str_wmn_st_code.equalsIgnoreCase("Select"))
                                        ec_stcd = "";
                                    else if (str_wmn_st_code.equalsIgnoreCase(""))
                                        ec_stcd = str_old_wmn_st_code;
                                    else
                                        ec_stcd = str_wmn_st_code;
                                } else
                                    ec_stcd = "19";

                                if (str_wmn_dt_code.equalsIgnoreCase("Select"))
                                    ec_dtcd = "";
                                else if (str_wmn_dt_code.equalsIgnoreCase(""))
                                    ec_dtcd = str_old_wmn_dt_code;
                                else
                                    ec_dtcd = str_wmn_dt_code;

                                if (str_bk_ub_lvl.equalsIgnoreCase("Block")) {//block
                                    if (str_wmn_vl_code.equalsIgnoreCase(""))
                                        ec_vl_cd = str_old_wmn_vl_code;
                                    else
                                        ec_vl_cd = str_wmn_vl_code;
                                } else {
                                    ec_vl_cd = Utility.checkVal(checkDataOpposite(checkData(edtEcWmnRsWrd.getText().toString())));
                                }

                                // From here the two fields hold the old values when left empty, so
                                // any later use of them in this fragment sees the substituted
                                // codes.
                                if (str_bk_ub_lvl.equalsIgnoreCase(""))
                                    str_bk_ub_lvl = str_old_bk_ub_lvl;

                                if (str_wmn_bk_ub_code.equalsIgnoreCase("")) {
                                    str_wmn_bk_ub_code = str_old_wmn_bk_ub_code;
                                    System.out.println("str_wmn_bk_ub_code_ROOM = " + str_wmn_bk_ub_code);
                                }

                                // Argument order must match the parameter order of ecRegUpdate.
                                // Most values here skip Utility.checkVal, unlike the JSON.
                                ecRegUpdate(
                                        checkDataOpposite(checkData(edtEcSlNo.getText().toString())),
                                        checkDataOpposite(checkData(edtEcWmnNm.getText().toString())),
                                        checkDataOpposite(checkData(edtEcHusNm.getText().toString())),
                                        checkDataOpposite(checkData(edtEcWmnAdhrCrd.getText().toString())),
                                        checkDataOpposite(checkData(edtEcWmnAcntNum.getText().toString())),
                                        str_wmn_bank_name,
                                        str_wnm_aadhar_linked,
                                        checkDataOpposite(checkData(edtEcWmnBrnchNm.getText().toString())),
                                        checkDataOpposite(checkData(edtEcWmnIfscCd.getText().toString())),
                                        checkDataOpposite(checkData(edtEcHusAdhrCrd.getText().toString())),
                                        checkDataOpposite(checkData(edtEcHusAcntNum.getText().toString())),
                                        str_hus_bank_name,
                                        str_husb_aadhar_lnkd,
                                        checkDataOpposite(checkData(edtEcHusBrnchNm.getText().toString())),
                                        checkDataOpposite(checkData(edtEcHusIfscCd.getText().toString())),
                                        ec_stcd,
                                        ec_dtcd,
                                        str_bk_ub_lvl,
                                        str_wmn_bk_ub_code,
                                        ec_vl_cd,
                                        checkDataOpposite(checkData(edtEcAdd.getText().toString())),
                                        checkDataOpposite(checkData(edtEcAddPin.getText().toString())),
                                        whos_mobile,
                                        Utility.checkVal(checkDataOpposite(checkData(edtEcMbNo.getText().toString()))),
                                        Utility.getSavedDate(edtEcRegDate.getText().toString()),
                                        spnEcChldBrnMl.getSelectedItem().toString(),
                                        spnEcChldBrnFml.getSelectedItem().toString(),
                                        spnEcLvChldBrnMl.getSelectedItem().toString(),
                                        spnEcLvChldBrnFml.getSelectedItem().toString(),
                                        spnEcYngChldAgeYrs.getSelectedItem().toString(),
                                        spnEcYngChldAgeMnths.getSelectedItem().toString(),
                                        spnEcYngChldSex.getSelectedItem().toString(),
                                        str_infrtl_stat,
                                        spnEcInfrtleYs.getSelectedItem().toString(),
                                        str_inferlity,
                                        strUserId,
                                        checkDataOpposite(checkData(edtEcWmnCurAge.getText().toString())),
                                        checkDataOpposite(checkData(edtEcWmnMrgAge.getText().toString())),
                                        checkDataOpposite(checkData(edtEcHusCurAge.getText().toString())),
                                        checkDataOpposite(checkData(edtEcHusMrgAge.getText().toString())));

                                // The woman's name is copied, title-cased as sent in name_wom, to
                                // the related pregnancy, ANC, delivery and infant records. The
                                // ecRegUpdate call above receives it without title-casing.
                                pg1MotherNameUpdate(Utility.toTitleCase(checkDataOpposite(checkData(edtEcWmnNm.getText().toString()))));
                                pg2MotherNameUpdate(Utility.toTitleCase(checkDataOpposite(checkData(edtEcWmnNm.getText().toString()))));
                                ancMotherNameUpdate(Utility.toTitleCase(checkDataOpposite(checkData(edtEcWmnNm.getText().toString()))));
                                delvryMotherNameUpdate(Utility.toTitleCase(checkDataOpposite(checkData(edtEcWmnNm.getText().toString()))));
                                infDetlsMotherNameUpdate(Utility.toTitleCase(checkDataOpposite(checkData(edtEcWmnNm.getText().toString()))));
                                // Only the first pregnancy record gets the mobile owner and
                                // number.
                                pg1MobileUpdate(whos_mobile, Utility.checkVal(checkDataOpposite(checkData(edtEcMbNo.getText().toString()))));

                                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                alertDialog.setTitle("Information");
                                alertDialog.setIcon(R.drawable.info);
                                alertDialog.setMessage("Data successfully uploaded in the server.");

                                alertDialog.setCanceledOnTouchOutside(false);
                                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addEditEligibleCoupleRegFrag(true);
                                    }
                                });

                                alertDialog.show();
                            }
                            else if (str_resp_status.equalsIgnoreCase("data_exist")) {
                                dialog.dismiss();
                                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                alertDialog.setTitle("Information");
                                alertDialog.setIcon(R.drawable.info);
                                alertDialog.setMessage("File is already deleted.\nPlease Synchronize.\nMS ID: " + AppContext.MCT_ID);

                                alertDialog.setCanceledOnTouchOutside(false);
                                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addModulesFrag(true);
                                    }
                                });

                                alertDialog.show();
                            }
                        } catch (Exception ex) {
                            call.cancel();
                            dialog.dismiss();
                            AlertDialog dialog_error = new AlertDialog.Builder(getActivity()).create();

                            dialog_error.setCanceledOnTouchOutside(false);
                            dialog_error.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));

                            dialog_error.setButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    inter.addEditEligibleCoupleRegFrag(true);
                                }
                            });

                            dialog_error.show();
                        }
                    } else {
                        call.cancel();
                        dialog.dismiss();
                        AlertDialog dialog_error = new AlertDialog.Builder(getActivity()).create();

                        dialog_error.setCanceledOnTouchOutside(false);
                        dialog_error.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));

                        dialog_error.setButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                inter.addEditEligibleCoupleRegFrag(true);
                            }
                        });

                        dialog_error.show();
                    }
                }

                // Transport failures, such as timeouts or no connection, go to the modules screen
                // rather than the edit form.
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    call.cancel();
                    dialog.dismiss();
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setTitle("Error");
                    alertDialog.setMessage("MatriMa Server is not responding. Please try after sometime.");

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
        } catch (Exception ex) {
            ex.printStackTrace();
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), this.getClass().getName());
        }
    }


}
