/*
 * Wraps one explore-feed entry: a type string in object_type plus one slot for each kind of
 * payload, from hangouts, trips and memories to muse posts, pings, check-ins and offers. The class
 * has no logic, so nothing ties object_type to which slot is filled. Readers must check
 * object_type and then null-check the matching getter. Setting one payload never clears the
 * others.
 */
package com.fenlazo.dralevio.Model.ExploreFiveTypes;

import com.fenlazo.dralevio.Model.gridData.GridHangout;

public class ExploreAllData {


    /**
     * A plain string with no fixed set of values defined here, so every comparison against it
     * lives in calling code.
     */
    public String object_type;

    /**
     * GridHangout comes from the gridData package, unlike the sibling payload types declared in
     * this package.
     */
    public GridHangout gridHangout;

    public TripAllData tripAllData;

    public MemoryAllData memoryAllData;

    public MuseAllData museAllData;

    public PingAllData pingAllData;

    public HangoutAllData hangoutAllData;

    public HangoutMemoryAllData hangoutMemoryAllData;

    /**
     * CheckIn and OfferList each carry their own Vendor reference, so the same vendor can appear
     * through either payload.
     */
    public CheckIn checkIn;

    public OfferList offerList;

    public CheckIn getCheckIn() {
        return checkIn;
    }

    public GridHangout getGridHangout() {
        return gridHangout;
    }

    public HangoutAllData getHangoutAllData() {
        return hangoutAllData;
    }

    public HangoutMemoryAllData getHangoutMemoryAllData() {
        return hangoutMemoryAllData;
    }

    public MemoryAllData getMemoryAllData() {
        return memoryAllData;
    }

    public MuseAllData getMuseAllData() {
        return museAllData;
    }

    public String getObject_type() {
        return object_type;
    }

    public OfferList getOfferList() {
        return offerList;
    }

    public PingAllData getPingAllData() {
        return pingAllData;
    }

    public TripAllData getTripAllData() {
        return tripAllData;
    }

    public void setCheckIn(CheckIn checkIn) {
        this.checkIn = checkIn;
    }

    public void setGridHangout(GridHangout gridHangout) {
        this.gridHangout = gridHangout;
    }

    public void setHangoutAllData(HangoutAllData hangoutAllData) {
        this.hangoutAllData = hangoutAllData;
    }

    public void setHangoutMemoryAllData(HangoutMemoryAllData hangoutMemoryAllData) {
        this.hangoutMemoryAllData = hangoutMemoryAllData;
    }

    public void setMemoryAllData(MemoryAllData memoryAllData) {
        this.memoryAllData = memoryAllData;
    }

    public void setMuseAllData(MuseAllData museAllData) {
        this.museAllData = museAllData;
    }

    public void setObject_type(String object_type) {
        this.object_type = object_type;
    }

    public void setOfferList(OfferList offerList) {
        this.offerList = offerList;
    }

    public void setPingAllData(PingAllData pingAllData) {
        this.pingAllData = pingAllData;
    }

    public void setTripAllData(TripAllData tripAllData) {
        this.tripAllData = tripAllData;
    }
}
