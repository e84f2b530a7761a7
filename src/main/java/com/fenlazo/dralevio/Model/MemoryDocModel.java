package com.fenlazo.dralevio.Model;

/**
 * Holder for the values the screens read and write; each field stays null (or zero) until set.
 */
public class MemoryDocModel {
    public String srcType;
    public String srcUrl;
    public int experienceId;
    public int id;
    public String time;
    public int tripId;
    public int userId;
    public int memoryId;

    public String getSrcType() {
        return srcType;
    }

    public String getSrcUrl() {
        return srcUrl;
    }

    public void setExperienceId(int experienceId) {
        this.experienceId = experienceId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSrcType(String srcType) {
        this.srcType = srcType;
    }

    public void setSrcUrl(String srcUrl) {
        this.srcUrl = srcUrl;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTripId(int tripId) {
        this.tripId = tripId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setMemoryId(int memoryId) {
        this.memoryId = memoryId;
    }
}
