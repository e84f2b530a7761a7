/*
 * Holds one news-feed entry as a bag of public fields with matching getters and setters: trip
 * identity and ownership, locations and coordinates, category, cover and card image links, five
 * co-traveller image links, counts and display texts, and a list of plan entries. No method
 * derives a value; each accessor reads or writes one field, so the object is only as complete as
 * whoever filled it. A new instance starts with every field null, since neither constructor
 * assigns anything.
 */
package com.fenlazo.dralevio.Model;

import java.util.List;

public class PostNewsFeedModel {
    /**
     * parentId is the camelCase field behind getParent_id and setParent_id; the accessors and the
     * field use different spellings.
     */
    public String parentId;
    /**
     * categoryModel and userBean hold nested objects; UserBean here resolves to the type in this
     * same package, since nothing is imported for it.
     */
    public CategoryModel categoryModel;
    /**
     * start_location and end_location are plain strings; nothing ties them to holiday_lat or
     * holiday_long.
     */
    public String start_location;
    public String end_location;
    /**
     * trip_status and trip_category are free strings; no allowed values are enforced here.
     */
    public String trip_status;
    /**
     * holiday_lat and holiday_long are strings and need parsing before numeric use;
     * holiday_location is a separate text field, not derived from them.
     */
    public String holiday_lat;
    public String holiday_long;
    public String city;
    public String country;
    public String state;
    public String time;
    public String id;
    /**
     * user_id is kept apart from userBean; setting one does not fill the other.
     */
    public String user_id;
    public UserBean userBean;
    /**
     * title and tittleTripText are two separate title fields with their own accessors; setting one
     * leaves the other unchanged.
     */
    public String title;
    public String trip_category;
    public String cover_img;
    public String holiday_location;
    /**
     * customizePlansModelList is null until set and then holds whatever list the setter received.
     */
    public List<CustomizePlansModel> customizePlansModelList;
    /**
     * mainCardProfileImageLink, backgroundPostImageLink and cover_img are separate image slots;
     * none is copied into another.
     */
    public String mainCardProfileImageLink;
    public String backgroundPostImageLink;
    /**
     * The five co-traveller image links are independent slots numbered one to five; nothing here
     * fills them from a list or shifts them, so unset slots stay null.
     */
    public String coTravelersImageOneLink;
    public String coTravelersImageTwoLink;
    public String coTravelersImageThreeLink;
    public String coTravelersImageFourLink;
    public String coTravelersImageFiveLink;
    /**
     * dateText, locationText and the comment texts are display strings stored as given; this class
     * does no formatting.
     */
    public String dateText;
    public String locationText;
    /**
     * Counts such as flighHighCount, commentCount and isLikedCount are strings, so arithmetic or
     * comparison needs parsing first.
     */
    public String flighHighCount;
    public String commentCount;
    public String commentDateText;
    public String commentProfileImageLink;
    public String tittleTripText;
    public String descTripText;
    /**
     * startTime and endTime are separate from time and from dateText; the class keeps all four
     * without relating them.
     */
    public String startTime;
    public String endTime;
    public String isLikedCount;
    public PostNewsFeedModel(int tempPostion){

    }

    public PostNewsFeedModel() {

    }
    /**
     * Accessor names below follow each field's own spelling, camelCase or underscore, except
     * parentId, which is exposed as getParent_id and setParent_id.
     */
    public String getBackgroundPostImageLink() {
        return backgroundPostImageLink;
    }
    public CategoryModel getCategoryModel() {
        return categoryModel;
    }
    public String getCity() {
        return city;
    }
    public String getCoTravelersImageFiveLink() {
        return coTravelersImageFiveLink;
    }
    public String getCoTravelersImageFourLink() {
        return coTravelersImageFourLink;
    }
    public String getCoTravelersImageOneLink() {
        return coTravelersImageOneLink;
    }
    public String getCoTravelersImageThreeLink() {
        return coTravelersImageThreeLink;
    }
    public String getCoTravelersImageTwoLink() {
        return coTravelersImageTwoLink;
    }
    public String getCommentCount() {
        return commentCount;
    }
    public String getCommentDateText() {
        return commentDateText;
    }
    public String getCommentProfileImageLink() {
        return commentProfileImageLink;
    }
    public String getCountry() {
        return country;
    }
    public String getCover_img() {
        return cover_img;
    }
    public List<CustomizePlansModel> getCustomizePlansModelList() {
        return customizePlansModelList;
    }
    public String getDateText() {
        return dateText;
    }
    public String getDescTripText() {
        return descTripText;
    }
    public String getEndTime() {
        return endTime;
    }
    public String getEnd_location() {
        return end_location;
    }
    public String getFlighHighCount() {
        return flighHighCount;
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
    public String getId() {
        return id;
    }
    public String getIsLikedCount() {
        return isLikedCount;
    }
    public String getLocationText() {
        return locationText;
    }
    public String getMainCardProfileImageLink() {
        return mainCardProfileImageLink;
    }
    public String getParent_id() {
        return parentId;
    }
    public String getStartTime() {
        return startTime;
    }
    public String getStart_location() {
        return start_location;
    }
    public String getState() {
        return state;
    }
    public String getTime() {
        return time;
    }
    public String getTitle() {
        return title;
    }
    public String getTittleTripText() {
        return tittleTripText;
    }
    public String getTrip_category() {
        return trip_category;
    }
    public String getTrip_status() {
        return trip_status;
    }
    public UserBean getUserBean() {
        return userBean;
    }
    public String getUser_id() {
        return user_id;
    }
    public void setBackgroundPostImageLink(String backgroundPostImageLink) {
        this.backgroundPostImageLink = backgroundPostImageLink;
    }
    public void setCategoryModel(CategoryModel categoryModel) {
        this.categoryModel = categoryModel;
    }
    public void setCity(String city) {
        this.city = city;
    }
    public void setCoTravelersImageFiveLink(String coTravelersImageFiveLink) {
        this.coTravelersImageFiveLink = coTravelersImageFiveLink;
    }
    public void setCoTravelersImageFourLink(String coTravelersImageFourLink) {
        this.coTravelersImageFourLink = coTravelersImageFourLink;
    }
    public void setCoTravelersImageOneLink(String coTravelersImageOneLink) {
        this.coTravelersImageOneLink = coTravelersImageOneLink;
    }
    public void setCoTravelersImageThreeLink(String coTravelersImageThreeLink) {
        this.coTravelersImageThreeLink = coTravelersImageThreeLink;
    }
    public void setCoTravelersImageTwoLink(String coTravelersImageTwoLink) {
        this.coTravelersImageTwoLink = coTravelersImageTwoLink;
    }
    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }
    public void setCommentDateText(String commentDateText) {
        this.commentDateText = commentDateText;
    }
    public void setCommentProfileImageLink(String commentProfileImageLink) {
        this.commentProfileImageLink = commentProfileImageLink;
    }
    public void setCountry(String country) {
        this.country = country;
    }
    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }
    /**
     * Assigns the caller's list directly, with no copy and no null check, so later changes to that
     * list show through this object.
     */
    public void setCustomizePlansModelList(List<CustomizePlansModel> customizePlansModelList) {
        this.customizePlansModelList = customizePlansModelList;
    }

    public void setDateText(String dateText) {
        this.dateText = dateText;
    }
    public void setDescTripText(String descTripText) {
        this.descTripText = descTripText;
    }
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
    public void setEnd_location(String end_location) {
        this.end_location = end_location;
    }
    public void setFlighHighCount(String flighHighCount) {
        this.flighHighCount = flighHighCount;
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
    public void setIsLikedCount(String isLikedCount) {
        this.isLikedCount = isLikedCount;
    }
    public void setLocationText(String locationText) {
        this.locationText = locationText;
    }
    public void setMainCardProfileImageLink(String mainCardProfileImageLink) {
        this.mainCardProfileImageLink = mainCardProfileImageLink;
    }
    public void setParent_id(String parentId) {
        this.parentId = parentId;
    }
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
    public void setStart_location(String start_location) {
        this.start_location = start_location;
    }
    public void setState(String state) {
        this.state = state;
    }
    public void setTime(String time) {
        this.time = time;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public void setTittleTripText(String tittleTripText) {
        this.tittleTripText = tittleTripText;
    }
    public void setTrip_category(String trip_category) {
        this.trip_category = trip_category;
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
