/*
 * Pairs a trendingType string with two payload slots, trip data and memory data, the latter typed
 * from the Fragment package; the class itself does not tie the type to which slot is filled.
 */
package com.fenlazo.dralevio.Model;

import com.fenlazo.dralevio.Fragment.MemoryDataModel;

public class TrendingModel {
    public String trendingType;
    public TripsDataModel tripData;
    public MemoryDataModel memoryData;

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
