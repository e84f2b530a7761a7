package com.fenlazo.dralevio.Model;

import com.fenlazo.dralevio.Fragment.MemoryDataModel;

/**
 * Holder for the values the screens read and write; each field stays null (or zero) until set.
 */
public class FriendsFeedModel {
    public MemoryDataModel memoryData;
    public String trendingType;
    public TripsDataModel tripData;

    public MemoryDataModel getMemoryData() {
        return memoryData;
    }

    public String getTrendingType() {
        return trendingType;
    }

    public TripsDataModel getTripData() {
        return tripData;
    }

    public void setMemoryData(MemoryDataModel memoryData) {
        this.memoryData = memoryData;
    }

    public void setTrendingType(String trendingType) {
        this.trendingType = trendingType;
    }

    public void setTripData(TripsDataModel tripData) {
        this.tripData = tripData;
    }
}
