/*
 * Checks that UserMessageAdapter draws the fixture conversation, a type-1 message as a sent row
 * and a type-3 message as a received row, with '' turned into ' and a literal backslash-n into a
 * newline, UTC times shown in the default zone and the sender's stored photo; then it swaps in a
 * new list through updateMessages and checks the rows rebuild.
 */
package com.jalralor.showcase.userMessages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalralor.showcase.Fixtures;
import com.jalralor.showcase.R;
import com.jalralor.showcase.notification.directMessages.DirectMessage;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserMessageAdapterTest {

    @After
    public void tearDown() {
        // Restores the JVM default time zone so the Tokyo setting does not carry into later tests.
        TimeZone.setDefault(null);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int photoResource(View row) {
        // Robolectric's shadow reports the resource id a drawable was made from, which tells the
        // placeholder apart from a bitmap decoded from a file.
        return shadowOf(((ImageView) row.findViewById(R.id.targetUserNameTextView)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsSentAndReceivedRowsInLocalTime() throws Exception {
        // Tokyo is UTC+9 with no daylight saving, so 03:04:05 UTC must show as 12:04:05; it is set
        // before start because the formatter reads the default zone when it runs.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        Context context = Fixtures.reset();
        Fixtures.logIn(context, "user-1");
        Fixtures.addAttendee(context, "a1", "user-1", "1234");
        // Image.getCrmImage looks for files/crm/<key>, so a PNG copied under user-2, the received
        // message's parent key, gives that row a real bitmap.
        File photo = new File(context.getFilesDir(), "crm/user-2");
        photo.getParentFile().mkdirs();
        Files.copy(Paths.get("src/main/res/drawable/profile_placeholder.png"), photo.toPath());

        RecyclerView list = Fixtures.start(context);
        View sent = list.getChildAt(0);
        assertEquals("it's me\nhere", text(sent, R.id.currentUserTextMessageTextField));
        assertEquals("2026-01-02 12:04:05", text(sent, R.id.currentUserTimeStampTextView));
        View received = list.getChildAt(1);
        assertEquals("hello", text(received, R.id.targetUserMessageTextView));
        assertEquals("2026-01-02 12:05:00", text(received, R.id.targetUserTimeStamp));
        // A photo decoded from a file does not carry the placeholder's resource id.
        assertNotEquals(R.drawable.profile_placeholder, photoResource(received));

        ArrayList<DirectMessage> messages = new ArrayList<>();
        // Type 2 also draws as a received row; "later" does not parse, so Formatter returns it
        // unchanged, and user-3 has no photo file, so the placeholder shows.
        messages.add(new DirectMessage(2, "bye", "later", "user-3"));
        ((UserMessageAdapter) list.getAdapter()).updateMessages(messages);
        // Idling the main looper runs the pending layout so the list is rebound before its rows
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getChildCount());
        assertEquals("bye", text(list.getChildAt(0), R.id.targetUserMessageTextView));
        assertEquals("later", text(list.getChildAt(0), R.id.targetUserTimeStamp));
        assertEquals(R.drawable.profile_placeholder, photoResource(list.getChildAt(0)));
    }
}
