package com.fenlazo.dralevio.Bean;

import com.fenlazo.dralevio.Model.TripCategoryBean;
import com.fenlazo.dralevio.Model.UserBean;

/**
 * Holder for the values the screens read and write; each field stays null (or zero) until set.
 */
public class TripStoryDetailsBean {
    public String file;
    public String file_type;
    public String id;
    public String story_viewed_count;
    public String time;
    public TripBean trip;
    public TripCategoryBean tripCategoryBean;
    public String trip_id;
    public UserBean userBean;
    public String user_id;

    public void setFile(String file) {
        this.file = file;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStory_viewed_count(String story_viewed_count) {
        this.story_viewed_count = story_viewed_count;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTrip(TripBean trip) {
        this.trip = trip;
    }

    public void setTripCategoryBean(TripCategoryBean tripCategoryBean) {
        this.tripCategoryBean = tripCategoryBean;
    }

    public void setTrip_id(String trip_id) {
        this.trip_id = trip_id;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
