// Stand-in for com.orhanobut.logger.Logger (no served version has object(Object)): debug, error and object
// logging onto android.util.Log under one tag.
package com.orhanobut.logger;

import android.util.Log;

public final class Logger {

    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }

    /** Logs the object's toString, or "null". */
    public static void object(Object object) {
        Log.d(TAG, String.valueOf(object));
    }
}
