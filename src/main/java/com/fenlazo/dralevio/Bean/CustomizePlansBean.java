package com.fenlazo.dralevio.Bean;

/**
 * Custom plan stop tied to a trip through trip_id, with text fields only.
 */
public class CustomizePlansBean {
    public String date_time;
    public String id;
    /**
     * A String, not a boolean; callers compare its text.
     */
    public String is_customize;
    /**
     * latitude and longitude are text and null until set; parse them before use.
     */
    public String latitude;
    public String location;
    public String longitude;
    public String parent_id;
    public String time;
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

    public void setDate_time(String str) {
        this.date_time = str;
    }

    public void setId(String str) {
        this.id = str;
    }

    public void setIs_customize(String str) {
        this.is_customize = str;
    }

    public void setLatitude(String str) {
        this.latitude = str;
    }

    public void setLocation(String str) {
        this.location = str;
    }

    public void setLongitude(String str) {
        this.longitude = str;
    }

    public void setParent_id(String str) {
        this.parent_id = str;
    }

    public void setTime(String str) {
        this.time = str;
    }

    public void setTrip_id(String str) {
        this.trip_id = str;
    }

    public void setTrip_title(String str) {
        this.trip_title = str;
    }

    public void setUser_id(String str) {
        this.user_id = str;
    }
}
