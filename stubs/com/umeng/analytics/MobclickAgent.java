// Stand-in for com.umeng.analytics.MobclickAgent (an analytics service; the served SDK's classes fail the JVM's
// verifier): the profile sign-in and sign-off calls, logged onto android.util.Log and sent nowhere.
package com.umeng.analytics;

import android.util.Log;

public class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    public static void onProfileSignIn(String userId) {
        Log.i(TAG, "profile sign-in: " + userId);
    }

    public static void onProfileSignOff() {
        Log.i(TAG, "profile sign-off");
    }
}
