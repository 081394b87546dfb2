/*
 * One entry of the getAdInfo list; only url and clickUrl have getters.
 */
package com.dorneto.driver.data.bean;

public class AdInfo {
    private String id;
    private String url;
    private String clickUrl;

    public String getUrl() {
        return url;
    }

    public String getClickUrl() {
        return clickUrl;
    }
}
