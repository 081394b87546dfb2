/*
 * Rewrites each response's Cache-Control header according to connectivity so that OkHttp's
 * response cache can serve stored copies.
 */
package com.dorneto.driver.data.source.remote.client.retrofit.client;

import com.dorneto.driver.support.util.NetUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 根据网络状态设置缓存策略
 */
public class OfflineCacheControlInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The request is sent unchanged; only the returned response's header is replaced.
        Response originResponse = chain.proceed(request);

        if (NetUtil.INSTANCE.isConnected()) {
            //有网情况下
            return originResponse.newBuilder()
                    .header("Cache-Control", "public, max-age=" + 60)
                    .build();
        } else {
            //无网络情况下
            int maxTime = 4 * 7 * 24 * 60 * 60;
            // Offline, responses may be up to 4 × 7 × 24 × 60 × 60 = 2,419,200 seconds (four
            // weeks) stale.
            return originResponse.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + maxTime)
                    .build();
        }
    }
}
