package com.jalralor.showcase.webservices.type;

import android.content.Context;

import java.io.File;

/**
 * Stored profile photos, each a file named by its key in the folder crm under the files folder.
 */
public class Image {

    private static Image instance;
    private Context context;

    private Image(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized Image getInstance(Context context) {
        if (instance == null) {
            instance = new Image(context);
        }
        return instance;
    }

    public String getCrmImage(String key) {
        File image = new File(new File(context.getFilesDir(), "crm"), key);
        return image.exists() ? image.getPath() : null;
    }
}
