package com.fenlazo.dralevio.Model;

/**
 * A category of trips or experiences: its id and display name.
 */
public class TripCategoryBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
