/*
 * Implements ContactDao against a RoomDatabase. Writes go through a reusable insert adapter and a
 * shared delete statement, each inside a transaction. The list query is wrapped in LiveData that
 * runs again whenever the contacts table is invalidated. The single-contact lookup runs at once on
 * the calling thread. Both read paths map the id, name and contact columns onto PhoneContactBean
 * in the same way, with SQL NULL becoming Java null.
 */
package com.fenlazo.dralevio.Room;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactDao_Impl implements ContactDao {
  public final RoomDatabase __db;

  // Binds a PhoneContactBean to the INSERT statement. It is built once per DAO and reused for each
  // insert.
  public final ContactInsertAdapter __insertionAdapterOfPhoneContactBean;

  // Holds the DELETE so that repeated deleteContacts calls share one compiled statement. Every
  // acquire must be paired with a release.
  public final ContactDeleteStatement __preparedStmtOfDeleteContacts;

  public ContactDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPhoneContactBean = new ContactInsertAdapter(__db);
    this.__preparedStmtOfDeleteContacts = new ContactDeleteStatement(__db);
  }

  @Override
  public long insert(PhoneContactBean contactBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the new row. Because of nullif(?, 0) in the adapter, a bean with id
      // 0 gets a key assigned by SQLite, and this method returns that key.
      long _result = __insertionAdapterOfPhoneContactBean.insertAndReturnId(contactBean);
      // Without this mark, endTransaction rolls the insert back, as it does when the insert throws
      // a constraint error.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteContacts() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally, so it is handed
    // back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteContacts.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteContacts.release(_stmt);
    }
  }

  @Override
  public LiveData<List<PhoneContactBean>> getAllContact() {
    final String _sql = "SELECT * FROM contacts ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query is acquired once and kept by the Callable. Each change to contacts makes the
    // invalidation tracker run call() again, and the LiveData then emits a fresh list sorted by
    // name. false means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"contacts"}, false, new Callable<List<PhoneContactBean>>() {
      @Override
      public List<PhoneContactBean> call() throws Exception {
        // A new cursor opens on every rerun. The finally block closes it even when a column lookup
        // throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Throws IllegalArgumentException when the column is absent, instead of reading from
          // index -1.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfContact = CursorUtil.getColumnIndexOrThrow(_cursor, "contact");
          // Sized from the row count. An empty table yields an empty list, never null.
          final List<PhoneContactBean> _result = new ArrayList<PhoneContactBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PhoneContactBean _item;
            _item = new PhoneContactBean();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            // A NULL column is mapped to null without calling getString, so a bean can hold null
            // even though its accessors are marked non-null.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpContact;
            if (_cursor.isNull(_cursorIndexOfContact)) {
              _tmpContact = null;
            } else {
              _tmpContact = _cursor.getString(_cursorIndexOfContact);
            }
            _item.setContact(_tmpContact);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public PhoneContactBean getSingleContact(String contact_mobile) {
    final String _sql = "SELECT * FROM contacts WHERE contact=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null number is bound as NULL. In SQL, contact = NULL is never true, so a null argument
    // always returns null.
    if (contact_mobile == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contact_mobile);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfContact = CursorUtil.getColumnIndexOrThrow(_cursor, "contact");
      final PhoneContactBean _result;
      // Only the first matching row is read. If two contacts share a number, whichever row SQLite
      // yields first is returned. No match returns null.
      if(_cursor.moveToFirst()) {
        _result = new PhoneContactBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpContact;
        if (_cursor.isNull(_cursorIndexOfContact)) {
          _tmpContact = null;
        } else {
          _tmpContact = _cursor.getString(_cursorIndexOfContact);
        }
        _result.setContact(_tmpContact);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // This query is used only once, unlike the LiveData query, so it is released as soon as the
      // cursor closes.
      _statement.release();
    }
  }

  // The list is empty because every column maps directly to an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
