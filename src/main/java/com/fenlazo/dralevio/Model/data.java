/*
 * Holds one flexible feed record: numeric ids and travel counts, location text with lati and
 * longi, and display strings for posts. These strings cover image, video, audio timing, web link
 * preview, user name, likes and dates, and the record also holds lists of Travelling and
 * HappeningPlaces. A content type string and a position int sit beside them, and nothing in the
 * class decides which fields apply to which content type. All state lives in public fields with
 * plain accessors.
 */
package com.fenlazo.dralevio.Model;

import java.util.ArrayList;
import java.util.List;

public class data {

    /**
     * int ids and counts default to 0 when never set, so 0 cannot be told apart from an absent
     * value; string fields default to null instead.
     */
    public int id;

    public int country_id;

    public int state_id;

    /**
     * travelled_count and travelling_count are reached through getTravelled_count_count,
     * getTravelling_count_count and the matching setters, so the accessor names differ from the
     * field names.
     */
    public int travelled_count;

    public int travelling_count;

    public String deleted_at;

    /**
     * lati and longi are strings, so convert them before any distance or map calculation.
     */
    public String lati;

    public String longi;

    public String name;

    public String time;

    public String postImageLink;

    public String webThumbImageLink;

    public String webLinkTittleText;

    public String webLinkText;

    /**
     * contentType is free text that is checked nowhere here, so whatever chooses a layout from it
     * must handle unknown or null values.
     */
    public String contentType;

    /**
     * Audio times are held as text, so comparing or summing them needs parsing first.
     */
    public String startAudioTimeText;

    public String totalAudioTimeText;

    public String userPostImageLink;

    public String commentUserImageLink;

    public String userNameText;

    public String locationText;

    /**
     * The like count is kept as text, so incrementing it means parsing, adding and writing the
     * result back through setLikesNumberText.
     */
    public String likesNumberText;

    public String postDescText;

    public String postDateText;

    public String postVideoPathLink;

    /**
     * pos is only stored and returned; callers decide what position it records, and it reads 0
     * until set.
     */
    public int pos;

    /**
     * Both lists default to null, so getTravelling and getHappening_places can return null until
     * they are set.
     */
    public List<Travelling> travelling;

    public List<HappeningPlaces> happening_places;

    /**
     * Two setTravelling overloads exist. A call with an ArrayList argument binds to this one
     * because Java picks the most specific parameter type, and both overloads store the reference
     * unchanged.
     */
    public void setTravelling(ArrayList<Travelling> travelling) {
        this.travelling = travelling;
    }

    public String getCommentUserImageLink() {
        return commentUserImageLink;
    }

    public String getContentType() {
        return contentType;
    }

    public int getCountry_id() {
        return country_id;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public List<HappeningPlaces> getHappening_places() {
        return happening_places;
    }

    public int getId() {
        return id;
    }

    public String getLati() {
        return lati;
    }

    public String getLikesNumberText() {
        return likesNumberText;
    }

    public String getLocationText() {
        return locationText;
    }

    public String getLongi() {
        return longi;
    }

    public String getName() {
        return name;
    }

    public int getPos() {
        return pos;
    }

    public String getPostDateText() {
        return postDateText;
    }

    public String getPostDescText() {
        return postDescText;
    }

    public String getPostImageLink() {
        return postImageLink;
    }

    public String getPostVideoPathLink() {
        return postVideoPathLink;
    }

    public String getStartAudioTimeText() {
        return startAudioTimeText;
    }

    public int getState_id() {
        return state_id;
    }

    public String getTime() {
        return time;
    }

    public String getTotalAudioTimeText() {
        return totalAudioTimeText;
    }

    public int getTravelled_count_count() {
        return travelled_count;
    }

    public List<Travelling> getTravelling() {
        return travelling;
    }

    public int getTravelling_count_count() {
        return travelling_count;
    }

    public String getUserNameText() {
        return userNameText;
    }

    public String getUserPostImageLink() {
        return userPostImageLink;
    }

    public String getWebLinkText() {
        return webLinkText;
    }

    public String getWebLinkTittleText() {
        return webLinkTittleText;
    }

    public String getWebThumbImageLink() {
        return webThumbImageLink;
    }

    public void setCommentUserImageLink(String commentUserImageLink) {
        this.commentUserImageLink = commentUserImageLink;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setCountry_id(int country_id) {
        this.country_id = country_id;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public void setHappening_places(List<HappeningPlaces> happening_places) {
        this.happening_places = happening_places;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLati(String lati) {
        this.lati = lati;
    }

    public void setLikesNumberText(String likesNumberText) {
        this.likesNumberText = likesNumberText;
    }

    public void setLocationText(String locationText) {
        this.locationText = locationText;
    }

    public void setLongi(String longi) {
        this.longi = longi;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setPostDateText(String postDateText) {
        this.postDateText = postDateText;
    }

    public void setPostDescText(String postDescText) {
        this.postDescText = postDescText;
    }

    public void setPostImageLink(String postImageLink) {
        this.postImageLink = postImageLink;
    }

    public void setPostVideoPathLink(String postVideoPathLink) {
        this.postVideoPathLink = postVideoPathLink;
    }

    public void setStartAudioTimeText(String startAudioTimeText) {
        this.startAudioTimeText = startAudioTimeText;
    }

    public void setState_id(int state_id) {
        this.state_id = state_id;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTotalAudioTimeText(String totalAudioTimeText) {
        this.totalAudioTimeText = totalAudioTimeText;
    }

    public void setTravelled_count_count(int travelled_count) {
        this.travelled_count = travelled_count;
    }

    /**
     * Takes any List, so a caller passing a LinkedList or an unmodifiable list lands here; the
     * list is shared with the caller, not copied.
     */
    public void setTravelling(List<Travelling> travelling) {
        this.travelling = travelling;
    }

    public void setTravelling_count_count(int travelling_count) {
        this.travelling_count = travelling_count;
    }

    public void setUserNameText(String userNameText) {
        this.userNameText = userNameText;
    }

    public void setUserPostImageLink(String userPostImageLink) {
        this.userPostImageLink = userPostImageLink;
    }

    public void setWebLinkText(String webLinkText) {
        this.webLinkText = webLinkText;
    }

    public void setWebLinkTittleText(String webLinkTittleText) {
        this.webLinkTittleText = webLinkTittleText;
    }

    public void setWebThumbImageLink(String webThumbImageLink) {
        this.webThumbImageLink = webThumbImageLink;
    }
}
