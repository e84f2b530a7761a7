package com.fenlazo.dralevio.Fragment;

import com.fenlazo.dralevio.Model.MemoryDocModel;
import com.fenlazo.dralevio.Model.Trip;
import com.fenlazo.dralevio.Model.UserDetailModel;

import java.util.List;

/**
 * Data holder for one memory post: text, location, time, author, trip, counters and attached
 * documents. Fields are public as well as having accessors, so both routes read and write the same
 * values.
 */
public class MemoryDataModel {

    public String location;
    public String postText;
    public String time;
    public UserDetailModel user;
    public Trip trip;
    /**
     * Unset ids and counters stay at Java's default of 0.
     */
    public int id, userId, tripId, flighHighCount, commentCount, isLikedCount;
    public String trendingType;
    /**
     * Null until setMemoryList is called; the getter returns the stored list itself, so changes
     * through it alter this object.
     */
    public List<MemoryDocModel> memoryList;

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getTripId() {
        return tripId;
    }

    public void setTripId(int tripId) {
        this.tripId = tripId;
    }

    public String getTrendingType() {
        return trendingType;
    }

    public void setTrendingType(String trendingType) {
        this.trendingType = trendingType;
    }

    public String getPostText() {
        return postText;
    }

    public void setPostText(String postText) {
        this.postText = postText;
    }

    public int getFlighHighCount() {
        return flighHighCount;
    }

    public void setFlighHighCount(int flighHighCount) {
        this.flighHighCount = flighHighCount;
    }

    public UserDetailModel getUser() {
        return user;
    }

    public void setUser(UserDetailModel user) {
        this.user = user;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<MemoryDocModel> getMemoryList() {
        return memoryList;
    }

    public void setMemoryList(List<MemoryDocModel> memoryList) {
        this.memoryList = memoryList;
    }

    public Trip getTrip() {
        return trip;
    }

    public void setTrip(Trip trip) {
        this.trip = trip;
    }

    public int getIsLikedCount() {
        return isLikedCount;
    }

    /**
     * The isLike argument is stored as isLikedCount unchanged.
     */
    public void setIsLikedCount(int isLike) {
        this.isLikedCount = isLike;
    }
}
