/*
 * Holds one check-in record as plain public fields with matching getters and setters: identifiers,
 * a place name, coordinates, image, description and tags as strings, plus a linked Vendor and the
 * posting user's UserBean. No method validates or converts anything, so each getter returns
 * exactly what was last assigned, and null for any field never set.
 */
package com.fenlazo.dralevio.Model.ExploreFiveTypes;

import com.fenlazo.dralevio.Model.UserBean;

public class CheckIn {

    /**
     * Ids are kept as strings, so callers that need numbers must parse them and handle null or
     * non-numeric text themselves.
     */
    public String id;
    public String user_id;
    public String vendor_id;
    /**
     * vendor and vendor_id are assigned independently; nothing here keeps the Vendor object in
     * step with vendor_id.
     */
    public Vendor vendor;

    public String location_name;
    /**
     * Coordinates stay as text, so any distance or map calculation must parse latitude and
     * longitude first.
     */
    public String latitude;
    public String longitude;
    public String image;
    public String description;


    public UserBean userBean;
    public String tags;


    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLocation_name() {
        return location_name;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getTags() {
        return tags;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public String getUser_id() {
        return user_id;
    }

    public Vendor getVendor() {
        return vendor;
    }

    public String getVendor_id() {
        return vendor_id;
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

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLocation_name(String location_name) {
        this.location_name = location_name;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setVendor(Vendor vendor) {
        this.vendor = vendor;
    }

    public void setVendor_id(String vendor_id) {
        this.vendor_id = vendor_id;
    }
}
