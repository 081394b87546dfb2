/*
 * Returned by the diba trip calls. show is the only writable field and starts false unless the
 * data sets it, so it can be flipped locally after loading.
 */
package com.dorneto.driver.data.bean;

import java.util.List;

/**
 * A line trip with the passengers' trips booked on it.
 */
public class DibaTripAndPeopleInfo {
    private DebaLineTripInfo debaLineTripDTO;
    private List<TripAndPassengerInfo> tripAndPassengerInfoDTOS;
    private boolean show;

    public DebaLineTripInfo getDebaLineTripDTO() {
        return debaLineTripDTO;
    }

    public List<TripAndPassengerInfo> getTripAndPassengerInfoDTOS() {
        return tripAndPassengerInfoDTOS;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
