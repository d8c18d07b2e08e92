package com.jalralor.showcase.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class Formatter {

    private static final String TIME_STAMP_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Gives a UTC time stamp in the device's time zone, same pattern. A value that does not parse
     * is returned unchanged.
     */
    public static String convertTimeStampToLocalTimeZone(String timeStamp) {
        SimpleDateFormat utcFormat = new SimpleDateFormat(TIME_STAMP_PATTERN, Locale.US);
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return new SimpleDateFormat(TIME_STAMP_PATTERN, Locale.US).format(utcFormat.parse(timeStamp));
        } catch (Exception e) {
            e.printStackTrace();
            return timeStamp;
        }
    }
}
