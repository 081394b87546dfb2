package com.dorneto.driver.data.bean;

import android.text.TextUtils;

/**
 * A passenger's trip (taxi, or a seat on a diba line). status: 0 waiting for a driver, 1 taken,
 * 2 driver at the start, 3 charged, 4 paid, 5 cancelled. driverStatus is 3 once the driver has
 * charged; payStatus "1" is paid.
 */
public class DibaTripInfo {
    private String tripId;
    private String passengerUserId;
    private String status;
    private int driverStatus;
    private String payStatus;
    private String startAddress;
    private String startLatitude;
    private String startLongitude;
    private String endAddress;
    private String endLatitude;
    private String endLongitude;
    private String subscribeDate;
    private String price;
    private String createTime;

    public String getTripId() {
        return tripId;
    }

    public String getStatus() {
        return status;
    }

    public int getDriverStatus() {
        return driverStatus;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public String getStartLatitude() {
        return startLatitude;
    }

    public String getStartLongitude() {
        return startLongitude;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public String getEndLatitude() {
        return endLatitude;
    }

    public String getEndLongitude() {
        return endLongitude;
    }

    public String getSubscribeDate() {
        return subscribeDate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getStatusInt() {
        if (TextUtils.isEmpty(status)) {
            return 0;
        }
        return Integer.parseInt(status);
    }

    /**
     * The driver may report arriving at the start.
     */
    public boolean isArriveStart() {
        return "1".equals(status);
    }

    /**
     * The driver is at the start and may charge the fare.
     */
    public boolean isArrived() {
        return "2".equals(status);
    }

    public String getStatusTxt() {
        if (TextUtils.isEmpty(status)) {
            return "";
        }
        switch (status) {
            case "0":
                return "待接单";
            case "1":
                return "已接单";
            case "2":
                return "已到达";
            case "3":
                return "待支付";
            case "4":
                return "已完成";
            case "5":
                return "已取消";
            default:
                return "";
        }
    }

    public String getPayStatusText() {
        return "1".equals(payStatus) ? "已支付" : "待支付";
    }
}
