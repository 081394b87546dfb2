/*
 * A position from getPassengerLocation; latitude and longitude arrive as text and are not parsed
 * here.
 */
package com.dorneto.driver.data.bean;

public class PassengerLocInfo {
    private String latitude;
    private String longitude;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
