/*
 * Builds and posts a status-bar notification whose title and text are the two strings passed in,
 * and which opens activity_regular_noti_for_all_sc_ui when tapped. Each call to sentNotification
 * makes a new builder and fetches the NotificationManager. On Android O and later it registers the
 * channel before posting, then posts under an id taken from a counter shared by every instance.
 * The fields hold only what the latest call built.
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
import com.garreno.nhmwb.ebms.data.ui.activity_regular_noti_for_all_sc_ui;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;

import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public class NotificationUtil {
	private Context mContext;
	private NotificationManager mNotificationManager;
	private NotificationCompat.Builder mBuilder;
	/**
	 * The same channel id is used by TypeBNotificationUtil, so on Android O and later both kinds
	 * of notification land in one channel named "Notification".
	 */
	public static final String NOTIFICATION_CHANNEL_ID = "10001";
	public static final int NOTIFICATION_ID = 8001;
	/**
	 * Starts at a random int and is static, so ids keep rising across instances and calls;
	 * incrementAndGet wraps from Integer.MAX_VALUE to Integer.MIN_VALUE rather than failing.
	 */
	private static final AtomicInteger sNextId = new AtomicInteger(new Random().nextInt());

	 private HomeInterface inter;

	public NotificationUtil(Context context) {
		mContext = context;
	}

	public void sentNotification(String msg, String msg2) {
		System.out.println("sentNotification = ");
		Intent intent = new Intent(mContext, activity_regular_noti_for_all_sc_ui.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Request code 0 and an identical intent mean every notification from this class shares
		// one PendingIntent; FLAG_UPDATE_CURRENT keeps that existing one instead of making a new
		// one.
		PendingIntent resultPendingIntent = PendingIntent.getActivity(mContext, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);

		mBuilder = new NotificationCompat.Builder(mContext);
		mBuilder.setSmallIcon(R.mipmap.ic_launcher);
		mBuilder.setContentTitle(msg)
				.setContentText(msg2)
				.setAutoCancel(true)
				.setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(),
						R.drawable.logo))
				.setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
				.setContentIntent(resultPendingIntent);

		mNotificationManager =
				(NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

		// Channels exist only from API 26, so on older devices no channel id is set and the
		// notification is posted without one.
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
		// distinct id per notification so several notifications can be shown side by side
		mNotificationManager.notify(sNextId.incrementAndGet(), mBuilder.build());
	}

}
