package com.fenlazo.dralevio.Model;

/**
 * Holder for the values the screens read and write; each field stays null (or zero) until set.
 */
public class TripModel {
    public String end_location;
    public String title;
    public String start_time;

    public String getEnd_location() {
        return end_location;
    }

    public String getTitle() {
        return title;
    }

    public void setEnd_location(String end_location) {
        this.end_location = end_location;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
