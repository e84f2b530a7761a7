package com.fenlazo.dralevio.Model;

/**
 * Holder for the values the screens read and write; each field stays null (or zero) until set.
 */
public class MemoryDocBean {
    public String file;
    public String file_type;
    public String deleted_at;
    public String experience_id;
    public String id;
    public String memory_id;
    public String time;
    public String trip_id;
    public String user_id;

    public String getFile() {
        return file;
    }

    public String getFile_type() {
        return file_type;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public void setExperience_id(String experience_id) {
        this.experience_id = experience_id;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMemory_id(String memory_id) {
        this.memory_id = memory_id;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTrip_id(String trip_id) {
        this.trip_id = trip_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
