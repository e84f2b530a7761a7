package com.fenlazo.dralevio.Model;

import java.util.ArrayList;
import java.util.List;

/**
 * Holder for the values the screens read and write; each field stays null (or zero) until set.
 */
public class TripsDataModel {
    public String been_there_count;
    public String been_there_user_count;
    public String category;
    public CategoryBean categoryBean;
    public int commentCount;
    public String coverImg;
    public String endLocation;
    public String endTime;
    public String end_lat;
    public String end_lng;
    public String fligh_high_count;
    public int flyHighCount;
    public String holiday_lat;
    public String holiday_location;
    public String holiday_long;
    public String description;
    public int id;
    public int isLikeCount;
    public List<LatestCommentedUser> latestCommentedUserList;
    public String startLocation;
    public String startTime;
    public String start_lat;
    public String start_lng;
    /** Empty until the listeners set a non-empty list: the trip cards read its size unchecked. */
    public List<TaggedPeoplesModel> taggedPeoples = new ArrayList<>();
    public String time;
    public String trndingType;
    public String title;
    public String tripCategory;
    public String tripTitle;
    public UserDetailModel tripUser;
    public String trip_type;
    public String type;
    public List<UserBeanNewUser> userBeanNewUserList;
    public String addmore;
    public String city;
    public String country;
    public List<CustomizePlansModel> customizePlans;
    public String parentId;
    public int userId;

    public String getBeen_there_count() {
        return been_there_count;
    }

    public String getBeen_there_user_count() {
        return been_there_user_count;
    }

    public String getCategory() {
        return category;
    }

    public CategoryBean getCategoryBean() {
        return categoryBean;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getEndLocation() {
        return endLocation;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEnd_lat() {
        return end_lat;
    }

    public String getEnd_lng() {
        return end_lng;
    }

    public String getFligh_high_count() {
        return fligh_high_count;
    }

    public int getFlyHighCount() {
        return flyHighCount;
    }

    public String getHoliday_lat() {
        return holiday_lat;
    }

    public String getHoliday_location() {
        return holiday_location;
    }

    public String getHoliday_long() {
        return holiday_long;
    }

    public int getId() {
        return id;
    }

    public int getIsLikeCount() {
        return isLikeCount;
    }

    public List<LatestCommentedUser> getLatestCommentedUserList() {
        return latestCommentedUserList;
    }

    public String getStartLocation() {
        return startLocation;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStart_lat() {
        return start_lat;
    }

    public String getStart_lng() {
        return start_lng;
    }

    public List<TaggedPeoplesModel> getTaggedPeoples() {
        return taggedPeoples;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getTripCategory() {
        return tripCategory;
    }

    public String getTripTitle() {
        return tripTitle;
    }

    public UserDetailModel getTripUser() {
        return tripUser;
    }

    public String getTrip_type() {
        return trip_type;
    }

    public String getType() {
        return type;
    }

    public List<UserBeanNewUser> getUserBeanNewUserList() {
        return userBeanNewUserList;
    }

    public void setAddmore(String addmore) {
        this.addmore = addmore;
    }

    public void setBeen_there_count(String been_there_count) {
        this.been_there_count = been_there_count;
    }

    public void setBeen_there_user_count(String been_there_user_count) {
        this.been_there_user_count = been_there_user_count;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategoryBean(CategoryBean categoryBean) {
        this.categoryBean = categoryBean;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setCustomizePlans(List<CustomizePlansModel> customizePlans) {
        this.customizePlans = customizePlans;
    }

    public void setEndLocation(String endLocation) {
        this.endLocation = endLocation;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEnd_lat(String end_lat) {
        this.end_lat = end_lat;
    }

    public void setEnd_lng(String end_lng) {
        this.end_lng = end_lng;
    }

    public void setFligh_high_count(String fligh_high_count) {
        this.fligh_high_count = fligh_high_count;
    }

    public void setFlyHighCount(int flyHighCount) {
        this.flyHighCount = flyHighCount;
    }

    public void setHoliday_location(String holiday_location) {
        this.holiday_location = holiday_location;
    }

    public void setHoliday_lat(String holiday_lat) {
        this.holiday_lat = holiday_lat;
    }

    public void setHoliday_long(String holiday_long) {
        this.holiday_long = holiday_long;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsLikeCount(int isLikeCount) {
        this.isLikeCount = isLikeCount;
    }

    public void setLatestCommentedUserList(List<LatestCommentedUser> latestCommentedUserList) {
        this.latestCommentedUserList = latestCommentedUserList;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setStartLocation(String startLocation) {
        this.startLocation = startLocation;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStart_lat(String start_lat) {
        this.start_lat = start_lat;
    }

    public void setStart_lng(String start_lng) {
        this.start_lng = start_lng;
    }

    public void setTaggedPeoples(List<TaggedPeoplesModel> taggedPeoples) {
        this.taggedPeoples = taggedPeoples;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTripCategory(String tripCategory) {
        this.tripCategory = tripCategory;
    }

    public void setTripUser(UserDetailModel tripUser) {
        this.tripUser = tripUser;
    }

    public void setTrip_type(String trip_type) {
        this.trip_type = trip_type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserBeanNewUserList(List<UserBeanNewUser> userBeanNewUserList) {
        this.userBeanNewUserList = userBeanNewUserList;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setTrndingType(String trndingType) {
        this.trndingType = trndingType;
    }
}
