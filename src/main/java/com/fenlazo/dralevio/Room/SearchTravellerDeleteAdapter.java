/*
 * Supplies the DELETE by id for SearchTravellerLocal and binds the entity's id as its only
 * argument.
 */
package com.fenlazo.dralevio.Room;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenlazo.dralevio.Model.SearchTravellerLocal;

public final class SearchTravellerDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final void bind(SupportSQLiteStatement stmt, Object value) {
        // The cast throws for any other type. A bean still holding id 0 usually deletes nothing,
        // because the insert adapter turns 0 into a key assigned by SQLite.
        stmt.bindLong(1, ((SearchTravellerLocal) value).getId());
    }

    public SearchTravellerDeleteAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `searchtraveller` WHERE `id` = ?";
    }
}
