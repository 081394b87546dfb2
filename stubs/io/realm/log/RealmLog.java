// Stand-in for Realm's io.realm.log.RealmLog: debug messages go to android.util.Log.
package io.realm.log;

import android.util.Log;

import java.util.Locale;

public final class RealmLog {

    private RealmLog() {
    }

    public static void debug(String message, Object... args) {
        Log.d("REALM", String.format(Locale.US, message, args));
    }
}
