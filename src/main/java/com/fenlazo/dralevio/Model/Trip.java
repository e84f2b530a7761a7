package com.fenlazo.dralevio.Model;

import java.util.List;

/**
 * Holder for the values the screens read and write; each field stays null (or zero) until set.
 */
public class Trip {
    public int id;
    public List<StoryModel> storyModelList;
    public String title;
    public String been_there_count;
    public String been_there_user_count;
    public String city;
    public String country;
    public String cover_img;
    public String end_lat;
    public String end_lng;
    public String end_location;
    public String end_time;
    public String parent_id;
    public String start_lat;
    public String start_lng;
    public String start_location;
    public String start_time;
    public String state;
    public String time;
    public int trip_category;
    public int user_id;

    public int getId() {
        return id;
    }

    public List<StoryModel> getStoryModelList() {
        return storyModelList;
    }

    public String getTitle() {
        return title;
    }

    public void setBeen_there_count(String been_there_count) {
        this.been_there_count = been_there_count;
    }

    public void setBeen_there_user_count(String been_there_user_count) {
        this.been_there_user_count = been_there_user_count;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public void setEnd_lat(String end_lat) {
        this.end_lat = end_lat;
    }

    public void setEnd_lng(String end_lng) {
        this.end_lng = end_lng;
    }

    public void setEnd_location(String end_location) {
        this.end_location = end_location;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setStart_lat(String start_lat) {
        this.start_lat = start_lat;
    }

    public void setStart_lng(String start_lng) {
        this.start_lng = start_lng;
    }

    public void setStart_location(String start_location) {
        this.start_location = start_location;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStoryModelList(List<StoryModel> storyModelList) {
        this.storyModelList = storyModelList;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrip_category(int trip_category) {
        this.trip_category = trip_category;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
