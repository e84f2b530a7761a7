/*
 * Holds one muse item: title, photo, type, time, country id, author id, comment, like and trip
 * counts, plus a nested muse object. Each accessor returns or assigns its field unchanged. The
 * accessor names use underscore spellings, such as getLikes_count for likesCount.
 */
package com.fenlazo.dralevio.Model.gridData;

import com.fenlazo.dralevio.Model.MuseModel;

public class GridMuse {

    /**
     * The counts here are named commentsCount and likesCount with a trailing s, unlike
     * commentCount and likeCount in the other grid models. Code shared across these models must
     * call the matching accessor.
     */
    public String commentsCount;
    public String countryId;
    public String time;
    public String title;
    public String id;
    public String photo;
    public String type;
    public String userId;
    public String tripCount;
    public String likesCount;
    public MuseModel museModel;

    public String getComments_count() {
        return commentsCount;
    }

    public void setComments_count(String commentsCount) {
        this.commentsCount = commentsCount;
    }

    public String getCountry_id() {
        return countryId;
    }

    public void setCountry_id(String countryId) {
        this.countryId = countryId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLikes_count() {
        return likesCount;
    }

    public void setLikes_count(String likesCount) {
        this.likesCount = likesCount;
    }

    /**
     * Returns the nested object set by setMuseModel, or null if none was set. None of the string
     * fields above is derived from it.
     */
    public MuseModel getMuseModel() {
        return museModel;
    }

    public void setMuseModel(MuseModel museModel) {
        this.museModel = museModel;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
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

    public String getTrip_count() {
        return tripCount;
    }

    public void setTrip_count(String tripCount) {
        this.tripCount = tripCount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUser_id() {
        return userId;
    }

    public void setUser_id(String userId) {
        this.userId = userId;
    }

}
