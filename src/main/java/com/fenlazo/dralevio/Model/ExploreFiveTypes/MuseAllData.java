/*
 * Holds one muse post: ids, a type, photo, title, time, country fields, three strings named
 * california, usa and wow, and comment, like and trip counters, all as strings. It also holds the
 * posting UserBean and two user lists. Accessors only read and write the public fields; no
 * defaults are filled in except the explicit null on the commenter list.
 */
package com.fenlazo.dralevio.Model.ExploreFiveTypes;

import com.fenlazo.dralevio.Model.LatestCommentedUser;
import com.fenlazo.dralevio.Model.UserBean;
import com.fenlazo.dralevio.Model.UserBeanNewUser;

import java.util.List;

public class MuseAllData {

    public String id;

    public String user_id;

    public String type;

    public String photo;

    /**
     * california, usa and wow are stored and returned unchanged, like every other string here.
     */
    public String california;

    public String usa;

    public String wow;

    public String country;

    public String country_id;

    public String title;

    public String time;

    /**
     * deleted_at is stored as given and does not change what any getter returns.
     */
    public String deleted_at;

    /**
     * Counts are strings, and null means the count was never set, so display code should treat
     * null separately from "0".
     */
    public String trip_count;

    public String comments_count;

    public String likes_count;

    /**
     * This UserBean is the Model package type, the same as in MemoryAllData.
     */
    public UserBean userBean;

    public List<UserBeanNewUser> userBeanNewUserList;

    /**
     * This list is explicitly null rather than empty, so callers must null-check it before
     * iterating; userBeanNewUserList above also defaults to null.
     */
    public List<LatestCommentedUser> latestCommentedUserList = null;

    public String getCalifornia() {
        return california;
    }

    public String getComments_count() {
        return comments_count;
    }

    public String getCountry() {
        return country;
    }

    public String getCountry_id() {
        return country_id;
    }

    public String getDeleted_at() {
        return deleted_at;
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

    public String getTime() {
        return time;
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

    /**
     * getUSA and setUSA map to the lowercase field usa, so code using the field name and code
     * using the accessor name refer to the same value.
     */
    public String getUSA() {
        return usa;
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

    public String getWow() {
        return wow;
    }

    public void setCalifornia(String california) {
        this.california = california;
    }

    public void setComments_count(String comments_count) {
        this.comments_count = comments_count;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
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

    /**
     * The parameter USA is written into the field usa; no other field is touched.
     */
    public void setUSA(String USA) {
        this.usa = USA;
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

    public void setWow(String wow) {
        this.wow = wow;
    }
}
