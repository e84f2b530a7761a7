package com.fenlazo.dralevio.Db;

/**
 * A reminder kept on the phone: what it is about (type "trip", "checkin", ...), its title and text,
 * and when it falls due, in epoch seconds as text.
 */
public class AlertBean {
    public long id;
    public String title;
    public String details;
    public String type;
    public String time;

    public String getTitle() {
        return title;
    }

    public String getDetails() {
        return details;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
