/*
 * Checks that UserBadgeId.set copies the logged-in user's attendee order number into the stored
 * badge id, and keeps the old badge when that user has no attendee row.
 */
package com.jalralor.showcase.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.jalralor.showcase.Fixtures;
import com.jalralor.showcase.persistent.KeyKeeper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserBadgeIdTest {

    @Test
    public void setCopiesOrderNumberOnlyWhenFound() throws Exception {
        // Reset first so KeyKeeper binds to this test's fresh preferences.
        Context context = Fixtures.reset();
        Fixtures.logIn(context, "user-1");
        KeyKeeper.getInstance(context).setUserBadgeID("old");
        new UserBadgeId(context).set();
        assertEquals("old", KeyKeeper.getInstance(context).getUserBadgeID());

        Fixtures.addAttendee(context, "a1", "user-1", "1234");
        new UserBadgeId(context).set();
        assertEquals("1234", KeyKeeper.getInstance(context).getUserBadgeID());
    }
}
