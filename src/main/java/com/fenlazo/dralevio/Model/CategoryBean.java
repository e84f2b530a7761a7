package com.fenlazo.dralevio.Model;

/**
 * Holder for the values the screens read and write; each field stays null (or zero) until set.
 */
public class CategoryBean {
    public String id;
    public String name;
    public String time;
    public String deleted_at;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }
}
