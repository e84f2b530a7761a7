package com.fenlazo.dralevio.Model;

/**
 * Holder for the values the screens read and write; each field stays null (or zero) until set.
 */
public class CustomizePlansModel {
    public String dateTime;
    public String get_parent_trip_plan;
    public int id;
    public String latitude;
    public String location;
    public String longitude;
    public UserDetailModel user;
    public String isCustomize;
    public String time;
    public int tripId;
    public int userId;
    public int position;
    public String parentId;

    public CustomizePlansModel() {
    }

    /** position: the index of the plan in the list it came in. */
    public CustomizePlansModel(int position) {
        this.position = position;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getGet_parent_trip_plan() {
        return get_parent_trip_plan;
    }

    public int getId() {
        return id;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLocation() {
        return location;
    }

    public String getLongitude() {
        return longitude;
    }

    public UserDetailModel getUser() {
        return user;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsCustomize(String isCustomize) {
        this.isCustomize = isCustomize;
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

    public void setTime(String time) {
        this.time = time;
    }

    public void setTripId(int tripId) {
        this.tripId = tripId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setGet_parent_trip_plan(String get_parent_trip_plan) {
        this.get_parent_trip_plan = get_parent_trip_plan;
    }
}
