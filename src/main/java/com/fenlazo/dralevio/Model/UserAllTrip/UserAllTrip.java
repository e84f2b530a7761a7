/*
 * Holds the summary of one trip as public strings: title, category, cover image, start and end
 * times and coordinates, and a holiday location, keyed by tripId. Accessors use underscore names
 * such as getTrip_id and pass values straight through. An unset field therefore reads as null, not
 * as an empty string.
 */
package com.fenlazo.dralevio.Model.UserAllTrip;

public class UserAllTrip {

    public String time;
    public String coverImg;
    public String startLng;
    public String startLat;
    public String title;
    public String endTime;
    public String startTime;
    /**
     * Unlike the other models, which use a field named id, the key here is tripId, reached through
     * getTrip_id and setTrip_id.
     */
    public String tripId;
    public String endLng;
    public String tripCategory;
    public String endLat;
    public String holidayLocation;

    public String getCover_img() {
        return coverImg;
    }

    public void setCover_img(String coverImg) {
        this.coverImg = coverImg;
    }

    /**
     * Coordinates are strings. A caller must handle null and parse the value, for example with
     * Double.parseDouble, before any numeric use; a non-numeric value fails only at that parse.
     */
    public String getEnd_lat() {
        return endLat;
    }

    public void setEnd_lat(String endLat) {
        this.endLat = endLat;
    }

    public String getEnd_lng() {
        return endLng;
    }

    public void setEnd_lng(String endLng) {
        this.endLng = endLng;
    }

    public String getEnd_time() {
        return endTime;
    }

    public void setEnd_time(String endTime) {
        this.endTime = endTime;
    }

    public String getHoliday_location() {
        return holidayLocation;
    }

    public void setHoliday_location(String holidayLocation) {
        this.holidayLocation = holidayLocation;
    }

    public String getStart_lat() {
        return startLat;
    }

    public void setStart_lat(String startLat) {
        this.startLat = startLat;
    }

    public String getStart_lng() {
        return startLng;
    }

    public void setStart_lng(String startLng) {
        this.startLng = startLng;
    }

    public String getStart_time() {
        return startTime;
    }

    public void setStart_time(String startTime) {
        this.startTime = startTime;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTrip_category() {
        return tripCategory;
    }

    public void setTrip_category(String tripCategory) {
        this.tripCategory = tripCategory;
    }

    public String getTrip_id() {
        return tripId;
    }

    public void setTrip_id(String tripId) {
        this.tripId = tripId;
    }

}
