/*
 * Handles GCM callbacks that GCMBaseIntentService dispatches on its worker thread. A new
 * registration id is stored in the static AppContext.REG_ID for other code to read. An incoming
 * "message" extra is shown as a toast and as a notification, and a deleted-messages count is also
 * turned into a notification. Errors are only logged. generateNotification builds one notification
 * that opens LoadingUI with the message text, and each call replaces the previous one.
 */
package com.garreno.nhmwb.ebms.data.ui;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMRegistrar;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;

/**
 * IntentService responsible for handling GCM messages.
 */
public class GCMIntentService extends GCMBaseIntentService {

    /**
     * The annotation silences the compiler warning that this TAG hides a field with the same name
     * inherited from the base class.
     */
    @SuppressWarnings("hiding")
    private static final String TAG = "GCMIntentService";

    public GCMIntentService() {
        // The string passed up is the sender id that the base class uses when it registers with
        // GCM.
        super("YOUR_GCM_SENDER_ID");

    }

    /**
     * Method called on device registered
     **/
    @Override
    protected void onRegistered(Context context, String registrationId) {

        Log.i(TAG, "Device registered: regId = " + registrationId);

        // Each new registration overwrites the static value, so readers of AppContext.REG_ID
        // always see the id from the latest registration.
        AppContext.REG_ID = registrationId;

    }

    /**
     * Method called on device unregistered
     */
    @Override
    protected void onUnregistered(final Context context, String registrationId) {
        Log.i(TAG, "Device unregistered");
        // The registrar's "registered on server" flag only picks which log line is written; no
        // state is changed in either case.
        if (!GCMRegistrar.isRegisteredOnServer(context)) {
            Log.i(TAG, "Ignoring unregister callback");
        }
    }

    /**
     * Method called on Receiving a new message.
     **/
    @Override
    protected void onMessage(Context context, Intent intent) {
        Log.i(TAG, "Received message");
        // The extra may be absent, so message can be null; the toast is still shown, but a
        // notification is only built for a non-null text.
        String message = intent.getStringExtra("message");
        Log.d("messege<<><<>", String.valueOf(message));

        Toast.makeText(context, message, Toast.LENGTH_LONG).show();

        if (message != null) {
            generateNotification(context, message);
        }
    }

    /**
     * Method called on receiving a deleted message
     **/
    @Override
    protected void onDeletedMessages(Context context, int total) {
        Log.i(TAG, "Received deleted messages notification");
        // The count is formatted into the gcm_deleted string resource, so the user gets a
        // notification even though no message text arrived.
        generateNotification(context, getString(R.string.gcm_deleted, total));
    }

    /**
     * Method called on Error
     **/
    @Override
    public void onError(Context context, String errorId) {
        Log.i(TAG, "Received error: " + errorId);
        getString(R.string.gcm_error, errorId);
    }

    @Override
    protected boolean onRecoverableError(Context context, String errorId) {
        Log.i(TAG, "Received recoverable error: " + errorId);
        getString(R.string.gcm_recoverable_error, errorId);
        // The base class's answer is returned unchanged, so whether a retry happens is decided
        // there.
        return super.onRecoverableError(context, errorId);
    }

    /**
     * Create a notification to inform the user that server has sent a message.
     */
    private void generateNotification(Context context, String message) {
        long when = System.currentTimeMillis();
        Log.d("GCMIntentService", "Preparing to send notification...: "
                + message);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Tapping the notification opens LoadingUI with the text under the "Notif" extra.
        Intent notificationIntent = new Intent(this, LoadingUI.class);
        notificationIntent.putExtra("Notif", message);
        // Request code 0 plus FLAG_UPDATE_CURRENT reuse one PendingIntent and replace its extra
        // with the newest message. FLAG_IMMUTABLE is required when targeting Android 12 or later.
        PendingIntent intent = PendingIntent.getActivity(this, 0, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                this).setSmallIcon(R.drawable.logo)
                .setContentTitle(context.getString(R.string.app_name))
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setAutoCancel(true)
                .setContentText(message).setNumber(1);
        builder.setContentIntent(intent);
        Notification notif = builder.build();
        // The fixed id 0 makes each notification replace the one already shown instead of stacking
        // a new entry.
        notificationManager.notify(0, notif);
        Log.d("GCMIntentService", "Notification sent successfully.");
    }

}
