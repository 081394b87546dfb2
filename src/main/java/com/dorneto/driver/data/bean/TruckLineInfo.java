package com.dorneto.driver.data.bean;

import android.databinding.ObservableField;

import java.io.Serializable;

/**
 * A truck line (lineId) or one dated trip on it (lineTripId). isShow is list-row state only.
 */
public class TruckLineInfo implements Serializable {
    private String lineId;
    private String lineTripId;
    private String userId;
    private String lineName;
    private String startAddress;
    private String startAreaUid;
    private String endAddress;
    private String endAreaUid;
    private String channelAddress;
    private String channelAddressAreaUid;
    private String contact;
    private String phone;
    private String actionTime;
    private String createTime;

    public ObservableField<Boolean> isShow;

    public TruckLineInfo() {
        isShow = new ObservableField<>(false);
    }

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public String getLineTripId() {
        return lineTripId;
    }

    public void setLineTripId(String lineTripId) {
        this.lineTripId = lineTripId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getStartAreaUid() {
        return startAreaUid;
    }

    public void setStartAreaUid(String startAreaUid) {
        this.startAreaUid = startAreaUid;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public String getEndAreaUid() {
        return endAreaUid;
    }

    public void setEndAreaUid(String endAreaUid) {
        this.endAreaUid = endAreaUid;
    }

    public String getChannelAddress() {
        return channelAddress;
    }

    public void setChannelAddress(String channelAddress) {
        this.channelAddress = channelAddress;
    }

    public String getChannelAddressAreaUid() {
        return channelAddressAreaUid;
    }

    public void setChannelAddressAreaUid(String channelAddressAreaUid) {
        this.channelAddressAreaUid = channelAddressAreaUid;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getActionTime() {
        return actionTime;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
