package com.fenlazo.dralevio.Bean;

/**
 * Holder for the values the screens read and write; each field stays null (or zero) until set.
 */
public class NearByPlaceBean {
    public String latitude;
    public String longitude;
    public String place;
    public String place_id;
    public String place_title;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPlace() {
        return place;
    }

    public String getPlace_id() {
        return place_id;
    }

    public String getPlace_title() {
        return place_title;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setPlace_id(String place_id) {
        this.place_id = place_id;
    }

    public void setPlace_title(String place_title) {
        this.place_title = place_title;
    }
}
