package com.fenlazo.dralevio.Model;

/**
 * Holder for the values the screens read and write; each field stays null (or zero) until set.
 */
public class CitiesData {
    public String backgroundImg;
    public int countryId;
    public String countryName;
    public String latitude;
    public String longitude;
    public String name;
    public int travelledCount;
    public int travellingCount;
    public int id;
    public int stateId;
    public String time;

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public int getTravelledCount() {
        return travelledCount;
    }

    public int getTravellingCount() {
        return travellingCount;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTravelledCount(int travelledCount) {
        this.travelledCount = travelledCount;
    }

    public void setTravellingCount(int travellingCount) {
        this.travellingCount = travellingCount;
    }
}
