/*
 * Starts MainActivity twice from a reset state: with no stored user key the list has no rows and
 * the latest toast is the not-logged-in text; after logging in both fixture messages show.
 */
package com.jalralor.showcase;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsConversationOnlyToLoggedInUserWithBadge() throws Exception {
        Context context = Fixtures.reset();
        assertEquals(0, Fixtures.start(context).getChildCount());
        assertEquals(context.getString(R.string.not_logged_in), ShadowToast.getTextOfLatestToast());

        Fixtures.logIn(context, "user-1");
        // The order number 1234 becomes the badge id during onCreate, which the permission check
        // requires.
        Fixtures.addAttendee(context, "a1", "user-1", "1234");
        assertEquals(2, Fixtures.start(context).getChildCount());
    }
}
