package com.fenlazo.dralevio.Bean;

/**
 * A passport stamp: the country of a trip, when it was issued and the trip it came from, with the
 * user it was issued to.
 */
public class VisaBean {
    private String visa_country;
    private String time;
    private String trip_id;
    private UserBean userBean;

    public String getVisa_country() {
        return visa_country;
    }

    public void setVisa_country(String visa_country) {
        this.visa_country = visa_country;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTrip_id() {
        return trip_id;
    }

    public void setTrip_id(String trip_id) {
        this.trip_id = trip_id;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }
}
