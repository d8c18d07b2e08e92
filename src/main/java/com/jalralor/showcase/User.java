package com.jalralor.showcase;

import android.content.Context;
import android.text.TextUtils;

import com.jalralor.showcase.persistent.KeyKeeper;

public class User {
    private Context context;

    public User(Context context) {
        this.context = context;
    }

    // The login that stores the user key belongs to the rest of the app.
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(KeyKeeper.getInstance(context).getUserKey());
    }
}
