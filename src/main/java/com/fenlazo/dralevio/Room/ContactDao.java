/*
 * Declares the Room queries for the contacts table: add one contact and get its new row id, watch
 * all contacts sorted by name, find one contact by number, and clear the table.
 */
package com.fenlazo.dralevio.Room;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface ContactDao {

    // Insert Contact into Database
    @Insert
    long insert(PhoneContactBean contactBean);

    // Get All Contact from Database
    @Query("SELECT * FROM contacts ORDER BY name ASC")
    LiveData<List<PhoneContactBean>> getAllContact();

    // Retrived single contact
    @Query("SELECT * FROM contacts WHERE contact=:contact_mobile")
    PhoneContactBean getSingleContact(String contact_mobile);


    /**
     * Removes every row in one statement. Observers of getAllContact then receive an empty list.
     */
    @Query("DELETE FROM contacts")
    void deleteContacts();

}
