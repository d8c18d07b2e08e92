/*
 * Builds SQL selecting key_id from menu rows whose netcode matches the given integer.
 */
package com.jalralor.showcase;

import android.content.Context;

public class HomeQuery {

    public static String getMenuItemWithNetcode(Context context, int netcode) {
        return "SELECT key_id FROM menu WHERE netcode = " + netcode;
    }
}
