package com.dorneto.driver.data.bean;

import java.io.Serializable;

/**
 * One pushed notice: message carries the trip id, type says which kind of trip ("taxi" or "deba").
 */
public class PushInfo implements Serializable {
    private String type;
    private String message;
    private String content;

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public String getContent() {
        return content;
    }
}
