package com.dorneto.driver.data.source.remote.client.retrofit.client;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Enum singleton: a Retrofit builder over the shared OkHttp client, reading replies with Gson and
 * answering Observables. The caller sets the base URL.
 */
public enum RetrofitClient {

    INSTANCE;

    public Retrofit.Builder getRetrofitBuilder() {
        return new Retrofit.Builder()
                .client(OkClient.INSTANCE.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create());
    }
}
