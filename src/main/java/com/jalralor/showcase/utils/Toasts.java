/*
 * Shows short toasts for the two refusal messages, not logged in and no feature access, from
 * string resources; callers choose which.
 */
package com.jalralor.showcase.utils;

import android.content.Context;
import android.widget.Toast;

import com.jalralor.showcase.R;

public class Toasts {

    public static void notLoggedIn(Context context) {
        Toast.makeText(context, R.string.not_logged_in, Toast.LENGTH_SHORT).show();
    }

    public static void noFeatureAccess(Context context) {
        Toast.makeText(context, R.string.no_feature_access, Toast.LENGTH_SHORT).show();
    }
}
