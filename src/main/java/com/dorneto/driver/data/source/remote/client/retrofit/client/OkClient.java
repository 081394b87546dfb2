/*
 * Enum singleton that builds one OkHttpClient when the constant is first used and hands it out
 * through getOkHttpClient. Each request passes the header interceptor, then the logging
 * interceptor at level NONE, which logs nothing, then the offline cache interceptor, with a cache
 * taken from CacheUtil.
 */
package com.dorneto.driver.data.source.remote.client.retrofit.client;

import com.dorneto.driver.data.source.local.HawkDataSource;
import com.dorneto.driver.support.util.CacheUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

public enum OkClient {

    INSTANCE;
    private final OkHttpClient okHttpClient;

    OkClient() {

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        Interceptor headerInterceptor = chain -> {
            Request originalRequest = chain.request();
            Request.Builder requestBuilder = originalRequest.newBuilder()
                    .addHeader("User-Agent", "Android")
                    .addHeader("token", HawkDataSource.getInstance().getUserToken());
            Request request = requestBuilder.build();
            return chain.proceed(request);
        };

        Interceptor offlineCacheInterceptor = new OfflineCacheControlInterceptor();

        // The offline cache interceptor is added twice: as a network interceptor it rewrites
        // headers on responses fetched from the network, and as an application interceptor it also
        // rewrites what callers receive; timeouts are 10 s connect, 10 s write, 30 s read.
        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(headerInterceptor)
                .addInterceptor(loggingInterceptor)
                .cache(CacheUtil.getCache())
                .addInterceptor(offlineCacheInterceptor)
                .addNetworkInterceptor(offlineCacheInterceptor)
                .retryOnConnectionFailure(true)
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}
