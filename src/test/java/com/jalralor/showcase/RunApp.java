package com.jalralor.showcase;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: runs MainActivity in Robolectric, the host here, for a logged-in user with a badge,
 * and prints each row and the latest toast. Run it with "mvn -q test -Dtest=RunApp".
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        Context context = Fixtures.reset();
        Fixtures.logIn(context, "user-1");
        Fixtures.addAttendee(context, "a1", "user-1", "1234");
        RecyclerView list = Fixtures.start(context);
        shadowOf(Looper.getMainLooper()).idle();

        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            boolean sent = row.findViewById(R.id.currentUserTextMessageTextField) != null;
            TextView text = row.findViewById(sent ? R.id.currentUserTextMessageTextField : R.id.targetUserMessageTextView);
            TextView time = row.findViewById(sent ? R.id.currentUserTimeStampTextView : R.id.targetUserTimeStamp);
            System.out.println((sent ? "sent: " : "received: ") + text.getText() + " (" + time.getText() + ")");
        }
        System.out.println("latest toast: " + ShadowToast.getTextOfLatestToast());
    }
}
