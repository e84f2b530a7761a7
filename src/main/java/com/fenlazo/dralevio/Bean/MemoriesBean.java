package com.fenlazo.dralevio.Bean;

/**
 * Holder for the values the screens read and write; each field stays null (or zero) until set.
 */
public class MemoriesBean {
    public String file;
    public String file_type;
    public String id;
    public String user_id;

    public String getFile() {
        return file;
    }

    public String getFile_type() {
        return file_type;
    }

    public String getId() {
        return id;
    }

    public String getUser_id() {
        return user_id;
    }
}
