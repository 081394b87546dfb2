package com.dorneto.driver.support.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting.
 */
public class TimeUtil {

    public static String parseDate(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * Epoch milliseconds as text are formatted with the pattern; other text is returned as it is,
     * null or empty as "".
     */
    public static String parseDate(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        if (TextUtils.isDigitsOnly(time)) {
            return parseDate(Long.parseLong(time), pattern);
        }
        return time;
    }
}
