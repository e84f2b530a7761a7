package com.fenlazo.dralevio.Model;

/**
 * Holder for the values the screens read and write; each field stays null (or zero) until set.
 */
public class HangoutMemoryDocs {
    public String file;
    public String file_type;
    public String hangout_memory_id;
    public String id;
    public String time;
    public String user_id;

    public String getFile() {
        return file;
    }

    public String getFile_type() {
        return file_type;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public void setHangout_memory_id(String hangout_memory_id) {
        this.hangout_memory_id = hangout_memory_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
