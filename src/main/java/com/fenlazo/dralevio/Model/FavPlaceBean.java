package com.fenlazo.dralevio.Model;

/**
 * Holder for the values the screens read and write; each field stays null (or zero) until set.
 */
public class FavPlaceBean {
    public String id;
    public String image;
    public String place_id;
    public String place_lat;
    public String place_long;
    public String place_name;
    public String rating;
    public String user_id;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getPlace_id() {
        return place_id;
    }

    public String getPlace_lat() {
        return place_lat;
    }

    public String getPlace_long() {
        return place_long;
    }

    public String getPlace_name() {
        return place_name;
    }

    public String getRating() {
        return rating;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPlace_id(String place_id) {
        this.place_id = place_id;
    }

    public void setPlace_lat(String place_lat) {
        this.place_lat = place_lat;
    }

    public void setPlace_long(String place_long) {
        this.place_long = place_long;
    }

    public void setPlace_name(String place_name) {
        this.place_name = place_name;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
