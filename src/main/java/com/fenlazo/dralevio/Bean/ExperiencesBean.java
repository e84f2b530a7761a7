/*
 * Holds one experience entry: its title, category, city, state and country, start and end
 * locations and times, cover image path, and the owner and parent ids. The field set matches
 * CountryVisitedbean without the holiday coordinates and trip status. Every value is a public
 * String passed through its getter and setter unchanged, so fields are null until set and nothing
 * is parsed or checked.
 */
package com.fenlazo.dralevio.Bean;

public class ExperiencesBean {
    public String city;
    public String country;
    /**
     * cover_img is stored as received; no host or prefix is added here, so callers build any full
     * image URL themselves.
     */
    public String cover_img;
    public String end_location;
    public String end_time;
    public String id;
    public String parent_id;
    public String start_location;
    /**
     * start_time and end_time are independent strings; nothing checks that the start comes before
     * the end.
     */
    public String start_time;
    public String state;
    public String time;
    public String title;
    /**
     * trip_category is free text, with no fixed set of values enforced here.
     */
    public String trip_category;
    /**
     * user_id identifies the owner only as a string; no UserBean is attached in this class.
     */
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

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
