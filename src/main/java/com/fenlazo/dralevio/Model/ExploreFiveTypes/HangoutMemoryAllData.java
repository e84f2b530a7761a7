/*
 * Holds one hangout memory post: the same hangout, user, place and text strings as HangoutAllData,
 * plus comment and like counters and the list of attached HangoutMemoryDocs. All members are
 * public fields with pass-through accessors, so the state is whatever the last assignment left,
 * and fields never assigned remain null.
 */
package com.fenlazo.dralevio.Model.ExploreFiveTypes;

import com.fenlazo.dralevio.Bean.HangoutBean;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Model.HangoutMemoryDocs;

import java.util.List;

public class HangoutMemoryAllData {

    public String  id;

    public String user_id;

    public String hangout_id;

    public String location_address;

    public String latitude;

    public String longitude;

    public String time;

    public String post_text;

    /**
     * Counts are strings, so a missing count is null rather than zero, and display or sorting code
     * has to parse them. For example, Integer.parseInt("3") gives 3, while parsing null throws
     * NumberFormatException.
     */
    public String comment_count;

    /**
     * my_like_count sits beside the total likes_count; no code here relates the two values or
     * updates one from the other.
     */
    public String my_like_count;

    public String likes_count;


    /**
     * UserBean and HangoutBean here come from the Bean package, matching HangoutAllData.
     */
    public UserBean userBean;

    public HangoutBean hangoutBean;
    /**
     * The setter stores the caller's list reference as it is, so later changes to that list show
     * through the getter. The field is null until it is assigned.
     */
    public List<HangoutMemoryDocs> hangoutMemoryDocsList;

    public String getComment_count() {
        return comment_count;
    }

    public HangoutBean getHangoutBean() {
        return hangoutBean;
    }

    public List<HangoutMemoryDocs> getHangoutMemoryDocsList() {
        return hangoutMemoryDocsList;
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

    public String getLikes_count() {
        return likes_count;
    }

    public String getLocation_address() {
        return location_address;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMy_like_count() {
        return my_like_count;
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

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public void setHangoutBean(HangoutBean hangoutBean) {
        this.hangoutBean = hangoutBean;
    }

    public void setHangoutMemoryDocsList(List<HangoutMemoryDocs> hangoutMemoryDocsList) {
        this.hangoutMemoryDocsList = hangoutMemoryDocsList;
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

    public void setLikes_count(String likes_count) {
        this.likes_count = likes_count;
    }

    public void setLocation_address(String location_address) {
        this.location_address = location_address;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMy_like_count(String my_like_count) {
        this.my_like_count = my_like_count;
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
