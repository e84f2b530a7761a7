/*
 * Holds one customized plan stop tied to a trip: its location name and coordinates, timing fields,
 * the trip's id and title, and the owning user. ExploreTripBean keeps a list of these. All fields
 * are public Strings that the accessors pass through unchanged, with null for anything never set.
 */
package com.fenlazo.dralevio.Bean;

public class CustomizePlansBean {
    public String date_time;
    public String id;
    /**
     * is_customize is a string, not a boolean, so callers must test its text value themselves.
     */
    public String is_customize;
    /**
     * Coordinates are text and need parsing, for example with Double.parseDouble, before any map
     * or distance use.
     */
    public String latitude;
    public String location;
    public String longitude;
    public String parent_id;
    public String time;
    /**
     * trip_id and trip_title are copied into each plan; nothing here keeps them in step with the
     * trip's own record.
     */
    public String trip_id;
    public String trip_title;
    public String user_id;

    public String getDate_time() {
        return this.date_time;
    }

    public String getId() {
        return this.id;
    }

    public String getIs_customize() {
        return this.is_customize;
    }

    public String getLatitude() {
        return this.latitude;
    }

    public String getLocation() {
        return this.location;
    }

    public String getLongitude() {
        return this.longitude;
    }

    public String getParent_id() {
        return this.parent_id;
    }

    public String getTime() {
        return this.time;
    }

    public String getTrip_id() {
        return this.trip_id;
    }

    public String getTrip_title() {
        return this.trip_title;
    }

    public String getUser_id() {
        return this.user_id;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_customize(String is_customize) {
        this.is_customize = is_customize;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTrip_id(String trip_id) {
        this.trip_id = trip_id;
    }

    public void setTrip_title(String trip_title) {
        this.trip_title = trip_title;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
