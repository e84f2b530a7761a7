/*
 * Defines the Room table searchtraveller, one row per stored traveller with name, id, follow value
 * and profile, each column mapped from a public field.
 */
package com.fenlazo.dralevio.Model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "searchtraveller")
public class SearchTravellerLocal {
    /**
     * Room generates the key on insert when id is left at 0, so new rows should not set it;
     * reading back a stored row fills it.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    /**
     * Column names are capitalised (User_name, User_id, User_follow, User_profile) and differ from
     * the field names, so raw SQL queries must use the column names.
     */
    @ColumnInfo(name = "User_name")
    public String user_name;
    @ColumnInfo(name = "User_id")
    public String user_id;
    @ColumnInfo(name = "User_follow")
    public String user_follow;
    @ColumnInfo(name = "User_profile")
    public String user_profile;

    public int getId() {
        return id;
    }
    public String getUser_follow() {
        return user_follow;
    }
    public String getUser_id() {
        return user_id;
    }
    public String getUser_name() {
        return user_name;
    }
    public String getUser_profile() {
        return user_profile;
    }
    public void setId(int id) {
        this.id = id;
    }
    public void setUser_follow(String user_follow) {
        this.user_follow = user_follow;
    }
    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
    public void setUser_profile(String user_profile) {
        this.user_profile = user_profile;
    }

}
