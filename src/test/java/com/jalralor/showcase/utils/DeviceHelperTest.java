/*
 * Checks that DeviceHelper stores screen size, device type and app version in the GLOBAL
 * preferences, and that getRegistrationId returns the stored token only for the stored version
 * 5201.
 */
package com.jalralor.showcase.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class DeviceHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = context.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE);

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void getDeviceInfoStoresDetailsAndRegistersVersion() {
        ShadowBuild.setDevice("xyz");
        ShadowBuild.setVersionRelease("12");
        // Makes any AsyncTask started during the call run inline, so its writes land before the
        // asserts read preferences.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        assertTrue(new DeviceHelper(context).getDeviceInfo());
        // xxhdpi is 3 times density, so 360 by 640 dp becomes 1080X1920 pixels.
        assertEquals("1080X1920", preferences.getString("DEVICE_SIZE", null));
        // The device name is upper-cased and joined by a comma to ANDROID- and the release.
        assertEquals("XYZ,ANDROID-12", preferences.getString("DEVICE_TYPE", null));
        assertEquals(5201, preferences.getInt("APP_VERSION", 0));
    }

    @Test
    public void registrationIdNeedsVersion5201() {
        DeviceHelper deviceHelper = new DeviceHelper(context);
        preferences.edit().putString("DEVICE_TOKEN", "token").putInt("APP_VERSION", 5200).commit();
        // A stored version of 5200 gives an empty string even though a token is stored.
        assertEquals("", deviceHelper.getRegistrationId());

        preferences.edit().putInt("APP_VERSION", 5201).commit();
        assertEquals("token", deviceHelper.getRegistrationId());
    }
}
