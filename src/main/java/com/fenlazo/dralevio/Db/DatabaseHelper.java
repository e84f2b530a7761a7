package com.fenlazo.dralevio.Db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's own store of reminders: the screens insert one for each trip or plan they schedule,
 * and MyWorker reads those that have fallen due.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String TABLE = "alerts";

    public DatabaseHelper(Context context) {
        super(context, "dralevio.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, details TEXT, type TEXT, time TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    public long insertAlert(AlertBean alert) {
        ContentValues values = new ContentValues();
        values.put("title", alert.title);
        values.put("details", alert.details);
        values.put("type", alert.type);
        values.put("time", alert.time);
        return getWritableDatabase().insert(TABLE, null, values);
    }

    /** The reminders whose time (epoch seconds) is at or before the given second, oldest first. */
    public List<AlertBean> getDueAlerts(long nowSeconds) {
        List<AlertBean> alerts = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT id, title, details, type, time FROM " + TABLE + " WHERE CAST(time AS INTEGER) <= ? ORDER BY CAST(time AS INTEGER)",
                new String[]{String.valueOf(nowSeconds)})) {
            while (cursor.moveToNext()) {
                AlertBean alert = new AlertBean();
                alert.id = cursor.getLong(0);
                alert.title = cursor.getString(1);
                alert.details = cursor.getString(2);
                alert.type = cursor.getString(3);
                alert.time = cursor.getString(4);
                alerts.add(alert);
            }
        }
        return alerts;
    }

    public void deleteAlert(long id) {
        getWritableDatabase().delete(TABLE, "id = ?", new String[]{String.valueOf(id)});
    }
}
