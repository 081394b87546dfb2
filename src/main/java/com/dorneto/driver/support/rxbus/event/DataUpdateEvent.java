package com.dorneto.driver.support.rxbus.event;

/**
 * A keyed value posted on RxBus. Subscribers filter on the key and cast the value.
 */
public class DataUpdateEvent {
    private String key;
    private Object value;

    public DataUpdateEvent(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }
}
