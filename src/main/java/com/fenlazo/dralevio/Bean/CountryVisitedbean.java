/*
 * Carries one trip record's fields for a visited-country list: place names, start and end
 * locations and times, holiday coordinates, category, status and owner ids. Every field, including
 * coordinates and times, is a String, so no parsing, unit conversion or validation happens here
 * and callers must parse values themselves. The fields are public, so code can bypass the setters,
 * and an unset field stays null.
 */
package com.fenlazo.dralevio.Bean;

public class CountryVisitedbean {
    public String city;
    public String country;
    public String cover_img;
    public String end_location;
    public String end_time;
    /**
     * Latitude and longitude are kept as text; a value such as "12.5" must be parsed, for example
     * with Double.parseDouble, before use, which throws on null or non-numeric text.
     */
    public String holiday_lat;
    public String holiday_location;
    public String holiday_long;
    /**
     * id and parent_id are strings, so comparing two records' ids needs equals rather than ==.
     */
    public String id;
    public String parent_id;
    public String start_location;
    /**
     * Start and end times are stored exactly as received, with no format enforced here, so any
     * ordering or formatting is up to the caller.
     */
    public String start_time;
    public String state;
    public String time;
    public String title;
    public String trip_category;
    /**
     * trip_status is free text here; this class checks none of its values.
     */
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

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public void setEnd_location(String end_location) {
        this.end_location = end_location;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setHoliday_lat(String holiday_lat) {
        this.holiday_lat = holiday_lat;
    }

    public void setHoliday_location(String holiday_location) {
        this.holiday_location = holiday_location;
    }

    public void setHoliday_long(String holiday_long) {
        this.holiday_long = holiday_long;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setStart_location(String start_location) {
        this.start_location = start_location;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrip_category(String trip_category) {
        this.trip_category = trip_category;
    }

    public void setTrip_status(String trip_status) {
        this.trip_status = trip_status;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
