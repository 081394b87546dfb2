package com.dorneto.driver.support.util;

import com.dorneto.driver.app.App;

import java.io.File;

import okhttp3.Cache;

/**
 * The HTTP cache of the OkHttp client, 10 MB in the app's cache directory.
 */
public class CacheUtil {

    public static Cache getCache() {
        return new Cache(new File(App.getContext().getCacheDir(), "http_cache"), 10 * 1024 * 1024);
    }
}
