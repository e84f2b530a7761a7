/*
 * Holds one trip record as public string fields plus nested user, category, tagged-people, plan
 * and commenter objects. It is read and written through accessors whose names use underscore
 * spellings, such as getEnd_lat for the field endLat. Every value, counts included, is kept as a
 * String; nothing here parses or checks it. The getters for start, end and holiday coordinates and
 * locations turn a null field into an empty string, and every other getter returns the field as
 * stored, null included. The fields are public, so code that reads them directly gets no such
 * substitution.
 */
package com.fenlazo.dralevio.Model.ExploreFiveTypes;

import com.fenlazo.dralevio.Bean.CustomizePlansBean;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Model.CategoryBean;
import com.fenlazo.dralevio.Model.LatestCommentedUser;
import com.fenlazo.dralevio.Model.TaggedPeoplesBean;
import com.fenlazo.dralevio.Model.TaggedPeoplesModel;
import com.fenlazo.dralevio.Model.UserBeanNewUser;

import java.util.List;

public class TripAllData {

    public String city;
    /**
     * Counts such as this one, beenThereCount, commentCount and isLikedCount are plain strings:
     * "12" must go through Integer.parseInt before a caller can add to it, and a malformed value
     * fails only at that parse.
     */
    public String flightHighCount;
    public String beenThereUserCount;
    public String endTime;
    public String startTime;
    public String title;
    public String description;
    public String endLocation;
    public String type;
    public String id;
    public String tripStatus;
    public String holidayLat;
    public String startLng;
    public String parentId;
    public String userId;
    public String startLat;
    public String startLocation;
    public String endLng;
    public String beenThereCount;
    public String time;
    public String holidayLong;
    /**
     * Null until setUserBean runs or the public field is written; getUserBean returns it with no
     * default substitution.
     */
    public UserBean userBean;
    public String holidayLocation;
    public String tripCategory;
    public String commentCount;
    public CategoryBean categoryBean;
    public String isLikedCount;
    /**
     * Starts as null, like every other list field, so a caller must test for null before
     * iterating. The list getters return the stored list itself, so a caller that adds to it
     * changes this object.
     */
    public List<TaggedPeoplesModel> taggedPeoplesModels = null;
    public List<TaggedPeoplesBean> taggedPeoplesBeansList;
    public List<CustomizePlansBean> customizePlansBeanList;
    public String endLat;
    public List<UserBeanNewUser> userBeanNewUserList;
    public List<LatestCommentedUser> latestCommentedUserList = null;
    public String state;
    public String country;
    public String coverImg;

    public String getBeen_there_count() {
        return beenThereCount;
    }

    public void setBeen_there_count(String beenThereCount) {
        this.beenThereCount = beenThereCount;
    }

    public String getBeen_there_user_count() {
        return beenThereUserCount;
    }

    public void setBeen_there_user_count(String beenThereUserCount) {
        this.beenThereUserCount = beenThereUserCount;
    }

    public CategoryBean getCategoryBean() {
        return categoryBean;
    }

    public void setCategoryBean(CategoryBean categoryBean) {
        this.categoryBean = categoryBean;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getComment_count() {
        return commentCount;
    }

    public void setComment_count(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCover_img() {
        return coverImg;
    }

    public void setCover_img(String coverImg) {
        this.coverImg = coverImg;
    }

    public List<CustomizePlansBean> getCustomizePlansBeanList() {
        return customizePlansBeanList;
    }

    public void setCustomizePlansBeanList(List<CustomizePlansBean> customizePlansBeanList) {
        this.customizePlansBeanList = customizePlansBeanList;
    }

    /**
     * Returns "" rather than null. After setEnd_lat(null), getEnd_lat() gives "" while the field
     * endLat itself stays null, so a caller testing isEmpty() treats an absent latitude and a
     * blank one the same.
     */
    public String getEnd_lat() {
        if (endLat == null){
            return "";
        }
        return endLat;
    }

    /**
     * Stores the value as given, null included; the empty-string substitution happens only on
     * read.
     */
    public void setEnd_lat(String endLat) {
        this.endLat = endLat;
    }

    public String getEnd_lng() {
        if (endLng == null){
            return "";
        }
        return endLng;
    }

    public void setEnd_lng(String endLng) {
        this.endLng = endLng;
    }

    /**
     * A null endLocation reads as "". Concatenating the result therefore never yields the text
     * "null", which "" + null would produce.
     */
    public String getEnd_location() {
        if (endLocation == null){
            return "";
        }
        return endLocation;
    }

    public void setEnd_location(String endLocation) {
        this.endLocation = endLocation;
    }

    /**
     * Returns endTime as stored, so unlike the location getters it can return null; time values
     * need a null check before parsing.
     */
    public String getEnd_time() {
        return endTime;
    }

    public void setEnd_time(String endTime) {
        this.endTime = endTime;
    }

    public String getFligh_high_count() {
        return flightHighCount;
    }

    public void setFligh_high_count(String flightHighCount) {
        this.flightHighCount = flightHighCount;
    }

    /**
     * Holiday coordinates follow the same read rule: an unset holidayLat returns "" here, though
     * the public field is null.
     */
    public String getHoliday_lat() {
        if (holidayLat == null){
            return "";
        }
        return holidayLat;
    }

    public void setHoliday_lat(String holidayLat) {
        this.holidayLat = holidayLat;
    }

    public String getHoliday_location() {
        if (holidayLocation == null){
            return "";
        }
        return holidayLocation;
    }

    public void setHoliday_location(String holidayLocation) {
        this.holidayLocation = holidayLocation;
    }

    public String getHoliday_long() {
        if (holidayLong == null){
            return "";
        }
        return holidayLong;
    }

    public void setHoliday_long(String holidayLong) {
        this.holidayLong = holidayLong;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns a string, not a boolean, so any test on this value has to compare or parse the text
     * itself.
     */
    public String getIs_liked_count() {
        return isLikedCount;
    }

    public void setIs_liked_count(String isLikedCount) {
        this.isLikedCount = isLikedCount;
    }

    public List<LatestCommentedUser> getLatestCommentedUserList() {
        return latestCommentedUserList;
    }

    public void setLatestCommentedUserList(List<LatestCommentedUser> latestCommentedUserList) {
        this.latestCommentedUserList = latestCommentedUserList;
    }

    public String getParent_id() {
        return parentId;
    }

    public void setParent_id(String parentId) {
        this.parentId = parentId;
    }

    /**
     * Start coordinates, like the end and holiday ones, come back as "" when unset, so a caller
     * needs an emptiness check here rather than a null check.
     */
    public String getStart_lat() {
        if (startLat == null){
            return "";
        }
        return startLat;
    }

    public void setStart_lat(String startLat) {
        this.startLat = startLat;
    }

    public String getStart_lng() {
        if (startLng == null){
            return "";
        }
        return startLng;
    }

    public void setStart_lng(String startLng) {
        this.startLng = startLng;
    }

    public String getStart_location() {
        if (startLocation == null){
            return "";
        }
        return startLocation;
    }

    public void setStart_location(String startLocation) {
        this.startLocation = startLocation;
    }

    public String getStart_time() {
        return startTime;
    }

    public void setStart_time(String startTime) {
        this.startTime = startTime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * The two tagged-people lists hold different element types and are stored apart; setting one
     * leaves the other as it was.
     */
    public List<TaggedPeoplesBean> getTaggedPeoplesBeansList() {
        return taggedPeoplesBeansList;
    }

    public void setTaggedPeoplesBeansList(List<TaggedPeoplesBean> taggedPeoplesBeansList) {
        this.taggedPeoplesBeansList = taggedPeoplesBeansList;
    }

    public List<TaggedPeoplesModel> getTaggedPeoplesModels() {
        return taggedPeoplesModels;
    }

    public void setTaggedPeoplesModels(List<TaggedPeoplesModel> taggedPeoplesModels) {
        this.taggedPeoplesModels = taggedPeoplesModels;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTrip_category() {
        return tripCategory;
    }

    public void setTrip_category(String tripCategory) {
        this.tripCategory = tripCategory;
    }

    public String getTrip_status() {
        return tripStatus;
    }

    public void setTrip_status(String tripStatus) {
        this.tripStatus = tripStatus;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    public List<UserBeanNewUser> getUserBeanNewUserList() {
        return userBeanNewUserList;
    }

    public void setUserBeanNewUserList(List<UserBeanNewUser> userBeanNewUserList) {
        this.userBeanNewUserList = userBeanNewUserList;
    }

    public String getUser_id() {
        return userId;
    }

    public void setUser_id(String userId) {
        this.userId = userId;
    }

    /**
     * Returns description as stored, null included. The class assigns this field nowhere itself,
     * so its value comes from outside code writing the public field.
     */
    public String getDescription() {
        return description;
    }
}
