package com.jalralor.showcase;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalralor.showcase.notification.directMessages.DirectMessage;
import com.jalralor.showcase.userMessages.UserMessageAdapter;
import com.jalralor.showcase.utils.DeviceHelper;
import com.jalralor.showcase.utils.FeaturePermission;
import com.jalralor.showcase.utils.UserBadgeId;

import java.util.ArrayList;

/**
 * Records the device details, copies the badge id and shows the conversation handed in under
 * EXTRA_MESSAGES when the user has access; else no rows, and the check's toast says why.
 */
public class MainActivity extends Activity {

    public static final String EXTRA_MESSAGES = "messages";

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new DeviceHelper(getApplicationContext()).getDeviceInfo();
        new UserBadgeId(this).set();

        ArrayList<DirectMessage> messages = new ArrayList<>();
        if (new FeaturePermission(this).check(true) && getIntent().hasExtra(EXTRA_MESSAGES)) {
            messages = (ArrayList<DirectMessage>) getIntent().getSerializableExtra(EXTRA_MESSAGES);
        }
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new UserMessageAdapter(this, messages));
        setContentView(recyclerView);
    }
}
