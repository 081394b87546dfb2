package com.dorneto.driver.data.bean;

import java.util.List;

/**
 * Home data of a diba driver; the truck home call answers the same shape.
 */
public class DibaHomeInfo {
    private int tadyTripCount;
    private int debaLineCount;
    private List<DibaTripAndPeopleInfo> debaLineTripAndPassengerTripDTOS;

    public int getTadyTripCount() {
        return tadyTripCount;
    }

    public int getDebaLineCount() {
        return debaLineCount;
    }

    public List<DibaTripAndPeopleInfo> getDebaLineTripAndPassengerTripDTOS() {
        return debaLineTripAndPassengerTripDTOS;
    }
}
