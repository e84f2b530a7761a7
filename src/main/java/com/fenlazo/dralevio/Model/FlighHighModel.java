package com.fenlazo.dralevio.Model;

/**
 * Holder for the values the screens read and write; each field stays null (or zero) until set.
 */
public class FlighHighModel {
    public UserDetailModel userDetail;

    public void setUserDetail(UserDetailModel userDetail) {
        this.userDetail = userDetail;
    }
}
