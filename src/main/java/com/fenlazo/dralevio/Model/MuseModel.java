package com.fenlazo.dralevio.Model;

import java.util.List;

/**
 * Holder for the values the screens read and write; each field stays null (or zero) until set.
 */
public class MuseModel {
    public String comments_count;
    public String country_id;
    public String id;
    public List<LatestCommentedUser> latestCommentedUserList;
    public String likes_count;
    public String photo;
    public String title;
    public String trip_count;
    public String type;
    public List<UserBeanNewUser> userBeanNewUserList;
    public UserBean userBeans;
    public String time;
    public String user_id;

    public String getComments_count() {
        return comments_count;
    }

    public String getCountry_id() {
        return country_id;
    }

    public String getId() {
        return id;
    }

    public List<LatestCommentedUser> getLatestCommentedUserList() {
        return latestCommentedUserList;
    }

    public String getLikes_count() {
        return likes_count;
    }

    public String getPhoto() {
        return photo;
    }

    public String getTitle() {
        return title;
    }

    public String getTrip_count() {
        return trip_count;
    }

    public String getType() {
        return type;
    }

    public List<UserBeanNewUser> getUserBeanNewUserList() {
        return userBeanNewUserList;
    }

    public UserBean getUserBeans() {
        return userBeans;
    }

    public void setComments_count(String comments_count) {
        this.comments_count = comments_count;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLatestCommentedUserList(List<LatestCommentedUser> latestCommentedUserList) {
        this.latestCommentedUserList = latestCommentedUserList;
    }

    public void setLikes_count(String likes_count) {
        this.likes_count = likes_count;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrip_count(String trip_count) {
        this.trip_count = trip_count;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserBeanNewUserList(List<UserBeanNewUser> userBeanNewUserList) {
        this.userBeanNewUserList = userBeanNewUserList;
    }

    public void setUserBeans(UserBean userBeans) {
        this.userBeans = userBeans;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
