package com.fenlazo.dralevio.Bean;

/**
 * Trip-like record with the same String fields as CountryVisitedbean, except the holiday
 * coordinates, holiday location and trip_status. Unset fields are null.
 */
public class ExperiencesBean {
    public String city;
    public String country;
    public String cover_img;
    public String end_location;
    public String end_time;
    public String id;
    public String parent_id;
    public String start_location;
    /**
     * Start and end times stay text in whatever format they were stored.
     */
    public String start_time;
    public String state;
    public String time;
    public String title;
    /**
     * The category is a plain string here, not a CategoryBean.
     */
    public String trip_category;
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

    public void setUser_id(String str) {
        this.user_id = str;
    }
}
