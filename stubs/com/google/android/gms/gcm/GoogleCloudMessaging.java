/*
 * Stand-in for Google Play services' GoogleCloudMessaging, which no registry here serves. It holds
 * only what DeviceHelper calls, getInstance(Context), and registers nothing.
 */
package com.google.android.gms.gcm;

import android.content.Context;

public class GoogleCloudMessaging {

    private static GoogleCloudMessaging instance;

    public static synchronized GoogleCloudMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleCloudMessaging();
        }
        return instance;
    }
}
