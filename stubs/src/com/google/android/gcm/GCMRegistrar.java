/*
 * Stand-in for GCMRegistrar of Google Cloud Messaging (gcm.jar), which no registry serves.
 * A plain stand-in: no push service is reached, so this device is never registered on a server.
 * GCMIntentService.onUnregistered is its only caller.
 */
package com.google.android.gcm;

import android.content.Context;

public class GCMRegistrar {

    public static boolean isRegisteredOnServer(Context context) {
        return false;
    }
}
