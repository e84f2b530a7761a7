/*
 * Holds one ping post: ids, a type, lat and lng, a location name, message and time as strings, and
 * a list of HangoutTags. It also holds fligh_high_count, comment and like counters, the posting
 * UserBean, and lists of users and latest commenters. Each accessor reads or writes one public
 * field directly with no conversion, so the object carries exactly what callers put in.
 */
package com.fenlazo.dralevio.Model.ExploreFiveTypes;

import com.fenlazo.dralevio.Bean.HangoutTags;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Model.LatestCommentedUser;
import com.fenlazo.dralevio.Model.UserBeanNewUser;

import java.util.List;

public class PingAllData {


    public String id;

    public String user_id;

    /**
     * type is an unchecked string; which values occur is decided outside this class.
     */
    public String type;

    public String lat;

    public String lng;

    public String location;

    public String message;

    public String time;

    /**
     * tagsList and latestCommentedUserList start as explicit nulls, and userBeanNewUserList
     * defaults to null too, so every list getter can return null until its setter runs.
     */
    public List<HangoutTags> tagsList = null;

    /**
     * Counters are strings, so null means unset and any numeric use needs parsing. For example,
     * "12" parses to 12, while null throws NumberFormatException.
     */
    public String fligh_high_count;

    public String comment_count;

    public String like_count;

    /**
     * UserBean here is the Bean package type, as in HangoutAllData, not the Model one used by
     * MuseAllData.
     */
    public UserBean userBean;

    public List<UserBeanNewUser> userBeanNewUserList;

    public List<LatestCommentedUser> latestCommentedUserList = null;

    public String getComment_count() {
        return comment_count;
    }

    public String getFligh_high_count() {
        return fligh_high_count;
    }

    public String getId() {
        return id;
    }

    public String getLat() {
        return lat;
    }

    public List<LatestCommentedUser> getLatestCommentedUserList() {
        return latestCommentedUserList;
    }

    public String getLike_count() {
        return like_count;
    }

    public String getLng() {
        return lng;
    }

    public String getLocation() {
        return location;
    }

    public String getMessage() {
        return message;
    }

    public List<HangoutTags> getTagsList() {
        return tagsList;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public List<UserBeanNewUser> getUserBeanNewUserList() {
        return userBeanNewUserList;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public void setFligh_high_count(String fligh_high_count) {
        this.fligh_high_count = fligh_high_count;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLatestCommentedUserList(List<LatestCommentedUser> latestCommentedUserList) {
        this.latestCommentedUserList = latestCommentedUserList;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Stores the caller's list reference, so changes the caller makes afterwards are visible
     * through getTagsList.
     */
    public void setTagsList(List<HangoutTags> tagsList) {
        this.tagsList = tagsList;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    public void setUserBeanNewUserList(List<UserBeanNewUser> userBeanNewUserList) {
        this.userBeanNewUserList = userBeanNewUserList;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
