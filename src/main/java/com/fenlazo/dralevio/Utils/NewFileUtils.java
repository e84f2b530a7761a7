package com.fenlazo.dralevio.Utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns the uris that pickers and the cropper give into files the uploads can read.
 */
public class NewFileUtils {

    /**
     * The file path of the uri: its own path for a file uri, else a copy of its content in the
     * cache (null when it cannot be read).
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = uri.getLastPathSegment() == null ? "picked" : new File(uri.getLastPathSegment()).getName();
        File copy = saveTempFile(System.currentTimeMillis() + "_" + name, context, uri);
        return copy == null ? null : copy.getAbsolutePath();
    }

    /** Copies the content of the uri into the cache under the name; null when it cannot be read. */
    public static File saveTempFile(String name, Context context, Uri uri) {
        File file = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
