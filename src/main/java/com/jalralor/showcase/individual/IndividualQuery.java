package com.jalralor.showcase.individual;

import android.content.Context;
import android.database.DatabaseUtils;

/**
 * SQL for attendee and menu rows. Callers run it with rawQuery(query, null), so each value is
 * escaped into the SQL; a null value is written as NULL and matches no row.
 */
public class IndividualQuery {

    public static String getFromAttendeeList(Context context, String userKey) {
        return withValue("SELECT * FROM attendee WHERE user_key = ", userKey);
    }

    public static String getUserBadgeId(Context context, String userKey) {
        return withValue("SELECT order_number FROM attendee WHERE user_key = ", userKey);
    }

    public static String getAttendeeListPermissionQuery(Context context, String key) {
        return withValue("SELECT section_flag1 FROM menu WHERE key_id = ", key);
    }

    private static String withValue(String query, String value) {
        StringBuilder builder = new StringBuilder(query);
        DatabaseUtils.appendValueToSql(builder, value);
        return builder.toString();
    }
}
