/*
 * One message from getMessageList, read-only and Serializable. Its id is the value setMessageRead
 * takes as messageId, and readStatus stays text.
 */
package com.dorneto.driver.data.bean;

import java.io.Serializable;

public class MessageInfo implements Serializable {
    private String id;
    private String title;
    private String content;
    private String createTime;
    private String readStatus;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getReadStatus() {
        return readStatus;
    }
}
