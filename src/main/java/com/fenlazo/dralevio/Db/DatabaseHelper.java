package com.fenlazo.dralevio.Db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's reminder table: the screens that plan trips and hangouts insert their alerts, and
 * MyWorker takes the ones that have fallen due.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    static final String TABLE = "alerts";

    public DatabaseHelper(Context context) {
        super(context, "dralevio_alerts.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, details TEXT, type TEXT, time TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public long insertAlert(AlertBean alert) {
        ContentValues values = new ContentValues();
        values.put("title", alert.getTitle());
        values.put("details", alert.getDetails());
        values.put("type", alert.getType());
        values.put("time", alert.getTime());
        return getWritableDatabase().insert(TABLE, null, values);
    }

    /**
     * Removes and returns the alerts due by the given time (epoch milliseconds; the screens store
     * it as text, in seconds or milliseconds). Alerts whose time is not a number stay.
     */
    public List<AlertBean> takeDueAlerts(long nowMillis) {
        List<AlertBean> due = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();
        try (Cursor c = db.query(TABLE, new String[]{"id", "title", "details", "type", "time"}, null, null, null, null, "id")) {
            while (c.moveToNext()) {
                long at;
                try {
                    at = Long.parseLong(c.getString(4).trim());
                } catch (RuntimeException notANumber) {
                    continue;
                }
                if (at < 100_000_000_000L) at *= 1000;
                if (at > nowMillis) continue;
                AlertBean alert = new AlertBean();
                alert.setTitle(c.getString(1));
                alert.setDetails(c.getString(2));
                alert.setType(c.getString(3));
                alert.setTime(c.getString(4));
                due.add(alert);
                db.delete(TABLE, "id = ?", new String[]{c.getString(0)});
            }
        }
        return due;
    }
}
