package com.fenlazo.dralevio.Bean;

import com.fenlazo.dralevio.Model.MemoryDocBean;

import java.util.List;

/**
 * Explore-feed memory; counts are kept as text, so compare or parse them before doing arithmetic.
 */
public class ExploreMemoryBean {
    public String comment_count;
    public String fligh_high_count;
    public String id;
    public String is_liked_count;
    public String location;
    public List<MemoryDocBean> memoryDocBeanList;
    public String post_text;
    public String time;
    public String trip_id;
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

    /**
     * Returns the stored list itself, so changes made by the caller show up in this bean.
     */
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

    public void setComment_count(String str) {
        this.comment_count = str;
    }

    /**
     * Accepts and ignores the value; this bean has no explore type field.
     */
    public void setExploreType(String str) {
    }

    public void setFligh_high_count(String str) {
        this.fligh_high_count = str;
    }

    public void setId(String str) {
        this.id = str;
    }

    public void setIs_liked_count(String str) {
        this.is_liked_count = str;
    }

    public void setLocation(String str) {
        this.location = str;
    }

    public void setMemoryDocBeanList(List<MemoryDocBean> list) {
        this.memoryDocBeanList = list;
    }

    public void setPost_text(String str) {
        this.post_text = str;
    }

    public void setTime(String str) {
        this.time = str;
    }

    /**
     * Accepts and ignores the trip; only trip_id links a memory to a trip.
     */
    public void setTripBean(TripBean tripBean) {
    }

    public void setTrip_id(String str) {
        this.trip_id = str;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    public void setUser_id(String str) {
        this.user_id = str;
    }
}
