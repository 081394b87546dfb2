/*
 * Enum singleton holding the one HcxAPI implementation, built when INSTANCE is initialized from
 * RetrofitClient's builder, with the hcx.base.url system property overriding HcxAPI.BASE_URL.
 */
package com.dorneto.driver.data.source.remote.service;

import com.dorneto.driver.data.source.remote.client.retrofit.client.RetrofitClient;

public enum HcxService {

    INSTANCE;

    private HcxAPI mAPI;

    HcxService() {
        mAPI = RetrofitClient.INSTANCE.getRetrofitBuilder()
                .baseUrl(System.getProperty("hcx.base.url", HcxAPI.BASE_URL))
                .build()
                .create(HcxAPI.class);
    }

    public HcxAPI getApi() {
        return mAPI;
    }

}
