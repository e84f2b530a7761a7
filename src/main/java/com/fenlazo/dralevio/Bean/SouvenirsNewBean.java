package com.fenlazo.dralevio.Bean;

/**
 * Holder for the values the screens read and write; each field stays null (or zero) until set.
 */
public class SouvenirsNewBean {
    public String count_trip;
    public String image;
    public String name;
    public String id;
    public String time;

    public String getCount_trip() {
        return count_trip;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public void setCount_trip(String count_trip) {
        this.count_trip = count_trip;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
