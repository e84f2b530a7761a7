/*
 * Holds one trip for an explore feed together with its related objects: the category, the owner as
 * a UserBean, tagged people, and a list of CustomizePlansBean stops. Besides place names and
 * times, it stores three coordinate pairs (start, end and holiday), plus an explore type, a status
 * and three counts. Every scalar is a public String passed unchanged through its accessor, so
 * unset fields are null and callers parse numbers and coordinates themselves. Lists and beans are
 * stored by reference, so edits made through a returned list change this bean's list.
 */
package com.fenlazo.dralevio.Bean;

import com.fenlazo.dralevio.Model.CategoryBean;

import java.util.List;

public class ExploreTripBean {
    /**
     * categoryBean is null until setCategoryBean is called, so callers reading its fields must
     * check for null first.
     */
    public CategoryBean categoryBean;
    public String city;
    public String comment_count;
    public String country;
    public String cover_img;
    /**
     * The plan list is whatever list the setter received; getCustomizePlansBeanList returns that
     * same object or null, never a fresh empty list.
     */
    public List<CustomizePlansBean> customizePlansBeanList;
    /**
     * Coordinates are text, so each value of a pair such as end_lat and end_lng must be parsed,
     * for example with Double.parseDouble, and a null or non-numeric value throws at that step.
     */
    public String end_lat;
    public String end_lng;
    public String end_location;
    public String end_time;
    /**
     * exploreType is free text set by whoever builds the bean; no values are checked here.
     */
    public String exploreType;
    /**
     * Counts are strings, so adding one to a like count means parsing, incrementing and storing
     * the text back; for example, "4" becomes "5".
     */
    public String fligh_high_count;
    /**
     * holiday_lat pairs with holiday_long, not holiday_lng, unlike the start and end pairs, so
     * code that looks fields up by name must use each spelling as written.
     */
    public String holiday_lat;
    public String holiday_location;
    public String holiday_long;
    public String id;
    public String is_liked_count;
    public String start_lat;
    public String start_lng;
    public String start_location;
    public String start_time;
    public String state;
    /**
     * The field is named taggedPeopleList, but its accessors are getTagedPeopleBeanList and
     * setTagedPeopleBeanList, so a search by the field name misses them.
     */
    public List<UserBean> taggedPeopleList;
    public String title;
    public String trip_status;
    /**
     * userBean and user_id are separate fields; setting one leaves the other unchanged.
     */
    public UserBean userBean;
    public String user_id;

    public CategoryBean getCategoryBean() {
        return this.categoryBean;
    }

    public String getCity() {
        return this.city;
    }

    public String getComment_count() {
        return this.comment_count;
    }

    public String getCountry() {
        return this.country;
    }

    public String getCover_img() {
        return this.cover_img;
    }

    public List<CustomizePlansBean> getCustomizePlansBeanList() {
        return this.customizePlansBeanList;
    }

    public String getEnd_lat() {
        return this.end_lat;
    }

    public String getEnd_lng() {
        return this.end_lng;
    }

    public String getEnd_location() {
        return this.end_location;
    }

    public String getEnd_time() {
        return this.end_time;
    }

    public String getExploreType() {
        return this.exploreType;
    }

    public String getFligh_high_count() {
        return this.fligh_high_count;
    }

    public String getHoliday_lat() {
        return this.holiday_lat;
    }

    public String getHoliday_location() {
        return this.holiday_location;
    }

    public String getHoliday_long() {
        return this.holiday_long;
    }

    public String getId() {
        return this.id;
    }

    public String getIs_liked_count() {
        return this.is_liked_count;
    }

    public String getStart_lat() {
        return this.start_lat;
    }

    public String getStart_lng() {
        return this.start_lng;
    }

    public String getStart_location() {
        return this.start_location;
    }

    public String getStart_time() {
        return this.start_time;
    }

    public String getState() {
        return this.state;
    }

    public List<UserBean> getTagedPeopleBeanList() {
        return this.taggedPeopleList;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTrip_status() {
        return this.trip_status;
    }

    public UserBean getUserBean() {
        return this.userBean;
    }

    public String getUser_id() {
        return this.user_id;
    }

    public void setCategoryBean(CategoryBean categoryBean) {
        this.categoryBean = categoryBean;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public void setCustomizePlansBeanList(List<CustomizePlansBean> list) {
        this.customizePlansBeanList = list;
    }

    public void setEnd_lat(String end_lat) {
        this.end_lat = end_lat;
    }

    public void setEnd_lng(String end_lng) {
        this.end_lng = end_lng;
    }

    public void setEnd_location(String end_location) {
        this.end_location = end_location;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setExploreType(String exploreType) {
        this.exploreType = exploreType;
    }

    public void setFligh_high_count(String fligh_high_count) {
        this.fligh_high_count = fligh_high_count;
    }

    public void setHoliday_lat(String holiday_lat) {
        this.holiday_lat = holiday_lat;
    }

    public void setHoliday_location(String holiday_location) {
        this.holiday_location = holiday_location;
    }

    public void setHoliday_long(String holiday_long) {
        this.holiday_long = holiday_long;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_liked_count(String is_liked_count) {
        this.is_liked_count = is_liked_count;
    }

    public void setStart_lat(String start_lat) {
        this.start_lat = start_lat;
    }

    public void setStart_lng(String start_lng) {
        this.start_lng = start_lng;
    }

    public void setStart_location(String start_location) {
        this.start_location = start_location;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTagedPeopleBeanList(List<UserBean> list) {
        this.taggedPeopleList = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrip_status(String trip_status) {
        this.trip_status = trip_status;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
