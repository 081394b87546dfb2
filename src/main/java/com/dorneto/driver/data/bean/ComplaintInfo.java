/*
 * One complaint row from getComplaintList; only content and createTime are exposed.
 */
package com.dorneto.driver.data.bean;

public class ComplaintInfo {
    private String id;
    private String registerUserId;
    private String content;
    private String createTime;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
