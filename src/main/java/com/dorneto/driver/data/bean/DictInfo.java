/*
 * One entry from getDictList; only its descr text is exposed.
 */
package com.dorneto.driver.data.bean;

public class DictInfo {
    private String id;
    private String type;
    private String value;
    private String descr;

    public String getDescr() {
        return descr;
    }
}
