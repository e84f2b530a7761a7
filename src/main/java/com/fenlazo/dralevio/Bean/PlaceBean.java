package com.fenlazo.dralevio.Bean;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

/**
 * Holder for the values the screens read and write; each field stays null (or zero) until set.
 * The map screens cluster it by its lat and lng.
 */
public class PlaceBean implements ClusterItem {
    public String formatted_address;
    public String lat;
    public String lng;
    public String name;
    public String photo_reference;
    public String place_id;
    public String rating;

    public String getFormatted_address() {
        return formatted_address;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }

    public String getPhoto_reference() {
        return photo_reference;
    }

    public String getPlace_id() {
        return place_id;
    }

    public String getRating() {
        return rating;
    }

    public void setFormatted_address(String formatted_address) {
        this.formatted_address = formatted_address;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto_reference(String photo_reference) {
        this.photo_reference = photo_reference;
    }

    public void setPlace_id(String place_id) {
        this.place_id = place_id;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    @Override
    public LatLng getPosition() {
        return new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public String getSnippet() {
        return formatted_address;
    }
}
