/*
 * Holds one taxi trip as a plain bean of string fields, filled through setters and read through
 * getters. The start and end points are each given as an address, a latitude and a longitude. Only
 * the start coordinates are read back as numbers; every other getter returns the stored string.
 */
package com.dorneto.driver.data.bean;

public class TaxiTripPollingInfo {

    private String endAddress;
    private String endLatitude;
    private String endLongitude;
    private String id;
    private String passengerUserId;
    private String startAddress;
    private String startLatitude;
    private String startLongitude;
    private String subscribeDate;
    /**
     * Kept as text; no numeric conversion is done on it here.
     */
    private String tripMileage;
    private String ivrContent;

    public String getIvrContent() {
        return ivrContent;
    }

    public void setIvrContent(String ivrContent) {
        this.ivrContent = ivrContent;
    }

    public String getTripMileage() {
        return tripMileage;
    }

    public void setTripMileage(String tripMileage) {
        this.tripMileage = tripMileage;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public String getEndLatitude() {
        return endLatitude;
    }

    public void setEndLatitude(String endLatitude) {
        this.endLatitude = endLatitude;
    }

    public String getEndLongitude() {
        return endLongitude;
    }

    public void setEndLongitude(String endLongitude) {
        this.endLongitude = endLongitude;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPassengerUserId() {
        return passengerUserId;
    }

    public void setPassengerUserId(String passengerUserId) {
        this.passengerUserId = passengerUserId;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    /**
     * Parses the stored text on every call, so "30.5" gives 30.5. A null field makes
     * Double.parseDouble throw NullPointerException, and non-numeric text throws
     * NumberFormatException.
     */
    public double getStartLatitude() {
        return Double.parseDouble(startLatitude);

    }

    public void setStartLatitude(String startLatitude) {
        this.startLatitude = startLatitude;
    }

    /**
     * Same parsing rules as getStartLatitude, while the end coordinates are returned unparsed as
     * strings.
     */
    public double getStartLongitude() {
        return Double.parseDouble(startLongitude);

    }

    public void setStartLongitude(String startLongitude) {
        this.startLongitude = startLongitude;
    }

    public String getSubscribeDate() {
        return subscribeDate;
    }

    public void setSubscribeDate(String subscribeDate) {
        this.subscribeDate = subscribeDate;
    }
}
