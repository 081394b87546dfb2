/*
 * Small helpers on a Context: starting an activity by class, checking whether a package is
 * installed, and reading this app's own PackageInfo.
 */
package com.dorneto.driver.support.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppUtil {

    public static void jumpActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /**
     * Whether the app with this package name is installed on the device.
     */
    public static boolean isInstalled(Context context, String packageName) {
        try {
            // Flags 0 ask for the basic info only. The lookup serves purely as a presence test,
            // and a missing package shows up as NameNotFoundException.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * This app's own package info (versionName, packageName ...).
     */
    public static PackageInfo getPackageInfo(Context context) {
        try {
            // Looks up this app's own package, so the null branch only covers that exception.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
