package com.dorneto.driver.support.util;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.widget.Toast;

import com.dorneto.driver.app.App;

/**
 * Short toasts with the application context. Called off the main thread, the toast is shown from
 * the main thread.
 */
public enum ToastUtil {

    INSTANCE;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public void toast(String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(App.getContext(), message, Toast.LENGTH_SHORT).show();
        } else {
            handler.post(() -> Toast.makeText(App.getContext(), message, Toast.LENGTH_SHORT).show());
        }
    }

    public void toast(@StringRes int message) {
        toast(App.getContext().getString(message));
    }
}
