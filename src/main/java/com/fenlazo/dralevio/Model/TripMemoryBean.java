package com.fenlazo.dralevio.Model;

import com.fenlazo.dralevio.Bean.UserBean;
import java.util.List;

/**
 * Holder for the values the screens read and write; each field stays null (or zero) until set.
 */
public class TripMemoryBean {
    public String comment_count;
    public String fligh_high_count;
    public String id;
    public String is_liked_count;
    public List<LatestCommentedUser> latestCommentedUserList;
    public String location;
    public List<MemoryDocBean> memoryDocBeanList;
    public String name;
    public String post_text;
    public String profile_pic_url;
    public String time;
    public UserBean timelineUserBean;
    public String timeline_Id;
    public UserBean userBean;
    public List<UserBeanNewUser> userBeanNewUserList;
    public String userId;
    public String user_id;
    public String deleted_at;
    public String lat;
    public String lng;
    public Trip trip;
    public String trip_id;

    public String getComment_count() {
        return comment_count;
    }

    public String getFligh_high_count() {
        return fligh_high_count;
    }

    public String getId() {
        return id;
    }

    public String getIs_liked_count() {
        return is_liked_count;
    }

    public List<LatestCommentedUser> getLatestCommentedUserList() {
        return latestCommentedUserList;
    }

    public String getLocation() {
        return location;
    }

    public List<MemoryDocBean> getMemoryDocBeanList() {
        return memoryDocBeanList;
    }

    public String getName() {
        return name;
    }

    public String getPost_text() {
        return post_text;
    }

    public String getProfile_pic_url() {
        return profile_pic_url;
    }

    public String getTime() {
        return time;
    }

    public UserBean getTimelineUserBean() {
        return timelineUserBean;
    }

    public String getTimeline_Id() {
        return timeline_Id;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public List<UserBeanNewUser> getUserBeanNewUserList() {
        return userBeanNewUserList;
    }

    public String getUserId() {
        return userId;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public void setFligh_high_count(String fligh_high_count) {
        this.fligh_high_count = fligh_high_count;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_liked_count(String is_liked_count) {
        this.is_liked_count = is_liked_count;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMemoryDocBeanList(List<MemoryDocBean> memoryDocBeanList) {
        this.memoryDocBeanList = memoryDocBeanList;
    }

    public void setPost_text(String post_text) {
        this.post_text = post_text;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTrip(Trip trip) {
        this.trip = trip;
    }

    public void setTrip_id(String trip_id) {
        this.trip_id = trip_id;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUserBeanNewUserList(List<UserBeanNewUser> userBeanNewUserList) {
        this.userBeanNewUserList = userBeanNewUserList;
    }

    public void setLatestCommentedUserList(List<LatestCommentedUser> latestCommentedUserList) {
        this.latestCommentedUserList = latestCommentedUserList;
    }
}
