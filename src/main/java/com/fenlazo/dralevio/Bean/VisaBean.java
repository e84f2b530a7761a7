package com.fenlazo.dralevio.Bean;

/**
 * Holder for the values the screens read and write; each field stays null (or zero) until set.
 */
public class VisaBean {
    public String time;
    public String visa_country;
    public String trip_id;
    public UserBean userBean;

    public String getTime() {
        return time;
    }

    public String getVisa_country() {
        return visa_country;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTrip_id(String trip_id) {
        this.trip_id = trip_id;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    public void setVisa_country(String visa_country) {
        this.visa_country = visa_country;
    }
}
