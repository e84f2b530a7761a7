package com.fenlazo.dralevio.Bean;

/**
 * Holder for the values the screens read and write; each field stays null (or zero) until set.
 */
public class FavCountryBean {
    public String country_name;
    public String image;
    public String country_lat;
    public String country_long;
    public String id;
    public String rating;
    public String time;
    public String user_id;

    public String getCountry_name() {
        return country_name;
    }

    public String getImage() {
        return image;
    }

    public void setCountry_lat(String country_lat) {
        this.country_lat = country_lat;
    }

    public void setCountry_long(String country_long) {
        this.country_long = country_long;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
