package com.fenlazo.dralevio.Db;

/**
 * A reminder kept on the device: what it is about ("trip", "hangout", ...), its title and details,
 * and the time it is due.
 */
public class AlertBean {

    private String title, details, type, time;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
