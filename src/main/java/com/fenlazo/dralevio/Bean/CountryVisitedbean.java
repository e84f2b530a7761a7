package com.fenlazo.dralevio.Bean;

/**
 * Visited-trip record with every field kept as a String, so nothing is parsed or checked. Unset
 * fields read as null.
 */
public class CountryVisitedbean {
    public String city;
    public String country;
    public String cover_img;
    public String end_location;
    public String end_time;
    /**
     * The coordinates are text; callers convert them, and a null or non-numeric value fails at
     * that point.
     */
    public String holiday_lat;
    /**
     * Kept apart from the start and end locations, and may be null on its own.
     */
    public String holiday_location;
    public String holiday_long;
    public String id;
    /**
     * Stored as given; the bean never resolves it to another record.
     */
    public String parent_id;
    public String start_location;
    public String start_time;
    public String state;
    /**
     * time, start_time and end_time are stored without a format check.
     */
    public String time;
    public String title;
    public String trip_category;
    public String trip_status;
    public String user_id;

    public String getCity() {
        return this.city;
    }

    public String getCountry() {
        return this.country;
    }

    public String getCover_img() {
        return this.cover_img;
    }

    public String getEnd_location() {
        return this.end_location;
    }

    public String getEnd_time() {
        return this.end_time;
    }

    public String getHoliday_lat() {
        return this.holiday_lat;
    }

    public String getHoliday_location() {
        return this.holiday_location;
    }

    public String getHoliday_long() {
        return this.holiday_long;
    }

    public String getId() {
        return this.id;
    }

    public String getParent_id() {
        return this.parent_id;
    }

    public String getStart_location() {
        return this.start_location;
    }

    public String getStart_time() {
        return this.start_time;
    }

    public String getState() {
        return this.state;
    }

    public String getTime() {
        return this.time;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTrip_category() {
        return this.trip_category;
    }

    public String getTrip_status() {
        return this.trip_status;
    }

    public String getUser_id() {
        return this.user_id;
    }

    public void setCity(String str) {
        this.city = str;
    }

    public void setCountry(String str) {
        this.country = str;
    }

    public void setCover_img(String str) {
        this.cover_img = str;
    }

    public void setEnd_location(String str) {
        this.end_location = str;
    }

    public void setEnd_time(String str) {
        this.end_time = str;
    }

    public void setHoliday_lat(String str) {
        this.holiday_lat = str;
    }

    public void setHoliday_location(String str) {
        this.holiday_location = str;
    }

    public void setHoliday_long(String str) {
        this.holiday_long = str;
    }

    public void setId(String str) {
        this.id = str;
    }

    public void setParent_id(String str) {
        this.parent_id = str;
    }

    public void setStart_location(String str) {
        this.start_location = str;
    }

    public void setStart_time(String str) {
        this.start_time = str;
    }

    public void setState(String str) {
        this.state = str;
    }

    public void setTime(String str) {
        this.time = str;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public void setTrip_category(String str) {
        this.trip_category = str;
    }

    public void setTrip_status(String str) {
        this.trip_status = str;
    }

    public void setUser_id(String str) {
        this.user_id = str;
    }
}
