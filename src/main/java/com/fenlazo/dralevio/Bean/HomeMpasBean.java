package com.fenlazo.dralevio.Bean;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

/**
 * Holder for the values the screens read and write; each field stays null (or zero) until set.
 */
public class HomeMpasBean implements ClusterItem {

    /** Where the news feed map's cluster manager puts the check-in's marker. */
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
        return description;
    }

    public String description;
    public String id;
    public String image;
    public String lat;
    public String lng;
    public String location_name;
    public String name;
    public String profile_pic;
    public String tags;
    public String user_id;

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getLocation_name() {
        return location_name;
    }

    public String getName() {
        return name;
    }

    public String getProfile_pic() {
        return profile_pic;
    }

    public String getTags() {
        return tags;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setLocation_name(String location_name) {
        this.location_name = location_name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfile_pic(String profile_pic) {
        this.profile_pic = profile_pic;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
