/*
 * Pairs one trip with the passenger's user profile, so a single reply carries both; the two fields
 * are set and read independently and either may be null.
 */
package com.dorneto.driver.data.bean;

public class TripAndPassengerInfo {
    private UserInfo passengerUserInfo;
    private DibaTripInfo trip;

    public UserInfo getPassengerUserInfo() {
        return passengerUserInfo;
    }

    public void setPassengerUserInfo(UserInfo passengerUserInfo) {
        this.passengerUserInfo = passengerUserInfo;
    }

    public DibaTripInfo getTrip() {
        return trip;
    }

    public void setTrip(DibaTripInfo trip) {
        this.trip = trip;
    }
}
