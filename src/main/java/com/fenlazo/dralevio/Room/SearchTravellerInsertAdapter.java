/*
 * Binds a SearchTravellerLocal to the five-placeholder INSERT into searchtraveller. The id comes
 * first, then the four text fields in column order, each bound as NULL when absent.
 */
package com.fenlazo.dralevio.Room;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenlazo.dralevio.Model.SearchTravellerLocal;

public final class SearchTravellerInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(SupportSQLiteStatement stmt, Object value) {
        SearchTravellerLocal traveller = (SearchTravellerLocal) value;
        // Placeholder indexes start at 1 and must follow the column list in createQuery. Swapping
        // two binds would store values in the wrong columns.
        stmt.bindLong(1, traveller.getId());
        if (traveller.getUser_id() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, traveller.getUser_id());
        }
        if (traveller.getUser_name() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, traveller.getUser_name());
        }
        if (traveller.getUser_follow() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, traveller.getUser_follow());
        }
        if (traveller.getUser_profile() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, traveller.getUser_profile());
        }
    }

    public SearchTravellerInsertAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns the key. For example, a new
        // traveller with id 0 gets a fresh key, while id 7 is stored as 7. OR ABORT makes an id
        // that already exists fail with a constraint error.
        return "INSERT OR ABORT INTO `searchtraveller` (`id`,`User_id`,`User_name`,`User_follow`,`User_profile`) VALUES (nullif(?, 0),?,?,?,?)";
    }
}
