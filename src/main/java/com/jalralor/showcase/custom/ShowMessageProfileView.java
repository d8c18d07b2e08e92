package com.jalralor.showcase.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.jalralor.showcase.R;

public class ShowMessageProfileView extends ImageView {

    public ShowMessageProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the picture in the file at path, or the placeholder when path is null or the file
     * can't be decoded.
     */
    public void setProfilePhoto(String path) {
        Bitmap photo = path == null ? null : BitmapFactory.decodeFile(path);
        if (photo == null) {
            setImageResource(R.drawable.profile_placeholder);
        } else {
            setImageBitmap(photo);
        }
    }
}
