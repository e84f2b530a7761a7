/*
 * Holds one grid memory record as plain public fields with matching getters and setters, so
 * callers can read or assign a field directly or through its accessor with the same effect.
 * Counts, coordinates, time and ids are all kept as strings. Related records sit in nested objects
 * for the trip, hangout, message, muse, check-in and user, along with lists of documents, users
 * and latest commenters. No accessor validates or converts a value; getHastag is the only one with
 * logic, and it turns a missing hashtag into an empty string.
 */
package com.fenlazo.dralevio.Model.gridData;

import com.fenlazo.dralevio.Bean.HangoutMemory;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.CheckIn;
import com.fenlazo.dralevio.Model.LatestCommentedUser;
import com.fenlazo.dralevio.Model.MemoryDocBean;
import com.fenlazo.dralevio.Model.Trip;
import com.fenlazo.dralevio.Model.UserBean;
import com.fenlazo.dralevio.Model.UserBeanNewUser;

import java.util.List;

/**
 * No constructor sets anything, so every field starts null until a setter or a direct assignment
 * fills it, and any getter except getHastag can return null.
 */
public class Gridmemory {

    /**
     * Counts such as this one are strings, so a caller doing arithmetic must parse them and handle
     * null or non-numeric text itself.
     */
    public String comment_count;

    public String countryname;
    public String country_code;
    public GridTrip gridTrip;
    public GridHangout gridHangout;
    public GridMessage gridMessage;
    public GridMuse gridMuse;
    public HangoutMemory hangoutMemory;
    public String deleted_a;

    public String file;

    public String id;
    public String fligh_high_count;
    public String is_liked_count;
    /**
     * Latitude and longitude are kept as text exactly as supplied; nothing here checks their range
     * or format.
     */
    public String lat;
    public String lng;

    public String location;

    public String post_text;

    /**
     * This is free text; nothing in this class links its value to which of the nested Grid objects
     * is filled.
     */
    public String object_type;
    public String time;

    public String trip_id;

    public String user_id;
    public String hastag;

    /**
     * The setters store the list reference they are given, so later changes the caller makes
     * through that list also show up here.
     */
    public List<MemoryDocBean> memoryDocBeanList;
    public List<UserBeanNewUser> userBeanNewUserList;

    public CheckIn checkIn;

    /**
     * The explicit null matches the default, so the list stays null until
     * setLatestCommentedUserList is called.
     */
    public List<LatestCommentedUser> latestCommentedUsers = null;

    public UserBean userBean;
    public Trip trip;


    public List<MemoryDocBean> getMemoryDocBeanList() {
        return memoryDocBeanList;
    }

    public void setMemoryDocBeanList(List<MemoryDocBean> memoryDocBeanList) {
        this.memoryDocBeanList = memoryDocBeanList;
    }

    /**
     * The accessor pair is named LatestCommentedUserList while the field is latestCommentedUsers;
     * both reach the same list.
     */
    public List<LatestCommentedUser> getLatestCommentedUserList() {
        return latestCommentedUsers;
    }

    public void setLatestCommentedUserList(List<LatestCommentedUser> latestCommentedUsers) {
        this.latestCommentedUsers = latestCommentedUsers;
    }

    public CheckIn getCheckIn() {
        return checkIn;
    }
    public void setCheckIn(CheckIn checkIn) {
        this.checkIn = checkIn;
    }



    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    public Trip getTrip() {
        return trip;
    }

    public void setTrip(Trip trip) {
        this.trip = trip;
    }

    public List<UserBeanNewUser> getUserBeanNewUserList() {
        return userBeanNewUserList;
    }

    public void setUserBeanNewUserList(List<UserBeanNewUser> userBeanNewUserList) {
        this.userBeanNewUserList = userBeanNewUserList;
    }

    public String getComment_count() {
        return comment_count;
    }

    public String getCountry_code() {
        return country_code;
    }


    public String getCountryname() {
        return countryname;
    }



    public HangoutMemory getHangoutMemory() {
        return hangoutMemory;
    }

    public GridTrip getGridTrip() {
        return gridTrip;
    }

    public GridHangout getGridHangout() {
        return gridHangout;
    }


    public GridMessage getGridMessage() {
        return gridMessage;
    }

    public GridMuse getGridMuse() {
        return gridMuse;
    }

    public String getDeleted_a() {
        return deleted_a;
    }



    public String getFile() {
        return file;
    }



    public String getId() {
        return id;
    }

    public String getFligh_high_count() {
        return fligh_high_count;
    }



    public String getLat() {
        return lat;
    }




    public String getLng() {
        return lng;
    }



    public String getLocation() {
        return location;
    }



    public String getPost_text() {
        return post_text;
    }

    public String getObject_type() {
        return object_type;
    }



    public String getTime() {
        return time;
    }



    public String getTrip_id() {
        return trip_id;
    }



    public String getUser_id() {
        return user_id;
    }

    /**
     * This never returns null. A null field yields "", and any other value, including an empty
     * string, is returned unchanged; the field itself stays null.
     */
    public String getHastag() {
        if(hastag==null){
            // This local shadows the field, so the field is not updated and a later direct read of
            // hastag still sees null.
            String hastag="";
            return hastag;
        }else {
            return hastag;
        }

    }



    /**
     * Like every setter in this class, this stores the value as given, with no trimming or check.
     */
    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public void setCountryname(String countryname) {
        this.countryname = countryname;
    }


    public void setHangoutMemory(HangoutMemory hangoutMemory) {
        this.hangoutMemory = hangoutMemory;
    }

    public void setGridTrip(GridTrip gridTrip) {
        this.gridTrip = gridTrip;
    }

    public void setGridHangout(GridHangout gridHangout) {
        this.gridHangout = gridHangout;
    }



    public void setGridMessage(GridMessage gridMessage) {
        this.gridMessage = gridMessage;
    }

    public void setGridMuse(GridMuse gridMuse) {
        this.gridMuse = gridMuse;
    }

    public void setDeleted_a(String deleted_a) {
    this.deleted_a = deleted_a;
    }


    public void setFile(String file) {
        this.file = file;
    }


    public void setId(String id) {
        this.id = id;
    }

    public void setFligh_high_count(String fligh_high_count) {
        this.fligh_high_count = fligh_high_count;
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



    public void setPost_text(String post_text) {
        this.post_text = post_text;
    }


    public void setObject_type(String object_type) {
        this.object_type = object_type;
    }



    public void setTime(String time) {
        this.time = time;
    }





    public void setTrip_id(String trip_id) {
        this.trip_id = trip_id;
    }



    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Null is accepted here because getHastag maps it to "" on read.
     */
    public void setHastag(String hastag) {
        this.hastag = hastag;
    }


    public String getIs_liked_count() {
        return is_liked_count;
    }

    public void setIs_liked_count(String is_liked_count) {
        this.is_liked_count = is_liked_count;
    }


}
