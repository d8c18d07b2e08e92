/*
 * Copies the current user's badge id from the database's order_number column into KeyKeeper, where
 * FeaturePermission.hasBadgeId reads it.
 */
package com.jalralor.showcase.utils;

import android.content.Context;
import android.database.Cursor;

import com.jalralor.showcase.db.DatabaseHelper;
import com.jalralor.showcase.individual.IndividualQuery;
import com.jalralor.showcase.persistent.KeyKeeper;

public class UserBadgeId {
    Context context;

    public UserBadgeId(Context context) {
        this.context = context;
    }

    public void set() {
        String userKey;
        userKey = KeyKeeper.getInstance(context).getUserKey();
        // With no user key, nothing is queried and the stored badge id stays as it was; the same
        // holds when the query returns no row.
        if (userKey == null) {
            return;
        }

        String query = IndividualQuery.getUserBadgeId(context, userKey);
        try (Cursor cursor = DatabaseHelper.getInstance(context).db.rawQuery(query, null)) {
            if (cursor.moveToFirst()) {
                String badgeID = cursor.getString(cursor.getColumnIndex("order_number"));
                KeyKeeper.getInstance(context).setUserBadgeID(badgeID);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
