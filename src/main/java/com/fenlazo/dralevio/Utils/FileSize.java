/*
 * Reads a content URI's size from the OpenableColumns metadata and returns it in decimal
 * megabytes, with 0 for a null URI, a null or empty cursor, or a null size.
 */
package com.fenlazo.dralevio.Utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Log;

public class FileSize {
    public static double getFileSize(Uri uri, Context context) {
       double sizeInMb = 0;
        if (uri != null) {
            // Try-with-resources closes the cursor on every path, including when parsing fails.
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {

                    String displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                    Log.i("FileSize", "displayName: " + displayName);

                    int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                    String size = null;
                    // A provider may leave SIZE null when it does not know the length; that case
                    // is counted as 0.
                    if (!cursor.isNull(sizeIndex)) {
                        // Technically the column stores an int, but cursor.getString will do the
                        // conversion automatically.
                        size = cursor.getString(sizeIndex);

                    } else {
                        size = "0";
                    }

                    // Bytes divided by one million; for example, 2,500,000 bytes gives 2.5.
                    sizeInMb = Double.parseDouble(size) / 1E06;
                }
            }
        }
        return sizeInMb;
    }

}
