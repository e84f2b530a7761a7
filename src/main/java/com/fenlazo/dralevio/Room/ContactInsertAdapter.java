/*
 * Maps a PhoneContactBean onto the three placeholders of the INSERT into contacts that
 * ContactDao_Impl.insert runs.
 */
package com.fenlazo.dralevio.Room;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ContactInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(SupportSQLiteStatement stmt, Object value) {
        // The cast throws ClassCastException if any other type is passed.
        PhoneContactBean contactBean = (PhoneContactBean) value;
        // An id of 0 becomes NULL through nullif in the query, so SQLite picks the key. Any other
        // id is stored as given.
        stmt.bindLong(1, contactBean.getId());
        if (contactBean.getName() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, contactBean.getName());
        }
        if (contactBean.getContact() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, contactBean.getContact());
        }
    }

    public ContactInsertAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a duplicate id fail this statement with a constraint error instead of
        // replacing the existing row.
        return "INSERT OR ABORT INTO `contacts` (`id`,`name`,`contact`) VALUES (nullif(?, 0),?,?)";
    }
}
