/*
 * Holds one hangout post: its own id, the posting user id, the hangout id, the address,
 * coordinates, time and text, all as strings, with the expanded user and hangout objects attached.
 * Getters and setters read and write the public fields directly with no checks.
 */
package com.fenlazo.dralevio.Model.ExploreFiveTypes;

import com.fenlazo.dralevio.Bean.HangoutBean;
import com.fenlazo.dralevio.Bean.UserBean;

public class HangoutAllData {

    public String id;
    public String user_id;
    /**
     * hangout_id and hangoutBean are independent fields; setting one does not fill in or check the
     * other.
     */
    public String hangout_id;
    public String location_address;
    public String latitude;
    public String longitude;
    /**
     * time is kept as raw text with no enforced format, so parsing or ordering by time belongs to
     * callers.
     */
    public String time;
    public String post_text;


    /**
     * This UserBean is the Bean package type, not the Model package UserBean used by CheckIn and
     * MemoryAllData, so the two are not interchangeable.
     */
    public UserBean userBean;

    public HangoutBean hangoutBean;

    public HangoutBean getHangoutBean() {
        return hangoutBean;
    }

    public String getHangout_id() {
        return hangout_id;
    }

    public String getId() {
        return id;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLocation_address() {
        return location_address;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPost_text() {
        return post_text;
    }

    public String getTime() {
        return time;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setHangoutBean(HangoutBean hangoutBean) {
        this.hangoutBean = hangoutBean;
    }

    public void setHangout_id(String hangout_id) {
        this.hangout_id = hangout_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLocation_address(String location_address) {
        this.location_address = location_address;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPost_text(String post_text) {
        this.post_text = post_text;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
