/*
 * Stand-in for GCMBaseIntentService of Google Cloud Messaging (gcm.jar), which no registry serves.
 * A plain stand-in: no push service is reached and nothing registers. An IntentService whose
 * subclass (GCMIntentService) gets every intent handed to it as a received message (onMessage);
 * the other callbacks are there for its overrides and are never called here.
 */
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBaseIntentService extends IntentService {

    protected GCMBaseIntentService(String senderId) {
        super(senderId);
    }

    protected abstract void onRegistered(Context context, String registrationId);

    protected abstract void onUnregistered(Context context, String registrationId);

    protected abstract void onMessage(Context context, Intent intent);

    protected void onDeletedMessages(Context context, int total) {
    }

    protected abstract void onError(Context context, String errorId);

    /** Returns true: the error may be retried. */
    protected boolean onRecoverableError(Context context, String errorId) {
        return true;
    }

    /** Every intent this service is started with carries a received message. */
    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            onMessage(this, intent);
        }
    }
}
