// Stand-in for com.orhanobut.logger.Logger (no served version has object(Object)): debug, error and object
// logging onto android.util.Log under one tag.
package com.orhanobut.logger;

import android.util.Log;

public final class Logger {

    private static String tag = "Logger";

    private Logger() {
    }

    /** Sets the tag every later message is logged under. */
    public static void init(String newTag) {
        tag = newTag;
    }

    public static void d(String message) {
        Log.d(tag, message);
    }

    public static void e(String message) {
        Log.e(tag, message);
    }

    /** Logs the object's toString, or "null". */
    public static void object(Object object) {
        Log.d(tag, String.valueOf(object));
    }
}
