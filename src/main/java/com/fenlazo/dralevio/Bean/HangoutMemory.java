package com.fenlazo.dralevio.Bean;

import com.fenlazo.dralevio.Model.HangoutMemoryDocs;
import com.fenlazo.dralevio.Model.LatestCommentedUser;
import com.fenlazo.dralevio.Model.UserBeanNewUser;
import java.util.List;

/**
 * Holder for the values the screens read and write; each field stays null (or zero) until set.
 */
public class HangoutMemory {
    public HangoutBean hangoutBean;
    public List<HangoutMemoryDocs> hangoutMemoryDocsList;
    public String id;
    public List<LatestCommentedUser> latestCommentedUserList;
    public int likes_count;
    public int my_like_count;
    public String post_text;
    public String time;
    public UserBean userBean;
    public List<UserBeanNewUser> userBeanNewUserList;
    public String user_id;
    public String hangout_id;
    public String latitude;
    public String location_address;
    public String longitude;

    public HangoutBean getHangoutBean() {
        return hangoutBean;
    }

    public List<HangoutMemoryDocs> getHangoutMemoryDocsList() {
        return hangoutMemoryDocsList;
    }

    public String getId() {
        return id;
    }

    public List<LatestCommentedUser> getLatestCommentedUserList() {
        return latestCommentedUserList;
    }

    public int getLikes_count() {
        return likes_count;
    }

    public int getMy_like_count() {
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

    public List<UserBeanNewUser> getUserBeanNewUserList() {
        return userBeanNewUserList;
    }

    public String getUser_id() {
        return user_id;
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

    public void setLatestCommentedUserList(List<LatestCommentedUser> latestCommentedUserList) {
        this.latestCommentedUserList = latestCommentedUserList;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLikes_count(int likes_count) {
        this.likes_count = likes_count;
    }

    public void setLocation_address(String location_address) {
        this.location_address = location_address;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMy_like_count(int my_like_count) {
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

    public void setUserBeanNewUserList(List<UserBeanNewUser> userBeanNewUserList) {
        this.userBeanNewUserList = userBeanNewUserList;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
