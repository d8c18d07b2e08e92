package com.jalralor.showcase;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalralor.showcase.db.DatabaseHelper;
import com.jalralor.showcase.notification.directMessages.DirectMessage;
import com.jalralor.showcase.persistent.KeyKeeper;
import com.jalralor.showcase.webservices.type.Image;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Sample input for the tests. Robolectric gives each test a new application while static fields
 * stay, so the one-instance classes are reset first.
 */
public class Fixtures {

    public static Context reset() throws Exception {
        for (Class<?> type : new Class<?>[] {DatabaseHelper.class, KeyKeeper.class, Image.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        return RuntimeEnvironment.getApplication();
    }

    /** Stores the user key that the rest of the app's login would store. */
    public static void logIn(Context context, String userKey) {
        context.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).edit().putString("USER_KEY", userKey).commit();
    }

    public static void addAttendee(Context context, String keyId, String userKey, String orderNumber) {
        DatabaseHelper.getInstance(context).db.execSQL("INSERT INTO attendee (key_id, user_key, order_number) VALUES (?, ?, ?)",
                new Object[] {keyId, userKey, orderNumber});
    }

    /** Starts MainActivity with one sent and one received message and gives its list. */
    public static RecyclerView start(Context context) {
        ArrayList<DirectMessage> messages = new ArrayList<>(Arrays.asList(
                new DirectMessage(1, "it''s me\\nhere", "2026-01-02 03:04:05", "user-1"),
                new DirectMessage(3, "hello", "2026-01-02 03:05:00", "user-2")));
        Intent intent = new Intent(context, MainActivity.class).putExtra(MainActivity.EXTRA_MESSAGES, messages);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        return (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }
}
