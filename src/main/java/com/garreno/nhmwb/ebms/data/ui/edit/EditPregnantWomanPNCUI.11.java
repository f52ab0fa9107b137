package com.garreno.nhmwb.ebms.data.ui.edit;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.Spinner;
import androidx.fragment.app.Fragment;
import com.google.gson.JsonObject;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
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

/*
 * Validates the child and mother PNC edit forms and uploads the edited records to
 * the server, then updates the local database and shows the result to the user.
 */
public class EditPregnantWomanPNCUI extends Fragment {

    private EditText edtPncWeightOfInfnt,edtPncVisitDateC,edtPncVisitDateM,edtPncDeathDateC;
    private Spinner spnPncDeathC,spnPncPerdC;

    private ProgressDialog dialog = null;
    private String startTime, dateImei, fileId;
    private Context context;
    private HomeInterface inter;
    private String str_mct_ch_id, str_old_pnc_visit_date_c,str_pnc_period_code_c,str_old_pnc_visit_date_m,str_pnc_period_code_m;

    private String str_resp_status;
    private String pnc_period_c="";
    private String strUserId;


    /**
     * Checks the child PNC form in a fixed order and uploads only when every check passes. The
     * first failing check shows its toast and stops, so the user sees one message at a time.
     */
    private void validateDetailsPncC() {
        try {
            // When death is "Yes", only the death date is required. A filled date uploads at once,
            // without checking the period, visit date or weight below.
            if (spnPncDeathC.getSelectedItem().toString().equalsIgnoreCase("Yes")) {
                if (edtPncDeathDateC.getText().toString().equalsIgnoreCase("")) {
                    showToast("Please Enter Mother Death Date!");
                } else {
                    uploadDataWebPncC();
                }
            } else if (spnPncPerdC.getSelectedItemPosition() == 0) {
                showToast("Please Select PNC Period!");
            } else if (edtPncVisitDateC.getText().toString().equalsIgnoreCase("") ||
                        edtPncVisitDateC.getText().toString().equalsIgnoreCase("N/A")) {
                showToast("Please Enter Date of HBNC/PNC Visit!");
            } else if (edtPncWeightOfInfnt.getText().toString().equalsIgnoreCase("") ||
                        edtPncWeightOfInfnt.getText().toString().equalsIgnoreCase("N/A")) {
                showToast("Please Enter Weight of Infant(Kg)!");
            } else if (spnPncDeathC.getSelectedItem().toString().equalsIgnoreCase("Yes") &&
                        edtPncDeathDateC.getText().toString().equalsIgnoreCase("")) {
                showToast("Please Enter Infant Death Date!");
            } else {
                uploadDataWebPncC();
            }
        } catch (Exception e) {

            System.out.println("ERROR : " + e.getMessage());
            // Any exception here is printed and written to the log file using the line number of
            // its top stack frame. The user gets no toast in that case.
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Sends the edited mother PNC visit to the server. It then updates the local record and shows
     * a dialog for the server's status.
     */
    private void uploadDataWebPncM() {
        startTime = getFileName();
        AppContext.FILE_NAME = startTime;
        // A non-null dateImei wins over the file name just generated. The generated name is only a
        // fallback for the split below.
        String strImeiDate = dateImei != null ? dateImei : AppContext.FILE_NAME;
        // The source is split on underscores into IMEI, date and time. For example "A_B_C" gives
        // obj_imei "A", obj_date "B" and obj_time "C". This runs before the try block, so a value
        // with fewer than two underscores throws StringIndexOutOfBoundsException to the caller.
        String objImei = strImeiDate.substring(0, strImeiDate.indexOf("_"));
        String tmpDate = strImeiDate.substring(strImeiDate.indexOf("_") + 1, strImeiDate.length());
        String objDate = tmpDate.substring(0, tmpDate.indexOf("_"));
        String tmpTime = tmpDate.substring(tmpDate.indexOf("_") + 1, tmpDate.length());
        // The time part is everything after the second underscore. So "A_B_C_D" gives obj_time
        // "C_D".
        String objTime = tmpTime.substring(0, tmpTime.length());

        try {

            JsonObject json = new JsonObject();
            json.addProperty("app_ver", getResources().getString(R.string.app_version));
            json.addProperty("file_id", fileId);
            json.addProperty("obj_dt", objDate);
            json.addProperty("obj_time", objTime);
            json.addProperty("obj_imei", objImei);

            json.addProperty("pnc_dt", Utility.getSavedDate(edtPncVisitDateM.getText().toString()));
            json.addProperty("mct_id", AppContext.MCT_ID);
            // The old visit date and the period code are sent alongside the new date.
            json.addProperty("pnc_dt_old", str_old_pnc_visit_date_m);
            json.addProperty("pnc_period", str_pnc_period_code_m);
            json.addProperty("user_code", strUserId);

            System.out.println("pnc_m_edit_Json: " + json.toString());
            // The progress dialog can be closed with Back but not by touching outside it. Every
            // response branch below dismisses it.
            dialog = new ProgressDialog(getActivity());
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            dialog.setMessage("Please Wait...");
            dialog.show();

            Call<ResponseBody> call = RetrofitClient.getClient
                    (2, false).create(ApiInterface.class).
                    callPwPncUpload("https://ebms.example/ebms/mobile/pw.pncEdit", json.toString());
            System.out.println("PNC Mother URL: " + "https://ebms.example/ebms/mobile/pw.pncEdit");

            call.enqueue(new Callback<ResponseBody>() {
                @Override

                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response != null && response.body() != null) {
                        try {
                            // The body can be read as a string only once, so it is parsed here a
                            // single time.
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            // A parse failure is swallowed and str_resp_status keeps its previous
                            // value. If it is still null, the check below throws and the catch
                            // shows the generic error dialog.
                            str_resp_status = jsonObject.getString("status");
                            System.out.println("1.... " + str_resp_status);
                        } catch (Exception e) {

                        }

                        try {
                            // "error", "error_json" and "error_exception" all get the same message
                            // layout and return the user to the edit screen.
                            if (str_resp_status.equalsIgnoreCase("error") || str_resp_status.equalsIgnoreCase
                                    ("error_json") || str_resp_status.equalsIgnoreCase("error_exception")) {
                                call.cancel();
                                dialog.dismiss();
                                AlertDialog noApp = new AlertDialog.Builder(getActivity()).create();
                                noApp.setCanceledOnTouchOutside(false);
                                noApp.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                                noApp.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addEditPregnantWomanPNCFrag(true);
                                    }
                                });
                                noApp.show();

                            } else if (str_resp_status.equalsIgnoreCase("old_apk")) {
                                call.cancel();
                                dialog.dismiss();
                                AlertDialog noApp = new AlertDialog.Builder(getActivity()).create();
                                noApp.setTitle("Error");
                                noApp.setMessage("Please update your application from Google PlayStore!");
                                noApp.setCanceledOnTouchOutside(false);
                                noApp.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addEditPregnantWomanPNCFrag(true);
                                    }
                                });
                                noApp.show();

                            } else if (str_resp_status.equalsIgnoreCase("done")) {
                                call.cancel();
                                dialog.dismiss();
                                // The local record changes only after the server answers "done".
                                // It is keyed by AppContext.MCT_ID with the converted visit date,
                                // user code and period code. The success dialog appears without
                                // waiting for this update to finish.
                                pncMotherUpdate(Utility.getSavedDate(edtPncVisitDateM.getText().toString()), strUserId, str_pnc_period_code_m);
                                AlertDialog noApp = new AlertDialog.Builder(getActivity()).create();
                                noApp.setTitle("Information");
                                noApp.setIcon(R.drawable.info);
                                noApp.setMessage("File successfully uploaded in the server.");
                                noApp.setCanceledOnTouchOutside(false);
                                noApp.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addEditPregnantWomanPNCFrag(true);
                                    }
                                });
                                noApp.show();

                            } else if (str_resp_status.equalsIgnoreCase("data_exist")) {
                                dialog.dismiss();
                                AlertDialog noApp = new AlertDialog.Builder(getActivity()).create();
                                noApp.setTitle("Information");
                                noApp.setIcon(R.drawable.info);
                                noApp.setMessage("File is already deleted.\nPlease Synchronize.\nMS ID: " + AppContext.MCT_ID);
                                noApp.setCanceledOnTouchOutside(false);
                                noApp.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addModulesFrag(true);
                                    }
                                });
                                noApp.show();
                            }
                        } catch (Exception e) {
                            call.cancel();
                            dialog.dismiss();
                            AlertDialog noApp = new AlertDialog.Builder(getActivity()).create();
                            noApp.setCanceledOnTouchOutside(false);
                            noApp.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                            noApp.setButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    inter.addEditPregnantWomanPNCFrag(true);
                                }
                            });
                            noApp.show();
                        }
                    } else {
                        call.cancel();
                        dialog.dismiss();
                        AlertDialog noApp = new AlertDialog.Builder(getActivity()).create();
                        noApp.setCanceledOnTouchOutside(false);
                        noApp.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                        noApp.setButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                inter.addEditPregnantWomanPNCFrag(true);
                            }
                        });
                        noApp.show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    call.cancel();
                    dialog.dismiss();
                    AlertDialog noApp = new AlertDialog.Builder(getActivity()).create();
                    noApp.setCanceledOnTouchOutside(false);
                    noApp.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                    noApp.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            inter.addEditPregnantWomanPNCFrag(true);
                        }
                    });
                    noApp.show();
                }

            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void pncMotherUpdate(String pnc_dt, String usr_cd,String pp_id) {
        System.out.println("PNC_EDIT = "+AppContext.MCT_ID+" , "+pnc_dt+" , "+usr_cd+" , "+pp_id);
        try {
            // The task's result is ignored and onPostExecute does nothing, so callers cannot tell
            // when the update has finished.
            AsyncTask<Context, Void, Void> execute = new AsyncTask<Context, Void, Void>() {

                @Override
                protected Void doInBackground(Context... params) {
                    DataClient.getInstance(getContext()).getAppDatabase().pWPNCDao().
                            getPNCmotherUpdateEdit(AppContext.MCT_ID,pnc_dt, usr_cd,pp_id);
                    return null;
                }

                protected void onPostExecute(Void result) {
                    super.onPostExecute(result);

                }
            }.execute(context);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }
    @SuppressLint("StaticFieldLeak")
    private void pncChildUpdate(String mct_ch_id,String pnc_dt, String usr_cd,String pp_id) {
        try {
            AsyncTask<Context, Void, Void> execute = new AsyncTask<Context, Void, Void>() {

                @Override
                protected Void doInBackground(Context... params) {
                    DataClient.getInstance(getContext()).getAppDatabase().pWPNCinfantDao().
                            getPNCchildUpdateEdit(mct_ch_id,pnc_dt, usr_cd,pp_id);
                    return null;
                }

                @Override
                protected void onPostExecute(Void result) {
                    super.onPostExecute(result);

                }
            }.execute(context);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }

    }
    /**
     * Sends the edited child PNC visit to the server, with the same IMEI, date and time fields as
     * the mother upload. It then updates the local record and shows a dialog for the server's
     * status.
     */
    private void uploadDataWebPncC() {
        System.out.println("uploadDataWebPncC......");

        startTime = getFileName();
        AppContext.FILE_NAME = startTime;
        // This is the same precedence and underscore split as the mother upload. Here a malformed
        // value is caught by validateDetailsPncC, which called this method.
        String strImeiDate = dateImei != null ? dateImei : AppContext.FILE_NAME;
        String objImei = strImeiDate.substring(0, strImeiDate.indexOf("_"));
        String tmpDate = strImeiDate.substring(strImeiDate.indexOf("_") + 1, strImeiDate.length());
        String objDate = tmpDate.substring(0, tmpDate.indexOf("_"));
        String tmpTime = tmpDate.substring(tmpDate.indexOf("_") + 1, tmpDate.length());
        String objTime = tmpTime.substring(0, tmpTime.length());

        try {
            JsonObject json = new JsonObject();
            json.addProperty("app_ver", getResources().getString(R.string.app_version));
            json.addProperty("file_id", fileId);
            json.addProperty("obj_dt", objDate);
            json.addProperty("obj_time", objTime);
            json.addProperty("obj_imei", objImei);

            json.addProperty("pnc_dt", Utility.getSavedDate(edtPncVisitDateC.getText().toString()));
            // A 10-character id is sent as is. Any other id is cut before its first "(", so
            // "1234567890(2)" becomes "1234567890". An id of another length without "(" throws
            // inside the try and is only logged.
            if (str_mct_ch_id.length() == 10) {
                json.addProperty("mct_ch_id", str_mct_ch_id);
            } else {
                json.addProperty("mct_ch_id", str_mct_ch_id.substring(0, str_mct_ch_id.indexOf("(")));
            }
            json.addProperty("pnc_dt_old",str_old_pnc_visit_date_c);
            // The printed pnc_period_c is not the value sent. The pnc_period field comes from
            // str_pnc_period_code_c.
            System.out.println("pnc_period c = "+pnc_period_c);
            json.addProperty("pnc_period",str_pnc_period_code_c);
            json.addProperty("user_code", strUserId);
            System.out.println("pnc_inf_Json: " + json.toString());
            dialog = new ProgressDialog(getActivity());
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            dialog.setMessage("Please Wait...");
            dialog.show();

            Call<ResponseBody> call = RetrofitClient.getClient
                    (2, false).create(ApiInterface.class).
                    callPwPncInfantUpload("https://ebms.example/ebms/mobile/pw.pncInfantEdit", json.toString());
            System.out.println("PNC Infant URL: " + "https://ebms.example/ebms/mobile/pw.pncInfantEdit");

            call.enqueue(new Callback<ResponseBody>() {
                @Override

                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    if (response != null && response.body() != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            str_resp_status = jsonObject.getString("status");
                            System.out.println("1.... " + str_resp_status);
                        } catch (Exception e) {

                        }

                        try {

                            if (str_resp_status.equalsIgnoreCase("error") || str_resp_status.equalsIgnoreCase
                                    ("error_json") || str_resp_status.equalsIgnoreCase("error_exception")) {
                                call.cancel();
                                dialog.dismiss();
                                AlertDialog noApp = new AlertDialog.Builder(getActivity()).create();
                                noApp.setCanceledOnTouchOutside(false);
                                noApp.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                                noApp.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        // On error and old_apk the child flow opens
                                        // addPregnantWomanPNCFrag. On success and failures it
                                        // returns to the edit screen.
                                        inter.addPregnantWomanPNCFrag(true);
                                    }
                                });
                                noApp.show();

                            } else if (str_resp_status.equalsIgnoreCase("old_apk")) {
                                call.cancel();
                                dialog.dismiss();
                                AlertDialog noApp = new AlertDialog.Builder(getActivity()).create();
                                noApp.setTitle("Error");
                                noApp.setMessage("Please update your application from Google PlayStore!");
                                noApp.setCanceledOnTouchOutside(false);
                                noApp.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addPregnantWomanPNCFrag(true);
                                    }
                                });
                                noApp.show();

                            } else if (str_resp_status.equalsIgnoreCase("done")) {
                                call.cancel();
                                dialog.dismiss();
                                // The local update receives str_mct_ch_id as stored, not the
                                // trimmed id sent to the server.
                                pncChildUpdate(str_mct_ch_id,Utility.getSavedDate(edtPncVisitDateC.getText().toString()), strUserId,str_pnc_period_code_c);
                                AlertDialog noApp = new AlertDialog.Builder(getActivity()).create();
                                noApp.setTitle("Information");
                                noApp.setIcon(R.drawable.info);
                                noApp.setMessage("File successfully uploaded in the server.");
                                noApp.setCanceledOnTouchOutside(false);
                                noApp.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addEditPregnantWomanPNCFrag(true);
                                    }
                                });
                                noApp.show();
                            }
                        } catch (Exception e) {
                            call.cancel();
                            dialog.dismiss();
                            AlertDialog noApp = new AlertDialog.Builder(getActivity()).create();
                            noApp.setCanceledOnTouchOutside(false);
                            noApp.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                            noApp.setButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    inter.addEditPregnantWomanPNCFrag(true);
                                }
                            });
                            noApp.show();
                        }

                    } else {
                        call.cancel();
                        dialog.dismiss();
                        AlertDialog noApp = new AlertDialog.Builder(getActivity()).create();
                        noApp.setCanceledOnTouchOutside(false);
                        noApp.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                        noApp.setButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                inter.addEditPregnantWomanPNCFrag(true);
                            }
                        });
                        noApp.show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    call.cancel();
                    dialog.dismiss();
                    AlertDialog noApp = new AlertDialog.Builder(getActivity()).create();
                    noApp.setCanceledOnTouchOutside(false);
                    noApp.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                    noApp.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            inter.addEditPregnantWomanPNCFrag(true);
                        }
                    });
                    noApp.show();
                }

            });

        } catch (Exception e) {

            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }
}
