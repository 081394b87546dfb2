/*
 * Holds a line trip in both directions. It is read from the server's lists, and it is built
 * through setters for addDibaTrip and modifyDibaLine, which send it as Gson JSON with the field
 * names as keys. getStatusText turns the text status code into a display label.
 */
package com.dorneto.driver.data.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * A diba line trip. status: 0 cancelled, 1 waiting to depart, 2 departed, 3 arrived, 4 done.
 */
public class DebaLineTripInfo implements Serializable {
    private String lineTripId;
    private String lineId;
    private String registerUserId;
    private String startAddress;
    private String endAddress;
    private String actionTime;
    private String startTime;
    private String endTime;
    private String endValidDate;
    private String seatNumber;
    /**
     * price and seatNumber stay text; nothing here parses, rounds or checks them.
     */
    private String price;
    /**
     * Status is text and is compared as text, so "01" or " 1" would not match "1" in
     * getStatusText.
     */
    private String status;

    public String getLineTripId() {
        return lineTripId;
    }

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public void setRegisterUserId(String registerUserId) {
        this.registerUserId = registerUserId;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public String getActionTime() {
        return actionTime;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndValidDate() {
        return endValidDate;
    }

    public String getSeatNumber() {
        return seatNumber;
    }

    public void setSeatNumber(String seatNumber) {
        this.seatNumber = seatNumber;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusText() {
        // The empty check must come first, because switching on a null string throws
        // NullPointerException; null and empty both give an empty label.
        if (TextUtils.isEmpty(status)) {
            return "";
        }
        switch (status) {
            case "0":
                return "已取消";
            case "1":
                return "待出发";
            case "2":
                return "已出发";
            case "3":
                return "已到达";
            case "4":
                return "已完成";
            // Any other code, such as "7", also gives an empty label, so an unknown server status
            // shows blank instead of failing.
            default:
                return "";
        }
    }
}
