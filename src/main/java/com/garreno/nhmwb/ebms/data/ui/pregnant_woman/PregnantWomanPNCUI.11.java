package com.garreno.nhmwb.ebms.data.ui.pregnant_woman;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNCinfant;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PregnantWomanPNCUI extends Fragment {
    private String dateImei;
    private String fileId;

    private Context context;
    /**
     * 0-based index of the page that addPage shows, set by the p1 to p6 buttons.
     */
    private int count = 0;
    private ProgressDialog dialog = null;

    private String bk_code_sp = "";
    private String sc_name_sp = "";
    private String anm_code_sp = "";
    private String anm_name_sp = "";
    private String vill_code = "";
    private String asha_name = "";
    private String str_pnc_asha_code;
    private String str_mct_ch_id;
    private String str_pnc_vl_code;

    private void updateRchStatusEcReg(final String strRCH) {
        try {
            new AsyncTask<Context, Void, Void>() {
                @Override
                protected Void doInBackground(Context... arg0) {
                    DataClient.getInstance(getContext()).getAppDatabase()
                            .ecRegistrationDao().getEc2RchStatusUpdate(AppContext.MCT_ID, strRCH);

                    return null;
                }

                @Override
                protected void onPostExecute(Void v) {
                    super.onPostExecute(v);
                }

            }.execute(context);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            // The recorded line number comes from the top stack frame of the exception.
            createExceptionFile(e.getStackTrace()[0]
                    .getLineNumber(), e, getLogFileName(), this.getClass()
                    .getName());
        }
    }


    private void updateRchStatusInfantDetls(final String strRCH) {
        System.out.println("updateRchStatusInfantDetls "+strRCH+" , "+AppContext.MCT_ID+" , "+AppContext.MCT_CHILD_ID+" , "+str_mct_ch_id);

        try {
            new AsyncTask<Context, Void, Void>() {
                @Override
                protected Void doInBackground(Context... arg0) {
                    DataClient.getInstance(getContext()).getAppDatabase().pWInfantDetailsDao()
                            .getInfantDetlsRchStatusUpdate(AppContext.MCT_ID, str_mct_ch_id,strRCH);
                    return null;
                }

                @Override
                protected void onPostExecute(Void v) {
                    super.onPostExecute(v);
                }

            }.execute(context);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0]
                    .getLineNumber(), e, getLogFileName(), this.getClass()
                    .getName());
        }
    }


    private void insertLocalDbM(final JsonObject modelAncJson1, final String obj_dt,
                                final String obj_tm, final String obj_imei, final String updStatus) {
        try {
            JsonObject object = new Gson().fromJson(modelAncJson1, JsonObject.class);
            final List<PWPNC> lstPWPNC = new ArrayList<>();
            PWPNC pwpnc = new PWPNC();

            // Each get(...).getAsString() throws if the key is absent or JSON null. The catch then
            // logs it and no PNC row is inserted, so every key read here must be in the JSON.
            pwpnc.setMct_id(object.get("mct_id").getAsString());
            pwpnc.setSl_no(object.get("sl_no").getAsString());
            pwpnc.setPreg_reg_dt(object.get("preg_reg_dt").getAsString());
            pwpnc.setFin_yr_delv(object.get("fin_yr_delv").getAsString());
            pwpnc.setDelv_dt(object.get("delv_dt").getAsString());
            pwpnc.setAnm_id(object.get("anm_id").getAsString());
            pwpnc.setAnm_name(anm_name_sp);
            // The mother's row takes its ASHA id from str_pnc_asha_code and its village code from
            // str_pnc_vl_code, not from the JSON. Both must be set before this runs.
            pwpnc.setAsha_id(str_pnc_asha_code);
            pwpnc.setAsha_name(asha_name);
            pwpnc.setPp_id(object.get("pnc_period").getAsString());
            pwpnc.setPnc_dt(object.get("pnc_dt").getAsString());

            pwpnc.setPnc_ifa_tab(object.get("pnc_ifa_tab").getAsString());
            pwpnc.setPnc_cal_tab(object.get("pnc_cal_tab").getAsString());
            pwpnc.setPpc_id(object.get("pnc_ppc_method").getAsString());
            pwpnc.setPnc_ppc_method_oth(object.get("pnc_ppc_method_oth").getAsString());
            pwpnc.setMds_id(object.get("pnc_m_dang_sign").getAsString());
            pwpnc.setPnc_m_dang_sign_oth(object.get("pnc_m_dang_sign_oth").getAsString());
            pwpnc.setPnc_ref_faci(object.get("pnc_ref_faci").getAsString());
            pwpnc.setPnc_ref_place(object.get("pnc_ref_place").getAsString());
            pwpnc.setPnc_ref_place_oth(object.get("pnc_ref_place_oth").getAsString());
            pwpnc.setPnc_m_death(object.get("pnc_m_death").getAsString());
            pwpnc.setPnc_m_death_pcause(object.get("pnc_m_death_pcause").getAsString());
            pwpnc.setPnc_m_death_pcause_oth(object.get("pnc_m_death_pcause_oth").getAsString());
            pwpnc.setDth_det(object.get("pnc_m_death_dt").getAsString());
            pwpnc.setPnc_m_death_place(object.get("pnc_m_death_place").getAsString());
            pwpnc.setPnc_remarks(object.get("pnc_remarks").getAsString());

            pwpnc.setSid(object.get("sid").getAsString());
            pwpnc.setSc_nm_e(sc_name_sp);
            pwpnc.setMdds_code(str_pnc_vl_code);
            pwpnc.setCn_bk_code(bk_code_sp);
            pwpnc.setUsr_cd(object.get("user_code").getAsString());
            // Mother PNC rows are written with RCH status "MP"; infant rows use "CP".
            pwpnc.setRch_stat("MP");
            pwpnc.setUpd_stat(updStatus);
            pwpnc.setApp_ver(getResources().getString(R.string.app_version));
            // fileId is whatever getFileName last set. It stays null if getFileName has not run
            // yet.
            pwpnc.setFile_id(fileId);
            // The time arrives in the HH-mm-ss style used by getFileName, so "14-05-09" is stored
            // as "14:05:09" after the date and a space.
            pwpnc.setObj_dt_tm(obj_dt+" "+obj_tm.replace("-", ":"));
            pwpnc.setObj_imei(obj_imei);

            lstPWPNC.add(pwpnc);

            new AsyncTask<Context, Void, Void>() {
                @Override
                protected Void doInBackground(Context... arg0) {
                    DataClient.getInstance(getContext()).getAppDatabase().pWPNCDao().insertAll(lstPWPNC);
                    return null;
                }

                @Override
                protected void onPostExecute(Void v) {
                    super.onPostExecute(v);
                }

            }.execute(context);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0]
                    .getLineNumber(), e, getLogFileName(), this.getClass()
                    .getName());
        }
    }


    private void insertLocalDbC(final JsonObject modelAncJson1, final String obj_dt,
                                final String obj_tm, final String obj_imei, final String updStatus) {
        try {
            System.out.println("insertLocalDbC....");
            JsonObject object = new Gson().fromJson(modelAncJson1, JsonObject.class);
            final List<PWPNCinfant> lstPWPNCinfant = new ArrayList<>();
            PWPNCinfant pwPNCinfant = new PWPNCinfant();

            pwPNCinfant.setMct_id(object.get("mct_id").getAsString());
            pwPNCinfant.setMct_ch_id(object.get("mct_ch_id").getAsString());
            pwPNCinfant.setSl_no(object.get("sl_no").getAsString());
            pwPNCinfant.setSid(object.get("sid").getAsString());
            // Unlike the mother's row, the infant row takes its village code from vill_code and
            // its ASHA id from the JSON.
            pwPNCinfant.setMdds_code(vill_code);
            pwPNCinfant.setCn_bk_code(bk_code_sp);
            pwPNCinfant.setAnm_id(object.get("anm_id").getAsString());
            pwPNCinfant.setAnm_name(anm_name_sp);
            pwPNCinfant.setAsha_id(object.get("asha_id").getAsString());
            pwPNCinfant.setAsha_name(asha_name);

            pwPNCinfant.setPp_id(object.get("pnc_period").getAsString());
            pwPNCinfant.setPnc_dt(object.get("pnc_dt").getAsString());
            pwPNCinfant.setWgt_kg(object.get("wgt_kg").getAsString());
            pwPNCinfant.setInf_feaver(object.get("inf_feaver").getAsString());
            pwPNCinfant.setInf_dang_sgn(object.get("inf_dang_sgn").getAsString());
            pwPNCinfant.setInf_dang_sgn_oth(object.get("inf_dang_sgn_oth").getAsString());

            pwPNCinfant.setRef_faci(object.get("pnc_ref_faci").getAsString());
            pwPNCinfant.setPnc_ref_place(object.get("pnc_ref_place").getAsString());
            pwPNCinfant.setRef_faci_oth(object.get("pnc_ref_place_oth").getAsString());
            pwPNCinfant.setInf_dth(object.get("inf_dth").getAsString());
            pwPNCinfant.setInf_dth_dt(object.get("dth_dt").getAsString());
            pwPNCinfant.setInf_dth_cs(object.get("dth_cs").getAsString());
            pwPNCinfant.setInf_dth_cs_oth(object.get("dth_cs_oth").getAsString());
            pwPNCinfant.setPlace_dth(object.get("dth_plc").getAsString());
            pwPNCinfant.setPnc_remarks(object.get("pnc_remarks").getAsString());


            pwPNCinfant.setSc_nm_e(sc_name_sp);
            pwPNCinfant.setUsr_cd(object.get("user_code").getAsString());
            pwPNCinfant.setRch_stat("CP");
            pwPNCinfant.setUpd_stat(updStatus);
            pwPNCinfant.setApp_ver(getResources().getString(R.string.app_version));
            pwPNCinfant.setFile_id(fileId);
            pwPNCinfant.setObj_dt_tm(obj_dt+" "+obj_tm.replace("-", ":"));
            pwPNCinfant.setObj_imei(obj_imei);

            lstPWPNCinfant.add(pwPNCinfant);

            new AsyncTask<Context, Void, Void>() {
                @Override
                protected Void doInBackground(Context... arg0) {
                    DataClient.getInstance(getContext()).getAppDatabase().pWPNCinfantDao().insertAll(lstPWPNCinfant);
                    return null;
                }

                @Override
                protected void onPostExecute(Void v) {
                    super.onPostExecute(v);
                }

            }.execute(context);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0]
                    .getLineNumber(), e, getLogFileName(), this.getClass()
                    .getName());
        }
    }


    private String getFileName() {
        try {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
            String intImeiNo;
            try {
                TelephonyManager TelephonyMgr = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                // getDeviceId throws SecurityException when the phone-state permission is not
                // granted, which lands in the fallback below.
                intImeiNo = TelephonyMgr.getDeviceId();
            } catch (Exception e) {
                System.out.println("IMEI ERROR = " + e.getMessage());
                // The fallback id is "11111" followed by the ANM mobile number, so the name still
                // carries a per-worker part.
                intImeiNo = "11111" + AppContext.ANM_MOBILE_NO;
            }
            // fileId is stored with each record inserted by insertLocalDbM and insertLocalDbC, so
            // this must run before them. Both ids have the form id_yyyy-MM-dd_HH-mm-ss.
            fileId = intImeiNo + "_" + df.format(c.getTime());
            dateImei = intImeiNo + "_" + df.format(c.getTime());
            return dateImei;
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0]
                    .getLineNumber(), e, getLogFileName(), this.getClass()
                    .getName());
            // On failure fileId and dateImei keep their previous values.
            return null;
        }
    }


    private void addListenerToPageBtn()
    {
        try
        {
            LinearLayout btnLay = (LinearLayout) getView().findViewById(R.id.btnLay);
            LinearLayout page1 = (LinearLayout) getView().findViewById(R.id.page);
            getPageBtn(R.id.p1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0)
                {
                    count = 0;
                }
            });
            getPageBtn(R.id.p2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0)
                {
                    count = 1;
                }
            });

            getPageBtn(R.id.p3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0)
                {
                    count = 2;
                }
            });

            getPageBtn(R.id.p4).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0)
                {
                    count = 3;
                }
            });

            getPageBtn(R.id.p5).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View arg0)
                {
                    count = 4;
                }
            });

            getPageBtn(R.id.p6).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View arg0)
                {
                    count = 5;
                    arg0.setBackgroundResource(R.drawable.bg_button_border);
                    getView().findViewById(R.id.p1).setBackgroundResource(R.drawable.bg_button_pressed);
                    getView().findViewById(R.id.p2).setBackgroundResource(R.drawable.bg_button_pressed);
                    getView().findViewById(R.id.p3).setBackgroundResource(R.drawable.bg_button_pressed);
                    getView().findViewById(R.id.p4).setBackgroundResource(R.drawable.bg_button_pressed);
                    getView().findViewById(R.id.p5).setBackgroundResource(R.drawable.bg_button_pressed);
                }
            });
        }
        catch (Exception e)
        {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0]
                    .getLineNumber(), e, getLogFileName(), this.getClass()
                    .getName());
        }
    }

    private LinearLayout getMainLay(){
        return (LinearLayout) getView().findViewById(R.id.mainLay);
    }

    private void addPage(){
        for(int i=0; i <getMainLay().getChildCount(); i++){
            getMainLay().getChildAt(i).setVisibility(View.GONE);
        }
        // count is a 0-based child index, and p1 to p6 set it to 0 to 5. mainLay therefore needs
        // at least six children, or getChildAt returns null.
        getMainLay().getChildAt(count).setVisibility(View.VISIBLE);
    }

    private Button getPageBtn(int id){
        return (Button) getView().findViewById(id);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private boolean checkAutoDateTime() {
        boolean isAutoTimeEnabled = false;
        // Settings.Global holds AUTO_TIME from API 17; older versions read it from
        // Settings.System.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // The dialog does not block, so this returns false at once while it is shown. Callers
            // must stop here and let the user retry after changing the setting.
            if (Settings.Global.getInt(getActivity().getContentResolver(), Settings.Global.AUTO_TIME, 0) == 0) {
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setTitle("Error");
                alertDialog.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
                alertDialog.setButton("Settings", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                        dialog.cancel();
                    }
                });
                alertDialog.setButton2("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                alertDialog.show();
            }
            else{
                isAutoTimeEnabled = true;
            }
        } else {
            //noinspection deprecation
            if (Settings.System.getInt(getActivity().getContentResolver(), Settings.System.AUTO_TIME, 0) == 0) {

                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setTitle("Error");
                alertDialog.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
                alertDialog.setButton("Settings", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                        dialog.cancel();
                    }
                });
                alertDialog.setButton2("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                alertDialog.show();
            } else {
                isAutoTimeEnabled = true;
            }
        }
        return isAutoTimeEnabled;
    }



    private String checkData(String data){
        // The pattern is literal, so only the exact sequence //' is removed; for example, "a//'b"
        // becomes "ab".
        data = data.replaceAll("//'", "");
        return data;
    }


    private String checkDataOpposite(String data){
        // To check "\"
        data = data.replaceAll("\\\\", "");
        return data;
    }



    public class MyAdapter extends ArrayAdapter<String>
    {
        String[] spinnerLabels;

        public MyAdapter(Context ctx, int txtViewResourceId,String[] objects)
        {
            super(ctx, txtViewResourceId, objects);
            // Labels are read by position, so this array must be the same one passed to super.
            spinnerLabels = objects;
        }

        @Override
        public View getDropDownView(int position, View cnvtView, ViewGroup prnt)
        {
            return getCustomView(position, cnvtView, prnt);
        }
        @Override
        public View getView(int pos, View cnvtView, ViewGroup prnt)
        {
            return getCustomView(pos, cnvtView, prnt);
        }
        /**
         * A new row view is inflated on every call and convertView is not reused. The same layout
         * serves both the closed spinner and its drop-down.
         */
        public View getCustomView(int position, View convertView,ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            View mySpinner = inflater.inflate(R.layout.custom, parent, false);
            TextView main_text = (TextView) mySpinner .findViewById(R.id.tvLanguage);
            main_text.setText(spinnerLabels[position]);
            main_text.setTextSize(16);
            main_text.setTextColor(Color.BLACK);

            return mySpinner;
        }
    }


    private void decimalPtChecking(EditText editText, int digtBeforeDeci, int digtAfterDeci){
        try {
            InputFilter filter = new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                                           int dend) {
                    StringBuilder result = new StringBuilder(dest);
                    result.replace(dstart, dend, source.subSequence(start, end).toString());
                    // The whole text as it would be after this edit is tested, not just the typed
                    // characters. With 3 digits before and 2 after the point, "123.45" and ".5"
                    // pass, while "1234", "05" and "1.234" fail. digtBeforeDeci must be at least
                    // 1, or the pattern gets a "{0,-1}" quantifier and throws when the user types.
                    if (!result.toString().matches("(([1-9]{1})([0-9]{0,"+(digtBeforeDeci-1)+"})?)?(\\" + "." + "[0-9]{0,"+digtAfterDeci+"})?"))
                    {
                        // An edit with an empty source is a deletion; returning the removed span
                        // puts it back, so deleting the "1" from "105" is refused because "05"
                        // would not match.
                        if(source.length()==0) {
                            return dest.subSequence(dstart, dend);
                        }
                        // An empty string drops the typed characters, while returning null below
                        // keeps the edit as typed.
                        return "";
                    }
                    return null;
                }
            };
            // This replaces every filter already on the field, such as a length limit.
            editText.setFilters(new InputFilter[] { filter });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0]
                    .getLineNumber(), e, getLogFileName(), this.getClass()
                    .getName());
        }
    }


    public void showToast(final String message)
    {
        try
        {
            // If the fragment is detached, getActivity() is null. The exception is then only
            // logged and no toast appears.
            final Toast toast = Toast.makeText(getActivity().getApplicationContext(), message, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
        catch (Exception e)
        {
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(), this.getClass().getName());			}
    }



    private String getLogFileName(){
        try {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
            String intImeiNo;
            try {
                TelephonyManager TelephonyMgr = (TelephonyManager)getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                intImeiNo = TelephonyMgr.getDeviceId();
            } catch (Exception e) {
                System.out.println("IMEI ERROR = " + e.getMessage());
                intImeiNo = "11111" + AppContext.ANM_MOBILE_NO;
            }
            // One log file per device, ANM code and day, in the form id_anmcode_dd-MM-yyyy. Errors
            // from the same day go into the same file.
            String strLogFileName = intImeiNo + "_"+anm_code_sp+"_" + df.format(c.getTime());
            return strLogFileName;
        } catch (Exception e) {
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(), this.getClass().getName());		}
        return null;
    }


    private void createExceptionFile(int intLineNo, Exception error,String strFileName,String clsName)
    {
        PrintWriter writer = null;
        try {
            System.err.println("intLineNo = "+intLineNo);
            // Opened in append mode, so earlier entries are kept. The writer is closed in finally
            // even if a print fails.
            writer = new PrintWriter(new BufferedWriter(new FileWriter(Utility.getRTDASPathsuper()+strFileName+".txt", true)));
            writer.println("\n------------------------"+Utility.getTime1()+"------------------------");
            writer.println("Class Name : "+clsName+"\nLine No : "+intLineNo+"\nError : "+error);
        } catch (IOException e) {
            System.err.println("here in exception "+e);
        }finally {
            if (writer != null)
                writer.close();
        }
    }
}
