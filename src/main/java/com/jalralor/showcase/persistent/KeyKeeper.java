/*
 * Reads the stored user key and reads and writes the badge id in a private preferences file; each
 * read returns null when its key was never stored.
 */
package com.jalralor.showcase.persistent;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the user's keys in the "GLOBAL" preferences, one instance.
 */
public class KeyKeeper {

    /**
     * Built on the first getInstance and kept for the process; the tests clear it by reflection
     * between runs.
     */
    private static KeyKeeper instance;
    private SharedPreferences sharedPreferences;

    private KeyKeeper(Context context) {
        sharedPreferences = context.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE);
    }

    public static synchronized KeyKeeper getInstance(Context context) {
        if (instance == null) {
            instance = new KeyKeeper(context);
        }
        return instance;
    }

    public String getUserKey() {
        return sharedPreferences.getString("USER_KEY", null);
    }

    public String getUserBadgeID() {
        return sharedPreferences.getString("USER_BADGE_ID", null);
    }

    public void setUserBadgeID(String userBadgeID) {
        // apply writes to disk later, but the in-memory values change at once, so a following
        // getUserBadgeID already sees the new id.
        sharedPreferences.edit().putString("USER_BADGE_ID", userBadgeID).apply();
    }
}
