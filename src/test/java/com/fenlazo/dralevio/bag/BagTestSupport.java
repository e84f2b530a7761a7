package com.fenlazo.dralevio.bag;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.fenlazo.dralevio.TestBackend;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.Store;

/** A backend stand-in with one signed-in user. */
final class BagTestSupport extends TestBackend {
    final BackendServer server = startBackend();
    final Store.User user = user(server, "Asha Rao");

    BagTestSupport() {
        signIn(user);
    }

    void stop() {
        server.stop();
    }

    /** The phone's picture store, as the pickers query it: the given files, in order. */
    public static class Pictures extends ContentProvider {
        static final List<String> paths = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String path : paths) {
                Object[] row = new Object[projection.length];
                java.util.Arrays.fill(row, path);
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
