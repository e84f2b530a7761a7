package com.fenlazo.dralevio.Bean;

import com.fenlazo.dralevio.Model.LatestCommentedUser;
import com.fenlazo.dralevio.Model.UserBeanNewUser;
import java.util.List;

/**
 * Holder for the values the screens read and write; each field stays null (or zero) until set.
 */
public class HelloWorldBean {
    public String comment_count;
    public String id;
    public List<LatestCommentedUser> latestCommentedUserList;
    public String like_count;
    public String location;
    public String message;
    public List<HangoutTags> tagsList;
    public String type;
    public UserBean userBean;
    public List<UserBeanNewUser> userBeanNewUserList;
    public String user_id;
    public String time;

    public String getComment_count() {
        return comment_count;
    }

    public String getId() {
        return id;
    }

    public List<LatestCommentedUser> getLatestCommentedUserList() {
        return latestCommentedUserList;
    }

    public String getLike_count() {
        return like_count;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setLatestCommentedUserList(List<LatestCommentedUser> latestCommentedUserList) {
        this.latestCommentedUserList = latestCommentedUserList;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMessage(String message) {
        this.message = message;
    }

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
