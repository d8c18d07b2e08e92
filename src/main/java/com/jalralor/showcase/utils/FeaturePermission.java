/*
 * Decides whether the current user may use features by combining the login state from User, the
 * badge id held in KeyKeeper and rows read from the local database. check gates on login and then
 * on the badge, while hasAttendeeListAccess lets a database flag open the attendee list to
 * logged-out users. The database lookups swallow exceptions and report false.
 */
package com.jalralor.showcase.utils;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.jalralor.showcase.HomeQuery;
import com.jalralor.showcase.User;
import com.jalralor.showcase.db.DatabaseHelper;
import com.jalralor.showcase.individual.IndividualQuery;
import com.jalralor.showcase.obj.individual.Attendee;
import com.jalralor.showcase.persistent.KeyKeeper;

public class FeaturePermission {
    private Context context;
    private KeyKeeper keyKeeper;
    private DatabaseHelper databaseHelper;

    public FeaturePermission(Context context) {
        this.context = context;
        keyKeeper = KeyKeeper.getInstance(context);
        databaseHelper = DatabaseHelper.getInstance(context);
    }

    public boolean isInAttendeeList(){
        String query = IndividualQuery.getFromAttendeeList(context, keyKeeper.getUserKey());
        // Any returned row counts as membership; a query failure is printed and treated as not in
        // the list.
        try (Cursor cursor = databaseHelper.db.rawQuery(query, null)) {
            if (cursor != null && cursor.moveToFirst()) return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean hasBadgeId(){
        // A null badge id and the string "0" both mean no badge.
        return keyKeeper.getUserBadgeID() !=null &&! keyKeeper.getUserBadgeID().equals("0");
    }

    public boolean isLoggedIn() {
        return new User(context).isLoggedIn();
    }

    /**
     * @param showMessage true if we want to display a Toast
     * @return true if we can access the user's data
     */
    public boolean check(boolean showMessage) {
        // Login is tested before the badge, so a logged-out user only ever sees the not-logged-in
        // toast.
        if (!isLoggedIn()) {
            if (showMessage) {
                Toasts.notLoggedIn(context);
            }
            return false;
        }
        if (!hasBadgeId()) {
            if (showMessage) {
                Toasts.noFeatureAccess(context);
            }
            return false;
        }
        return true;
    }

    public boolean attendeeListAccessWithoutLogin() {
        String key = "";
        // Two lookups: the menu row returned for code 39 supplies a key_id, and that key selects a
        // row whose section_flag1 must equal "1". An empty key skips the second query.
        String query = HomeQuery.getMenuItemWithNetcode(context, 39);
        try (Cursor cursor = databaseHelper.db.rawQuery(query, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                key = cursor.getString(cursor.getColumnIndex("key_id"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(key)) {
            query = IndividualQuery.getAttendeeListPermissionQuery(context, key);
            try (Cursor cursor = databaseHelper.db.rawQuery(query, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    String attendeeListPerm = cursor.getString(cursor.getColumnIndex("section_flag1"));
                    // A null flag throws here, and the catch turns that into false.
                    if (attendeeListPerm.equals("1")) {
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public String isRegisteredAttendee(String userKey) {
        Attendee attendee = new AttendeeFromUserKey().getNonStatic(userKey, context, true);
        if (attendee != null && !TextUtils.isEmpty(attendee.getKeyId())) {
            return attendee.getKeyId();
        } else {
            return null;
        }
    }

    public boolean hasAttendeeListAccess(){
        // The database check runs first, even for logged-in users. Access is denied only when the
        // flag is off and the user is logged out, and in that case the toast is always shown.
        if(!attendeeListAccessWithoutLogin() && !isLoggedIn()){
            Toasts.noFeatureAccess(context);
            return false;
        }
        return true;
    }
}
