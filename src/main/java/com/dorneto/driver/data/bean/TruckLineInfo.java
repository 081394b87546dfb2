/*
 * Filled through setters and sent by addLine and addTruckLineTrip as Gson JSON, then read back
 * from the pages of findTruckLinesByPage and findTruckLineTripsByPage. The data fields are plain
 * text, while isShow is an observable flag for bound views.
 */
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
    /**
     * actionTime and createTime are text; no format is checked here.
     */
    private String actionTime;
    private String createTime;

    /**
     * Because isShow is an ObservableField, calling isShow.set notifies bound views of the change,
     * which a plain boolean field would not do.
     */
    public ObservableField<Boolean> isShow;

    public TruckLineInfo() {
        // Rows start shown. Gson uses this no-argument constructor when it builds objects from
        // JSON, so parsed rows also start as true. Java deserialization skips this constructor and
        // restores whatever value was written.
        isShow = new ObservableField<>(true);
    }

    public String getLineId() {
        return lineId;
    }

    public String getLineTripId() {
        return lineTripId;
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

    public void setStartAreaUid(String startAreaUid) {
        this.startAreaUid = startAreaUid;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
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
}
