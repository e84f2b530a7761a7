/*
 * Holds one suggestion entry, with id, name, country, trips, type, profile image and is_follow all
 * as public strings behind plain getters and setters.
 */
package com.fenlazo.dralevio.Model;

public class SuggetionModel {
    public String id;
    public String name;
    public String country;
    public String trips;
    public String type;
    public String profileImage;
    /**
     * is_follow is a string rather than a boolean, so callers compare its text; the class defines
     * no accepted values. trips is likewise a string, not a count type.
     */
    public String is_follow;

    public String getCountry() {
        return country;
    }
    public String getId() {
        return id;
    }
    public String getIs_follow() {
        return is_follow;
    }
    public String getName() {
        return name;
    }
    public String getProfileImage() {
        return profileImage;
    }
    public String getTrips() {
        return trips;
    }
    public String getType() {
        return type;
    }
    public void setCountry(String country) {
        this.country = country;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }
    public void setTrips(String trips) {
        this.trips = trips;
    }
    public void setType(String type) {
        this.type = type;
    }
}
