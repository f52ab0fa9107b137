/*
 * A started service that fetches notification messages for the sub-center code in shared
 * preferences, at most once per recorded date. onStartCommand checks connectivity, then
 * dataExistCheck looks in mst_notification for today's date. If that date is absent, the table is
 * reset to today's date and getNotiDataFromWeb posts to the regular notification URL, then to the
 * type B URL. Each response is a bracketed text list split on quote-comma-quote, and the second
 * field of each record becomes a notification through NotificationUtil or TypeBNotificationUtil.
 * The type B handler also stores its id and message in AppContext and stops the service. Without a
 * network, or once today's fetch is recorded, the service stops at once.
 */
package com.garreno.nhmwb.ebms.data.ui.service;

import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.datamanager.UserDataHelper;
import com.garreno.nhmwb.ebms.data.ui.notification.NotificationUtil;
import com.garreno.nhmwb.ebms.data.ui.notification.TypeBNotificationUtil;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.apache.http.Header;
import org.json.JSONObject;

public class DataEditStatusService extends Service {

    /**
     * Filled only by the JSON callback in getNotiDataFromWeb_1; the text-list path never writes
     * them.
     */
    private String str_resp_status = null, msg = null, noti_yn = null, freq = null;

    /**
     * str_sc_code is read from shared preferences on every start and passed to both requests.
     */
    private String str_sc_code = "", str_sc_code_frm_db = "", str_msg = "", str_usr_nm = "";
    private String[][] arr_noti = null;
    Timer timer;
    TimerTask timerTask;
    String TAG = "Timers";
    int Your_X_SECS = 5;

    @Override
    public void onCreate() {
        super.onCreate();
        System.out.println("onCreate..........");

    }

    private Runnable runnable = new Runnable() {
        public void run() {
        }
    };

    /**
     * True only when there is an active network that reports itself connected; null means no
     * active network.
     */
    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        Log.d("Service Starts", "Service Started");
        System.out.println("Service_Starts");


        // An empty string is used when no sc_id was stored, and that empty code is still sent to
        // the server.
        str_sc_code = getSharedPreferences("Preferences", MODE_PRIVATE).getString("sc_id", "");
        System.out.println("shared_str_sc_code = " + str_sc_code);

        System.out.println("net_check = " + isNetworkAvailable(getApplicationContext()));
        if ((isNetworkAvailable(getApplicationContext()))) {
            // dataExistCheck runs here for the log and again for the branch; both runs read the
            // same table.
            System.out.println("dataExistCheck....." + dataExistCheck());
            // notifications are fetched only once per day
            if ((dataExistCheck())) {
                System.out.println("IF.....");
                UserDataHelper helper = new UserDataHelper(this);
                // Deleting first keeps mst_notification at a single row, holding the date of the
                // latest fetch.
                helper.deleteData("delete from mst_notification");
                ContentValues values = new ContentValues();
                // Must be the same value dataExistCheck compares with, or the daily check would
                // never match.
                values.put("noti_dt", Utility.getReversedDate());
                helper.insertData(values, "mst_notification");
                // The date is stored before the requests are sent, so if they fail, no new fetch
                // happens until getReversedDate returns a different value.
                getNotiDataFromWeb(str_sc_code);
                values.clear();
                // Closing the helper right after queuing the request is fine because the async
                // callbacks never use it.
                helper.close();
            } else {
                System.out.println("ELSE.....");
                stopService();
            }

        } else {
            System.out.println("stopService........");
            Toast.makeText(getApplicationContext(), "No Internet Connection Available. Please try again later.",
                    Toast.LENGTH_LONG).show();
            stopService();
        }


        // With START_STICKY the system may recreate the service after killing it; the stored date
        // then stops a second fetch on the same day.
        return START_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Posts {"app_ver","sc_code"} as the form field "data", then requests type B.
     * Both calls are asynchronous, so the order of the resulting notifications is not fixed.
     */
    private void getNotiDataFromWeb(String str_sc_code) {

        try {
            System.out.println("getDataFromWeb_str_sc_code = " + str_sc_code);

            // The JSON object goes out as the single form field "data".
            JsonObject param = new JsonObject();
            param.addProperty("app_ver", getResources().getString(R.string.app_version));
            param.addProperty("sc_code", str_sc_code);
            System.out.println("noti Json: " + param.toString());
            AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params = new RequestParams();
            params.put("data", param);
            System.out.println("NOTI_REGLR_ALL_SC_URL : https://ebms.example/ebms/mobile/regularnotiallscMulti");
            client.post(getApplicationContext(), AppContext.NOTI_REGLR_ALL_SC_MULTI_URL, params, new AsyncHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                    // called when response HTTP status is "200 OK"
                    String str_resp = new String(response);
                    System.out.println("noti_response=  " + str_resp);
                    try {
                        System.out.println("reg_noti_response = " + str_resp);
                        // A body equal to "no_data", ignoring case, means there are no messages;
                        // only a toast is shown.
                        if (str_resp.equalsIgnoreCase("no_data")) {
                            Toast.makeText(getApplicationContext(), "Data not found.", Toast.LENGTH_LONG).show();
                        } else {
                            // Drops the first character and the last five. For a 40-character
                            // body, substring(1, 35) keeps indices 1 to 34. A body shorter than
                            // six characters throws, and the catch below shows nothing.
                            String str_resp_2 = str_resp.substring(1, (str_resp.length() - 5));
                            System.out.println("reg_noti_response1 = " + str_resp_2);
                            // several notifications come as ["..",".."],["..",".."]
                            if (str_resp_2.contains("],[")) {
                                String str_resp_3 = str_resp_2;
                                // Splitting on "]," removes each record's closing bracket and the
                                // comma between records.
                                String[] splt_resp_1 = str_resp_3.split("\\],");
                                System.out.println("split_cnt = " + splt_resp_1.length);
                                String str_splt_data = "";
                                for (int i = 0; i < splt_resp_1.length; i++) {
                                    System.out.println("SPLT VAL = " + splt_resp_1[i]);
                                    str_splt_data = splt_resp_1[i];
                                    // A piece such as ["12","Camp today","x","y" splits into ["12,
                                    // Camp today, x and y", so index 1 holds the message text.
                                    String[] arrSpltData = str_splt_data.split("\",\"");
                                    System.out.println("arrSpltData cnt = " + arrSpltData.length);
                                    System.out.println("arrSpltData msg = " + arrSpltData[1]);
                                    // If any piece has fewer than two fields, index 1 throws;
                                    // notifications already posted stay, and the remaining records
                                    // are skipped.
                                    getStatus(arrSpltData[1]);


                                }

                            } else {
                                System.out.println("msg1111..............");
                                String str_resp_11 = str_resp_2;
                                String[] splt_resp_11 = str_resp_11.split("\",\"");
                                System.out.println("str_resp len = " + splt_resp_11.length);
                                // The log reads four fields, so a single record with fewer than
                                // four throws before getStatus and no notification is shown.
                                System.out.println("split_resp = " + splt_resp_11[0]
                                        + " , " + splt_resp_11[1]
                                        + " , " + splt_resp_11[2]
                                        + " , " + splt_resp_11[3]
                                );
                                getStatus(splt_resp_11[1]);
                            }
                        }
                    } catch (Exception e) {
                        System.out.println("Procedure error");
                    }

                }

                // A failure only shows a toast and does not stop the service; the type B request
                // is made independently.
                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                    // called when response HTTP status is "4XX" (eg. 401, 403, 404)
                    Toast.makeText(getApplicationContext(), "No Internet Connection Available. Please try again later.",
                            Toast.LENGTH_LONG).show();
                }
            });


            // Connectivity is checked again after the regular request is queued; if it is lost,
            // the type B request is skipped and the service stops.
            if ((isNetworkAvailable(getApplicationContext()))) {

            } else {
                Toast.makeText(getApplicationContext(), "No Internet Connection Available. Please try again later.",
                        Toast.LENGTH_LONG).show();
                stopService();
                return;
            }

            getNotiTypeBDataFromWeb(str_sc_code);

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
        }

    }

    /**
     * Posts only sc_code, without app_ver, to the type B URL. On this path it is the callbacks
     * here that stop the service, after both success and failure.
     */
    private void getNotiTypeBDataFromWeb(String str_sc_code) {
        try {
            System.out.println("getNotiTypeBDataFromWeb = " + str_sc_code);
            JsonObject param = new JsonObject();
            param.addProperty("sc_code", str_sc_code);
            System.out.println("type b noti Json: " + param.toString());
            AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params = new RequestParams();
            params.put("data", param);
            System.out.println("NOTI_TYPE_B_URL : https://ebms.example/ebms/mobile/typebnotification");
            client.post(getBaseContext(), AppContext.NOTI_TYPE_B_URL, params, new AsyncHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                    // called when response HTTP status is "200 OK"
                    String str_resp = new String(response);
                    System.out.println("type_b_response = " + str_resp);
                    try {
                        if (str_resp.equalsIgnoreCase("no_data")) {
                            Toast.makeText(getApplicationContext(), "Data not found.", Toast.LENGTH_LONG).show();
                        } else {
                            // Same trimming as the regular response: the first character and the
                            // last five are removed.
                            String str_resp_2 = str_resp.substring(1, (str_resp.length() - 5));
                            System.out.println("typeb_response1 = " + str_resp_2);

                            // only a single type B notification is handled
                            if (!str_resp_2.contains("],[")) {
                                String str_resp_11 = str_resp_2;
                                String[] splt_resp_11 = str_resp_11.split("\",\"");
                                System.out.println("str_resp len = " + splt_resp_11.length);
                                System.out.println("split_resp = " + splt_resp_11[0]
                                        + " , " + splt_resp_11[1]
                                        + " , " + splt_resp_11[2]
                                        + " , " + splt_resp_11[3]
                                );
                                // Drops the first two characters of the first field; a first field
                                // of ["12 yields 12.
                                AppContext.NOTI_ID = splt_resp_11[0].substring(2, splt_resp_11[0].length());
                                // Kept in AppContext so NotificationTypeBService can post the same
                                // message again later.
                                AppContext.TYPE_B_NOTI_MSG = splt_resp_11[1];
                                // With an empty message, NOTI_ID and TYPE_B_NOTI_MSG are still
                                // overwritten, but no notification is posted.
                                if (!AppContext.TYPE_B_NOTI_MSG.equalsIgnoreCase("")) {
                                    getStatusTypeB(splt_resp_11[1]);
                                }
                            }
                        }
                    } catch (Exception e) {
                        System.out.println("Pro error");
                    }
                    // Runs whatever the parse outcome, including after a caught exception or a
                    // "no_data" reply.
                    stopService();

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                    // called when response HTTP status is "4XX" (eg. 401, 403, 404)
                    try {
                        Toast.makeText(getApplicationContext(), "No Internet Connection Available. Please try again later.44",
                                Toast.LENGTH_LONG).show();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    stopService();
                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
        }
    }

    /*
     * Returns true when no notification fetch has been recorded for today
     *
     * */
    private boolean dataExistCheck() {
        // Any exception, such as a missing table, returns false, which onStartCommand treats as
        // already fetched and stops the service.
        try {
            UserDataHelper helper = new UserDataHelper(this);
            // An exact string match on getReversedDate, so a row counts only if it was written
            // with the same date value.
            String str_sql_query = "select noti_dt from mst_notification where noti_dt = '" + Utility.getReversedDate() + "'";
            android.database.Cursor cur_db = helper.getData(str_sql_query);
            System.out.println("dataExistCheck Count = " + cur_db.getCount());
            boolean boolean_check = false;
            if (cur_db.getCount() == 0) {
                boolean_check = true;
            } else boolean_check = false;
            cur_db.close();
            helper.close();
            return boolean_check;
        } catch (Exception e) {
            return false;
        }

    }

    /*
     * Shows the given message as a regular notification
     *
     * */
    private void getStatus(String msg) {
        System.out.println("REG_NOTI_MSG getStatus = " + msg);
        // Logs AppContext.REG_NOTI_MSG, but the notification uses the msg argument only.
        System.out.println("REG_NOTI_MSG getStatus = " + AppContext.REG_NOTI_MSG);
        // A new NotificationUtil per message is fine because ids come from its static counter, so
        // several messages show side by side.
        NotificationUtil notificationUtil = new NotificationUtil(getApplicationContext());
        notificationUtil.sentNotification(msg, "");
    }

    /**
     * Each call posts under a fresh UUID tag, so successive type B messages stack rather than
     * replace one another.
     */
    private void getStatusTypeB(String msg) {
        TypeBNotificationUtil notificationUtil = new TypeBNotificationUtil(getApplicationContext());
        notificationUtil.sentNotification(msg, "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("Service", "Service Destroyed");
    }


    /**
     * stopSelf() without a start id stops the service even if newer start requests have arrived
     * since.
     */
    public void stopService() {
        Log.d("Service", "Service Stopped");
        stopSelf();
    }

    /**
     * Expects a JSON object with status, msg, noti_yn and freq instead of a text list, then
     * requests type B after a two-second wait.
     */
    private void getNotiDataFromWeb_1(String str_sc_code) {

        try {
            System.out.println("getDataFromWeb_str_sc_code = " + str_sc_code);

            JsonObject param = new JsonObject();
            param.addProperty("sc_code", str_sc_code);
            System.out.println("noti Json: " + param.toString());
            AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params = new RequestParams();
            params.put("data", param);
            System.out.println("NOTI_REGLR_ALL_SC_URL : https://ebms.example/ebms/mobile/regularnotiallsc");
            client.post(getApplicationContext(), AppContext.NOTI_REGLR_ALL_SC_URL, params, new AsyncHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                    // called when response HTTP status is "200 OK"
                    String str_resp = new String(response);
                    System.out.println("noti_response=  " + str_resp);
                    try {
                        JSONObject jsonObject = new JSONObject(str_resp);
                        str_resp_status = jsonObject.getString("status");
                        msg = jsonObject.getString("msg");
                        // URL-decoding as UTF-8 turns + into a space and %xx into characters:
                        // "Camp%20at+10" becomes "Camp at 10".
                        msg = URLDecoder.decode(msg, StandardCharsets.UTF_8.toString());
                        noti_yn = jsonObject.getString("noti_yn");
                        freq = jsonObject.getString("freq");
                        System.out.println("Proc output =  " + str_resp_status + " : " + msg + " : " + noti_yn + " : " + freq);
                        // The message is shown before the status is checked, so a non-empty msg is
                        // posted even when the status is "no_data".
                        if (!msg.equalsIgnoreCase("")) {
                            getStatus(msg);
                        }
                        if (str_resp_status.equalsIgnoreCase("no_data")) {
                            Toast.makeText(getApplicationContext(), "Data not found.", Toast.LENGTH_LONG).show();
                        } else {

                        }
                    } catch (Exception e) {
                        System.out.println("Procedure error");
                    }

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                    // called when response HTTP status is "4XX" (eg. 401, 403, 404)
                    Toast.makeText(getApplicationContext(), "No Internet Connection Available. Please try again later.",
                            Toast.LENGTH_LONG).show();
                }
            });

            if ((isNetworkAvailable(getApplicationContext()))) {

            } else {
                Toast.makeText(getApplicationContext(), "No Internet Connection Available. Please try again later.",
                        Toast.LENGTH_LONG).show();
                stopService();
                return;
            }
            try {
                // The sleep blocks the calling thread for two seconds; if it is interrupted, the
                // exception is swallowed and type B is never requested.
                TimeUnit.SECONDS.sleep(2);

                getNotiTypeBDataFromWeb(str_sc_code);
            } catch (Exception e) {
            }

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
        }

    }

}
