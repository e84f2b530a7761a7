/*
 * Holds one message post: its text, location name and coordinates, type, time, author id and user
 * object, like and comment counts, tags, a list of users and the latest commenters. Every value is
 * a string or an object reference, returned exactly as stored. Unset fields therefore read as
 * null, and counts must be parsed by the caller.
 */
package com.fenlazo.dralevio.Model.gridData;

import com.fenlazo.dralevio.Bean.HangoutTags;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Model.LatestCommentedUser;
import com.fenlazo.dralevio.Model.UserBeanNewUser;

import java.util.List;

public class GridMessage {

    /**
     * Starts as null, as latestCommentedUserList does, so both need a null check before iteration.
     * The setters store the caller's list reference, not a copy.
     */
    public List<HangoutTags> tagsList = null;
    public List<UserBeanNewUser> userBeanNewUserList;
    public String lng;
    public String message;
    public String commentCount;
    public String id;
    public String lat;
    public String location;
    public String time;
    public String type;
    /**
     * userId and userBean are independent fields. Setting one neither fills nor checks the other,
     * so they can disagree if only one is updated.
     */
    public String userId;
    public String likeCount;
    public List<LatestCommentedUser> latestCommentedUserList = null;
    public UserBean userBean;

    public String getComment_count() {
        return commentCount;
    }

    public void setComment_count(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * lat and lng have separate setters, so one can be set while the other stays null.
     */
    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public List<LatestCommentedUser> getLatestCommentedUserList() {
        return latestCommentedUserList;
    }

    public void setLatestCommentedUserList(List<LatestCommentedUser> latestCommentedUserList) {
        this.latestCommentedUserList = latestCommentedUserList;
    }

    public String getLike_count() {
        return likeCount;
    }

    public void setLike_count(String likeCount) {
        this.likeCount = likeCount;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<HangoutTags> getTagsList() {
        return tagsList;
    }

    public void setTagsList(List<HangoutTags> tagsList) {
        this.tagsList = tagsList;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * type is free text; nothing here restricts its values, so any comparison on it must cope with
     * values it does not expect.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    public List<UserBeanNewUser> getUserBeanNewUserList() {
        return userBeanNewUserList;
    }

    public void setUserBeanNewUserList(List<UserBeanNewUser> userBeanNewUserList) {
        this.userBeanNewUserList = userBeanNewUserList;
    }

    public String getUser_id() {
        return userId;
    }

    public void setUser_id(String userId) {
        this.userId = userId;
    }

}
