package com.jalralor.showcase.utils;

import android.content.Context;
import android.database.Cursor;

import com.jalralor.showcase.db.DatabaseHelper;
import com.jalralor.showcase.individual.IndividualQuery;
import com.jalralor.showcase.obj.individual.Attendee;

public class AttendeeFromUserKey {

    /**
     * Returns the attendee of the user key's first attendee row, or null when there is none or the
     * query fails. Nothing here depends on flag.
     */
    public Attendee getNonStatic(String userKey, Context context, boolean flag) {
        String query = IndividualQuery.getFromAttendeeList(context, userKey);
        try (Cursor cursor = DatabaseHelper.getInstance(context).db.rawQuery(query, null)) {
            if (cursor.moveToFirst()) {
                return new Attendee(cursor.getString(cursor.getColumnIndex("key_id")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
