/*
 * Holds one memory post within a trip: ids, text, a place name with lat and lng, time, country
 * fields, hashtag text and several counters as strings. It also holds the linked Trip, the posting
 * UserBean, and lists of ratings, attached docs, users and latest commenters. Every member is a
 * public field behind a plain getter and setter, so values are stored by plain assignment with no
 * parsing or checking.
 */
package com.fenlazo.dralevio.Model.ExploreFiveTypes;

import com.fenlazo.dralevio.Model.LatestCommentedUser;
import com.fenlazo.dralevio.Model.MemoryDocBean;
import com.fenlazo.dralevio.Model.Rating;
import com.fenlazo.dralevio.Model.Trip;
import com.fenlazo.dralevio.Model.UserBean;
import com.fenlazo.dralevio.Model.UserBeanNewUser;

import java.util.List;

public class MemoryAllData {

    public String id;

    public String user_id;

    /**
     * trip_id and trip are set separately; nothing here keeps the Trip object consistent with
     * trip_id.
     */
    public String trip_id;

    public String post_text;

    public String location;

    /**
     * Coordinates use the names lat and lng here, unlike latitude and longitude in the hangout and
     * check-in classes.
     */
    public String lat;

    public String lng;

    public String time;

    /**
     * ratings is a single string, separate from the rating list below. Each has its own getter and
     * setter, so callers must pick the right one.
     */
    public String ratings;

    /**
     * deleted_a is stored as given; this class does not filter or hide anything based on its
     * value.
     */
    public String deleted_a;

    /**
     * Counter fields are strings, so absent values are null rather than 0 and must be parsed
     * before any arithmetic.
     */
    public String fligh_high_count;

    public String is_liked_count;

    public String comment_count;

    public Trip trip;

    public String hastag;

    public String countryname;

    public String country_code;

    /**
     * The lists start as null, whether initialised explicitly or left at the default, so any code
     * that iterates them must null-check. An empty list appears only if a caller assigns one.
     */
    public List<Rating> rating = null;

    /**
     * The list setters keep the caller's reference, so the caller and this object share one list.
     */
    public List<MemoryDocBean> memoryDocBeanList;

    public List<UserBeanNewUser> userBeanNewUserList;

    public List<LatestCommentedUser> latestCommentedUserList = null;

    /**
     * This UserBean is the Model package type.
     */
    public UserBean userBean;

    public String getComment_count() {
        return comment_count;
    }

    public String getCountry_code() {
        return country_code;
    }

    public String getCountryname() {
        return countryname;
    }

    public String getDeleted_a() {
        return deleted_a;
    }

    public String getFligh_high_count() {
        return fligh_high_count;
    }

    public String getHastag() {
        return hastag;
    }

    public String getId() {
        return id;
    }

    public String getIs_liked_count() {
        return is_liked_count;
    }

    public String getLat() {
        return lat;
    }

    public List<LatestCommentedUser> getLatestCommentedUserList() {
        return latestCommentedUserList;
    }

    public String getLng() {
        return lng;
    }

    public String getLocation() {
        return location;
    }

    public List<MemoryDocBean> getMemoryDocBeanList() {
        return memoryDocBeanList;
    }

    public String getPost_text() {
        return post_text;
    }

    public List<Rating> getRating() {
        return rating;
    }

    public String getRatings() {
        return ratings;
    }

    public String getTime() {
        return time;
    }

    public Trip getTrip() {
        return trip;
    }

    public String getTrip_id() {
        return trip_id;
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

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public void setCountryname(String countryname) {
        this.countryname = countryname;
    }

    public void setDeleted_a(String deleted_a) {
        this.deleted_a = deleted_a;
    }

    public void setFligh_high_count(String fligh_high_count) {
        this.fligh_high_count = fligh_high_count;
    }

    public void setHastag(String hastag) {
        this.hastag = hastag;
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

    public void setLatestCommentedUserList(List<LatestCommentedUser> latestCommentedUserList) {
        this.latestCommentedUserList = latestCommentedUserList;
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

    public void setRating(List<Rating> rating) {
        this.rating = rating;
    }

    public void setRatings(String ratings) {
        this.ratings = ratings;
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

    public void setUserBeanNewUserList(List<UserBeanNewUser> userBeanNewUserList) {
        this.userBeanNewUserList = userBeanNewUserList;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
