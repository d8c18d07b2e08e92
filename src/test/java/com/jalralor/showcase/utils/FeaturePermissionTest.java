/*
 * Checks FeaturePermission's gates against a reset database and preferences: check needs a user
 * key and then a badge id, hasAttendeeListAccess follows the menu flag or a login, and
 * attendee-list membership follows the stored user key.
 */
package com.jalralor.showcase.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.jalralor.showcase.Fixtures;
import com.jalralor.showcase.R;
import com.jalralor.showcase.db.DatabaseHelper;
import com.jalralor.showcase.persistent.KeyKeeper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeaturePermissionTest {

    private Context context;
    private FeaturePermission permission;

    @Before
    public void setUp() throws Exception {
        // Reset comes before building FeaturePermission so the shared instances bind to this
        // test's fresh application.
        context = Fixtures.reset();
        permission = new FeaturePermission(context);
    }

    private void assertToast(int text) {
        assertEquals(context.getString(text), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkNeedsLoginThenBadge() {
        // With no user key stored, check fails with the not-logged-in toast before any badge is
        // looked at.
        assertFalse(permission.check(true));
        assertToast(R.string.not_logged_in);

        Fixtures.logIn(context, "user-1");
        // A badge id of "0" counts as none, so check refuses with the no-feature-access toast.
        KeyKeeper.getInstance(context).setUserBadgeID("0");
        assertFalse(permission.check(true));
        assertToast(R.string.no_feature_access);

        KeyKeeper.getInstance(context).setUserBadgeID("1234");
        assertTrue(permission.check(true));
    }

    @Test
    public void attendeeListOpensByMenuFlagOrLogin() {
        SQLiteDatabase db = DatabaseHelper.getInstance(context).db;
        db.execSQL("INSERT INTO menu (key_id, netcode, section_flag1) VALUES (?, ?, ?)", new Object[] {"m39", 39, "1"});
        // A menu row whose section_flag1 is "1" opens the list with nobody logged in.
        assertTrue(permission.hasAttendeeListAccess());

        db.execSQL("UPDATE menu SET section_flag1 = ?", new Object[] {"0"});
        // With the flag "0" and no login the list stays closed and the refusal toast shows.
        assertFalse(permission.hasAttendeeListAccess());
        assertToast(R.string.no_feature_access);

        Fixtures.logIn(context, "user-1");
        // A stored user key opens the list even while the flag is "0".
        assertTrue(permission.hasAttendeeListAccess());
    }

    @Test
    public void attendeeListMembershipFollowsUserKey() {
        Fixtures.addAttendee(context, "a1", "user-1", "1234");
        // The attendee row alone is not enough, because isInAttendeeList reads the stored user
        // key, which is still missing.
        assertFalse(permission.isInAttendeeList());
        // isRegisteredAttendee takes the key directly and returns the row's key_id, or null for a
        // key with no row.
        assertEquals("a1", permission.isRegisteredAttendee("user-1"));
        assertNull(permission.isRegisteredAttendee("user-2"));

        Fixtures.logIn(context, "user-1");
        assertTrue(permission.isInAttendeeList());
    }
}
