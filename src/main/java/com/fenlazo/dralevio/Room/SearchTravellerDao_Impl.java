/*
 * Implements SearchTravellerDao on a RoomDatabase. Insert and delete each run a single adapter
 * call inside their own transaction. getAll wraps a SELECT in LiveData that the invalidation
 * tracker runs again whenever searchtraveller changes. Rows map onto SearchTravellerLocal by
 * column name, and SQL NULL stays Java null in the four text columns.
 */
package com.fenlazo.dralevio.Room;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.fenlazo.dralevio.Model.SearchTravellerLocal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchTravellerDao_Impl implements SearchTravellerDao {
  public final RoomDatabase __db;

  public final SearchTravellerInsertAdapter __insertionAdapterOfSearchTravellerLocal;

  // Deletes by primary key only, so the bean passed to delete must carry the id under which it was
  // stored.
  public final SearchTravellerDeleteAdapter __deletionAdapterOfSearchTravellerLocal;

  public SearchTravellerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchTravellerLocal = new SearchTravellerInsertAdapter(__db);
    this.__deletionAdapterOfSearchTravellerLocal = new SearchTravellerDeleteAdapter(__db);
  }

  @Override
  public void insert(SearchTravellerLocal searchTraveller) {
    // The transaction commits only if the adapter call returns. A throw skips
    // setTransactionSuccessful, and the insert is rolled back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Unlike ContactDao_Impl.insert, this drops the new row id, so callers cannot learn which
      // key was assigned.
      __insertionAdapterOfSearchTravellerLocal.insert(searchTraveller);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(SearchTravellerLocal searchTraveller) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded. An id that matches no row deletes nothing and does
      // not throw.
      __deletionAdapterOfSearchTravellerLocal.handle(searchTraveller);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<SearchTravellerLocal>> getAll() {
    final String _sql = "SELECT * FROM searchtraveller";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The statement stays with the Callable across every rerun and is released only in finalize.
    return __db.getInvalidationTracker().createLiveData(new String[]{"searchtraveller"}, false, new Callable<List<SearchTravellerLocal>>() {
      @Override
      public List<SearchTravellerLocal> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each index is looked up once per run and throws if the column is missing.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "User_id");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "User_name");
          final int _cursorIndexOfUserFollow = CursorUtil.getColumnIndexOrThrow(_cursor, "User_follow");
          final int _cursorIndexOfUserProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "User_profile");
          // An empty table gives an empty list, not null.
          final List<SearchTravellerLocal> _result = new ArrayList<SearchTravellerLocal>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SearchTravellerLocal _item;
            _item = new SearchTravellerLocal();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpUser_id;
            // Each text column is checked for NULL first, so a missing value becomes null instead
            // of being read as a string.
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUser_id = null;
            } else {
              _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
            }
            _item.setUser_id(_tmpUser_id);
            final String _tmpUser_name;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmpUser_name = null;
            } else {
              _tmpUser_name = _cursor.getString(_cursorIndexOfUserName);
            }
            _item.setUser_name(_tmpUser_name);
            final String _tmpUser_follow;
            if (_cursor.isNull(_cursorIndexOfUserFollow)) {
              _tmpUser_follow = null;
            } else {
              _tmpUser_follow = _cursor.getString(_cursorIndexOfUserFollow);
            }
            _item.setUser_follow(_tmpUser_follow);
            final String _tmpUser_profile;
            if (_cursor.isNull(_cursorIndexOfUserProfile)) {
              _tmpUser_profile = null;
            } else {
              _tmpUser_profile = _cursor.getString(_cursorIndexOfUserProfile);
            }
            _item.setUser_profile(_tmpUser_profile);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Gives the pooled query back only once the Callable is finalized, since every rerun
        // reuses it.
        _statement.release();
      }
    });
  }

  // The list is empty because every column maps directly to an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
