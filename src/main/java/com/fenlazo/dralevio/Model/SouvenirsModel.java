/*
 * Holds one souvenir linked to a trip and exposes it to the Maps clustering utility as a
 * ClusterItem, placing it at its trip's end point. getPosition and getTitle both read tripBean, so
 * it must be set before the item is handed to a cluster manager.
 */
package com.fenlazo.dralevio.Model;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;
import com.fenlazo.dralevio.Bean.TripBean;

public class SouvenirsModel implements ClusterItem {
    public String id;
    public String user_id;
    public String trip_id;
    public String souvenir_name;
    public String time;
    public String trip;
    public TripBean tripBean;
    public String getId() {
        return id;
    }
    @Override
    public LatLng getPosition() {
        // Parses the end latitude and longitude strings on every call; a null tripBean or
        // coordinate throws NullPointerException and a non-numeric coordinate throws
        // NumberFormatException.
        return new LatLng(Double.parseDouble(tripBean.getEnd_lat()), Double.parseDouble(tripBean.getEnd_lng()));
    }
    @Override
    public String getSnippet() {
        // Returns null, meaning the item offers no snippet text.
        return null;
    }
    public String getSouvenir_name() {
        return souvenir_name;
    }
    public String getTime() {
        return time;
    }
    @Override
    public String getTitle() {
        return tripBean.getTitle();
    }
    public String getTrip() {
        return trip;
    }
    public TripBean getTripBean() {
        return tripBean;
    }
    public String getTrip_id() {
        return trip_id;
    }
    public String getUser_id() {
        return user_id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setSouvenir_name(String souvenir_name) {
        this.souvenir_name = souvenir_name;
    }
    public void setTime(String time) {
        this.time = time;
    }
    public void setTrip(String trip) {
        this.trip = trip;
    }
    public void setTripBean(TripBean tripBean) {
        this.tripBean = tripBean;
    }
    public void setTrip_id(String trip_id) {
        this.trip_id = trip_id;
    }
    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
