package com.fenlazo.dralevio.Bean;

/**
 * Holder for the values the screens read and write; each field stays null (or zero) until set.
 */
public class FamousTravellerBean {
    public String experiences_count;
    public String name;
    public String profile_pic;
    public String trips_count;
    public String uid;
    public String email;
    public String sumadd;

    public String getExperiences_count() {
        return experiences_count;
    }

    public String getName() {
        return name;
    }

    public String getProfile_pic() {
        return profile_pic;
    }

    public String getTrips_count() {
        return trips_count;
    }

    public String getUid() {
        return uid;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExperiences_count(String experiences_count) {
        this.experiences_count = experiences_count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfile_pic(String profile_pic) {
        this.profile_pic = profile_pic;
    }

    public void setSumadd(String sumadd) {
        this.sumadd = sumadd;
    }

    public void setTrips_count(String trips_count) {
        this.trips_count = trips_count;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
