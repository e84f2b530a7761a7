package com.fenlazo.dralevio.Bean;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

/**
 * Holder for the values the screens read and write; each field stays null (or zero) until set.
 * The map screens cluster it by its coordinates.
 */
public class HappeningPlacesBean implements ClusterItem {
    public String lattitude;
    public String longitude;
    public String photo;
    public String place;
    public String place_id;
    public String place_title;
    public String rating;
    public String vicinity;
    public boolean open_now;
    public String business_status;
    public String icon;
    public String id;

    public String getLattitude() {
        return lattitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public boolean isOpen_now() {
        return open_now;
    }

    public String getPhoto() {
        return photo;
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

    public String getRating() {
        return rating;
    }

    public String getVicinity() {
        return vicinity;
    }

    public void setBusiness_status(String business_status) {
        this.business_status = business_status;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLattitude(String lattitude) {
        this.lattitude = lattitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setOpen_now(boolean open_now) {
        this.open_now = open_now;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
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

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setVicinity(String vicinity) {
        this.vicinity = vicinity;
    }

    @Override
    public LatLng getPosition() {
        return new LatLng(Double.parseDouble(lattitude), Double.parseDouble(longitude));
    }

    @Override
    public String getTitle() {
        return place_title;
    }

    @Override
    public String getSnippet() {
        return vicinity;
    }
}
