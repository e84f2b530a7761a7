/*
 * Supplies the DELETE that clears all rows of contacts. ContactDao_Impl.deleteContacts shares it
 * through acquire and release.
 */
package com.fenlazo.dralevio.Room;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ContactDeleteStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM contacts";
    }

    public ContactDeleteStatement(RoomDatabase __db) {
        super(__db);
    }
}
