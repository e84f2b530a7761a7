/*
 * Holds one memory post for an explore feed: its text, location, time, trip and user ids, the
 * poster as a UserBean, the attached documents as a list of MemoryDocBean, and three counts. The
 * counts are kept as Strings, so a value like "12" must be parsed before arithmetic. List and bean
 * setters keep the reference they are given rather than a copy, so later changes by the caller
 * show through the getters.
 */
package com.fenlazo.dralevio.Bean;

import com.fenlazo.dralevio.Model.MemoryDocBean;

import java.util.List;

public class ExploreMemoryBean {
    public String comment_count;
    public String fligh_high_count;
    public String id;
    public String is_liked_count;
    public String location;
    /**
     * May be null when no list was set; getMemoryDocBeanList then returns null, not an empty list.
     */
    public List<MemoryDocBean> memoryDocBeanList;
    public String post_text;
    public String time;
    public String trip_id;
    /**
     * userBean and user_id are set separately, so nothing here keeps the user id in step with the
     * attached bean.
     */
    public UserBean userBean;
    public String user_id;

    public String getComment_count() {
        return this.comment_count;
    }

    public String getFligh_high_count() {
        return this.fligh_high_count;
    }

    public String getId() {
        return this.id;
    }

    public String getIs_liked_count() {
        return this.is_liked_count;
    }

    public String getLocation() {
        return this.location;
    }

    public List<MemoryDocBean> getMemoryDocBeanList() {
        return this.memoryDocBeanList;
    }

    public String getPost_text() {
        return this.post_text;
    }

    public String getTime() {
        return this.time;
    }

    public String getTrip_id() {
        return this.trip_id;
    }

    public UserBean getUserBean() {
        return this.userBean;
    }

    public String getUser_id() {
        return this.user_id;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public void setExploreType(String exploreType) {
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

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMemoryDocBeanList(List<MemoryDocBean> list) {
        this.memoryDocBeanList = list;
    }

    public void setPost_text(String post_text) {
        this.post_text = post_text;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTripBean(TripBean tripBean) {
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
}
