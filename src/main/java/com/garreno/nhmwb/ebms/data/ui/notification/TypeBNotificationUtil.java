/*
 * Posts a notification with the given title and text that opens activity_type_b_noti when tapped;
 * the title doubles as ticker text. The flow matches NotificationUtil: build, fetch the
 * NotificationManager, register the channel on Android O and later, then post. Every post uses the
 * fixed NOTIFICATION_ID together with a random UUID tag.
 */
package com.garreno.nhmwb.ebms.data.ui.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.activity_type_b_noti;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;

import java.util.UUID;

public class TypeBNotificationUtil {
    private Context mContext;
    private NotificationManager mNotificationManager;
    private NotificationCompat.Builder mBuilder;
    /**
     * Same value as NotificationUtil's channel id, so both classes share one channel; creating it
     * again with the same id does not change the importance of an existing channel.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "10001";
    public static final int NOTIFICATION_ID = 8001;
    private HomeInterface inter;

    public TypeBNotificationUtil(Context context) {
        mContext = context;

    }

    public void sentNotification(String msg, String msg2) {
        System.out.println("typeb_title = "+msg);
        Intent intent = new Intent(mContext,activity_type_b_noti.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // This PendingIntent differs from NotificationUtil's because the target activity differs;
        // within this class, request code 0 makes all type B notifications share it.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(mContext, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder = new NotificationCompat.Builder(mContext);
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        mBuilder.setContentTitle(msg)
                .setContentText(msg2)
                .setTicker(msg)
                .setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(),
                        R.drawable.logo))
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                .setContentIntent(resultPendingIntent);
        mNotificationManager =
                (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        // The channel block runs on every call; on older devices the notification is posted with
        // no channel id.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(
                    NOTIFICATION_CHANNEL_ID, "Notification", importance);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            mNotificationManager.createNotificationChannel(mChannel);
        }
        // Each notification gets its own tag, so it never replaces one that is already shown.
        mNotificationManager.notify(UUID.randomUUID().toString(), NOTIFICATION_ID, mBuilder.build());
    }
  }
