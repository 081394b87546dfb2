/*
 * Retrofit converter that turns a response body into a String; it holds no state, so one shared
 * INSTANCE serves all calls.
 */
package com.dorneto.driver.data.source.remote.client.retrofit.client;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class StringConverter implements Converter<ResponseBody, String> {
    public static final StringConverter INSTANCE = new StringConverter();

    @Override
    public String convert(ResponseBody value) throws IOException {
        // Reads the whole body into memory as a String.
        return value.string();
    }
}
