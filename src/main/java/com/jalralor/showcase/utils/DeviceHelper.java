/*
 * Records screen size and a device description in the "GLOBAL" shared preferences and tracks
 * whether a stored device token is still usable. getDeviceInfo reads the display metrics and asks
 * getRegistrationId for the token, starting registerInBackground when none is usable, then writes
 * the device fields; if any step fails it returns false instead of throwing. A token counts as
 * usable only while the stored APP_VERSION equals the constant that registerInBackground and
 * storeRegistrationId write.
 */
package com.jalralor.showcase.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

public class DeviceHelper {

    private Context applicationContext;
    private SharedPreferences sharedPreferences;
    private GoogleCloudMessaging googleCloudMessaging;
    private DisplayMetrics displayMetrics;
    private static final String UNKNOWN = "UNKNOWN";

    public DeviceHelper(Context context){
        this.applicationContext = context;
        this.googleCloudMessaging = GoogleCloudMessaging.getInstance(applicationContext);
        this.sharedPreferences = this.applicationContext.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE);
    }

    public boolean getDeviceInfo(){
        try{
            int deviceWidth;
            int deviceHeight;

            // Display metrics are read once and cached in the field, so later calls reuse the same
            // object.
            if (displayMetrics == null) {
                Resources resources = applicationContext.getResources();
                 displayMetrics = resources.getDisplayMetrics();
            }
            deviceWidth = displayMetrics.widthPixels;
            deviceHeight = displayMetrics.heightPixels;
            // For a 1080 by 1920 screen this gives "1080X1920".
            String deviceSize = deviceWidth + "X" + deviceHeight;
            String deviceToken = getRegistrationId();
            // An empty result covers both a missing token and a version mismatch. The task runs
            // asynchronously, so the device fields below are written either way.
            if(deviceToken.isEmpty()) {
                // app is loaded for the first time
                // register in background
                new registerInBackground().execute();
            }

            sharedPreferences.edit()
                    .putString("DEVICE_ID", UniqueKeyGenerator.getUniqueKey())
                    .putInt("DEVICE_WIDTH", deviceWidth)
                    .putInt("DEVICE_HEIGHT", deviceHeight)
                    .putString("DEVICE_SIZE", deviceSize)
                    .putString("DEVICE_TYPE", Build.DEVICE.toUpperCase()+",ANDROID-"+Build.VERSION.RELEASE)
                    .putString("DEVICE_REZ", UNKNOWN)
                    .apply();
            return true;
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    public String getRegistrationId() {
        if(sharedPreferences == null){
            sharedPreferences = applicationContext.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE);
        }
        String registrationId = sharedPreferences.getString("DEVICE_TOKEN", null);
        // With Integer.MIN_VALUE as the default, a version that was never written can never match,
        // so a first run reads as having no token.
        int registeredVersion = sharedPreferences.getInt("APP_VERSION", Integer.MIN_VALUE);
        if (registrationId == null) {
            return "";
        }
        if (registeredVersion != 5201) {
            Log.i("Warning", "App version changed.");
            return "";
        }
        return registrationId;
    }

    public class registerInBackground extends AsyncTask<String, String ,String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String ... strings) {
            // Writes only APP_VERSION and leaves DEVICE_TOKEN as it was, so getRegistrationId
            // keeps returning "" while no token is stored.
            SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE);
            sharedPreferences.edit()
                    .putInt("APP_VERSION", 5201).apply();
            return "";
        }
    }

    private void storeRegistrationId(Context context, String regId) {
        Log.d("did", "storeRegistrationId: storeing " + regId);
        if(sharedPreferences == null){
            sharedPreferences = applicationContext.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE);
        }
        // Token and version are written in one edit, so a stored token always carries the version
        // that getRegistrationId accepts.
        sharedPreferences.edit().putString("DEVICE_TOKEN", regId).putInt("APP_VERSION", 5201).apply();
    }
}
