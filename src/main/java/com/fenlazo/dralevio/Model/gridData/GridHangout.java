/*
 * Holds one hangout post: title, post text, cover image, address, coordinates, counts and time,
 * plus the posting user, a nested hangout object and a list of tags. id and hangoutId are separate
 * fields with separate accessors, so setting one never changes the other. Every accessor passes
 * its value straight through. Any unset field therefore reads as null, and counts stay strings for
 * callers to parse.
 */
package com.fenlazo.dralevio.Model.gridData;

import com.fenlazo.dralevio.Bean.HangoutBean;
import com.fenlazo.dralevio.Bean.HangoutTags;
import com.fenlazo.dralevio.Bean.UserBean;

import java.util.List;

public class GridHangout {

    public List<HangoutTags> tagsList;
    public String title;
    /**
     * longitude and latitude are separate strings, and nothing checks that both are set together.
     * A caller should test each for null before using them as a coordinate pair.
     */
    public String longitude;
    public String time;
    public String locationAddress;
    public String coverImage;
    public String postText;
    public String commentCount;
    public String id;
    public String latitude;
    public String hangoutId;
    public String userId;
    public String likeCount;
    public UserBean userBean;
    public HangoutBean hangoutBean;

    public String getComment_count() {
        return commentCount;
    }

    public void setComment_count(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getCover_image() {
        return coverImage;
    }

    public void setCover_image(String coverImage) {
        this.coverImage = coverImage;
    }

    public HangoutBean getHangoutBean() {
        return hangoutBean;
    }

    public void setHangoutBean(HangoutBean hangoutBean) {
        this.hangoutBean = hangoutBean;
    }

    public String getHangout_id() {
        return hangoutId;
    }

    public void setHangout_id(String hangoutId) {
        this.hangoutId = hangoutId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * The like count is text such as "7", not a number.
     */
    public String getLike_count() {
        return likeCount;
    }

    public void setLike_count(String likeCount) {
        this.likeCount = likeCount;
    }

    public String getLocation_address() {
        return locationAddress;
    }

    public void setLocation_address(String locationAddress) {
        this.locationAddress = locationAddress;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getPost_text() {
        return postText;
    }

    public void setPost_text(String postText) {
        this.postText = postText;
    }

    /**
     * Returns the stored list object itself, so additions by the caller change this post's tags.
     * It is null until setTagsList runs or the field is assigned directly.
     */
    public List<HangoutTags> getTagsList() {
        return tagsList;
    }

    public void setTagsList(List<HangoutTags> tagsList) {
        this.tagsList = tagsList;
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

    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    public String getUser_id() {
        return userId;
    }

    public void setUser_id(String userId) {
        this.userId = userId;
    }


}
