/*
 * Declares insert, read-all and delete operations on the searchtraveller table for
 * SearchTravellerLocal entries.
 */
package com.fenlazo.dralevio.Room;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.fenlazo.dralevio.Model.SearchTravellerLocal;

import java.util.List;

@Dao
public interface SearchTravellerDao {

    @Insert
    void insert(SearchTravellerLocal searchTraveller);

    /**
     * No ORDER BY is given, so rows come in whatever order SQLite returns them. The LiveData emits
     * again after each change to the table.
     */
    @Query("SELECT * FROM searchtraveller")
    LiveData<List<SearchTravellerLocal>> getAll();

    /**
     * Matches the row by id only. Every other field of the argument is ignored.
     */
    @Delete
    void delete(SearchTravellerLocal searchTraveller);


}
