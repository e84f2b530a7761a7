package com.fenlazo.dralevio.Bean;

import com.fenlazo.dralevio.Model.FriendHangoutUserModel;
import com.fenlazo.dralevio.Model.LatestCommentedUser;
import com.fenlazo.dralevio.Model.UserBeanNewUser;
import com.fenlazo.dralevio.Model.UserDetailModel;
import java.util.List;

/**
 * Holder for the values the screens read and write; each field stays null (or zero) until set.
 */
public class HangoutBean {
    public String comment_count;
    public String cover_image;
    public String datetime;
    public String fligh_high_count;
    public FriendHangoutUserModel friendHangoutUserModel;
    public String id;
    public List<LatestCommentedUser> latestCommentedUserList;
    public String latitude;
    public String like_count;
    public String location_address;
    public String longitude;
    public String place_id;
    public List<HangoutTags> tagsList;
    public String time;
    public String title;
    public UserBean userBean;
    public List<UserBeanNewUser> userBeanNewUserList;
    public UserDetailModel userDetailModel;
    public String user_name;
    public String user_profile;
    public String user_id;

    public String getComment_count() {
        return comment_count;
    }

    public String getCover_image() {
        return cover_image;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getFligh_high_count() {
        return fligh_high_count;
    }

    public FriendHangoutUserModel getFriendHangoutUserModel() {
        return friendHangoutUserModel;
    }

    public String getId() {
        return id;
    }

    public List<LatestCommentedUser> getLatestCommentedUserList() {
        return latestCommentedUserList;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLike_count() {
        return like_count;
    }

    public String getLocation_address() {
        return location_address;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPlace_id() {
        return place_id;
    }

    public List<HangoutTags> getTagsList() {
        return tagsList;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public List<UserBeanNewUser> getUserBeanNewUserList() {
        return userBeanNewUserList;
    }

    public UserDetailModel getUserDetailModel() {
        return userDetailModel;
    }

    public void setUserDetailModel(UserDetailModel userDetailModel) {
        this.userDetailModel = userDetailModel;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_profile() {
        return user_profile;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setFligh_high_count(String fligh_high_count) {
        this.fligh_high_count = fligh_high_count;
    }

    public void setFriendHangoutUserModel(FriendHangoutUserModel friendHangoutUserModel) {
        this.friendHangoutUserModel = friendHangoutUserModel;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLatestCommentedUserList(List<LatestCommentedUser> latestCommentedUserList) {
        this.latestCommentedUserList = latestCommentedUserList;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public void setLocation_address(String location_address) {
        this.location_address = location_address;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPlace_id(String place_id) {
        this.place_id = place_id;
    }

    public void setTagsList(List<HangoutTags> tagsList) {
        this.tagsList = tagsList;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_profile(String user_profile) {
        this.user_profile = user_profile;
    }
}
