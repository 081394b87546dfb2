/*
 * The answer of getTaxiHomeInfo: today's trip count and a list of trips, read-only.
 */
package com.dorneto.driver.data.bean;

import java.util.List;

public class TaxiHomeInfo {
    private int tadyTripCount;
    private List<TripAndPassengerInfo> tripAndTaxiCarInfos;

    public int getTadyTripCount() {
        return tadyTripCount;
    }

    public List<TripAndPassengerInfo> getTripAndTaxiCarInfos() {
        return tripAndTaxiCarInfos;
    }
}
