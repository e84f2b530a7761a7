package com.fenlazo.dralevio.Bean;

import com.fenlazo.dralevio.Model.TaggedPeoplesBean;
import com.fenlazo.dralevio.Model.TaggedPeoplesModel;
import java.util.List;

/**
 * Holder for the values the screens read and write; each field stays null (or zero) until set.
 */
public class TripBean {
    public String comment_count;
    public String cover_img;
    public String end_lat;
    public String end_lng;
    public String end_location;
    public String end_time;
    public String fligh_high_count;
    public String holiday_lat;
    public String holiday_location;
    public String holiday_long;
    public String id;
    public String is_liked_count;
    public String start_lat;
    public String start_lng;
    public String start_location;
    public String start_time;
    public List<TaggedPeoplesBean> taggedPeoplesBeansList;
    public List<TaggedPeoplesModel> taggedPeoplesModels;
    public String time;
    public String title;
    public String trip_category;
    public String type;
    public UserBean userBean;
    public String user_id;
    public String city;
    public String country;
    public String parent_id;
    public String state;

    public String getComment_count() {
        return comment_count;
    }

    public String getCover_img() {
        return cover_img;
    }

    public String getEnd_lat() {
        return end_lat;
    }

    public String getEnd_lng() {
        return end_lng;
    }

    public String getEnd_location() {
        return end_location;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getFligh_high_count() {
        return fligh_high_count;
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

    public String getIs_liked_count() {
        return is_liked_count;
    }

    public String getStart_lat() {
        return start_lat;
    }

    public String getStart_lng() {
        return start_lng;
    }

    public String getStart_location() {
        return start_location;
    }

    public String getStart_time() {
        return start_time;
    }

    public List<TaggedPeoplesBean> getTaggedPeoplesBeansList() {
        return taggedPeoplesBeansList;
    }

    public List<TaggedPeoplesModel> getTaggedPeoplesModels() {
        return taggedPeoplesModels;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getTrip_category() {
        return trip_category;
    }

    public String getType() {
        return type;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public String getUser_id() {
        return user_id;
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

    public void setFligh_high_count(String fligh_high_count) {
        this.fligh_high_count = fligh_high_count;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_liked_count(String is_liked_count) {
        this.is_liked_count = is_liked_count;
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

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrip_category(String trip_category) {
        this.trip_category = trip_category;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
