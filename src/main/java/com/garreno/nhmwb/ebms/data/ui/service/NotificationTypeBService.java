/*
 * A started service that posts again the type B message that DataEditStatusService last stored in
 * AppContext.TYPE_B_NOTI_MSG. On each start it checks connectivity. When connected, it shows the
 * stored message through TypeBNotificationUtil unless that message is null or empty. Without a
 * connection it shows a toast and stops itself. It fetches nothing, so it has nothing to show
 * until a type B response has been parsed in the same process.
 */
package com.garreno.nhmwb.ebms.data.ui.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.garreno.nhmwb.ebms.data.ui.notification.TypeBNotificationUtil;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;

public class NotificationTypeBService extends Service {
    private String str_msg = "";
    private String str_usr_nm = "";
    /**
     * Counts notifications posted by this instance; it is only written to the log.
     */
    private int icnt = 0;

    @Override
    public void onCreate() {
        super.onCreate();

    }

    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        Log.d("Service Starts", "Service Started");
        if ((isNetworkAvailable(getApplicationContext()))) {
            // On this path the service does not stop itself and keeps running after posting.
            getStatus();
        } else {
            Toast.makeText(getApplicationContext(), "No Internet Connection Available. Please try again later.",
                    Toast.LENGTH_LONG).show();
            stopService();
        }
        // START_STICKY lets the system restart the service, which then posts the stored message
        // again if one is still held in AppContext.
        return START_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    // shows the last fetched type B message as a notification
    private void getStatus() {

        System.out.println("TYPE_B_NOTI_MSG = "+icnt+" : "+AppContext.TYPE_B_NOTI_MSG);
        // TextUtils.isEmpty covers both null and "", so nothing is posted before a type B message
        // has been stored.
        if (TextUtils.isEmpty(AppContext.TYPE_B_NOTI_MSG)) {
            return;
        }
        TypeBNotificationUtil notificationUtil = new TypeBNotificationUtil(getApplicationContext());
        // The stored value is posted as it is.
        notificationUtil.sentNotification(AppContext.TYPE_B_NOTI_MSG, "");
        // Incremented only when a notification was actually posted.
        icnt++;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("Service", "Service Destroyed");
    }


    public void stopService() {
        Log.d("Service", "Service Stopped");
        stopSelf();
    }

}
