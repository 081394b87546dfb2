/*
 * Reports whether the active network is connected, via ConnectivityManager from the app context.
 * The single enum constant is the only instance.
 */
package com.dorneto.driver.support.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dorneto.driver.app.App;

/**
 * Network state.
 */
public enum NetUtil {

    INSTANCE;

    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) App.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
