// Stands in for iam.thevoid.mediapicker.util.FileUtil (the media picker library, not served by a
// registry; the tree holds some of its other classes): file paths and types of picked media.
package iam.thevoid.mediapicker.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;

public final class FileUtil {
    private FileUtil() {
    }

    /** The file behind a file or media-store Uri, or null when it has none to read directly. */
    public static String getPath(Context context, Uri uri) {
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                    String path = cursor.getString(0);
                    return new File(path).canRead() ? path : null;
                }
            } catch (RuntimeException e) {
                return null;
            }
        }
        return null;
    }

    /** A folder in the cache for copies of picked media. */
    public static String temp(Context context) {
        File folder = new File(context.getCacheDir(), "mediapicker");
        folder.mkdirs();
        return folder.getAbsolutePath();
    }

    /** The media's extension with its dot, as ".jpg", from its type or its name; "" if unknown. */
    public static String extension(Context context, Uri uri) {
        String type = context.getContentResolver().getType(uri);
        String extension = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        if (extension == null) {
            extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        }
        return extension == null || extension.isEmpty() ? "" : "." + extension.toLowerCase();
    }

    public static boolean isVideoExt(String extension) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(bare(extension));
        return type != null && type.startsWith("video/");
    }

    public static boolean isGifExt(String extension) {
        return bare(extension).equalsIgnoreCase("gif");
    }

    /** Remembers where the camera was asked to put its photo. */
    public static void storePhotoPath(Context context, String path) {
        context.getSharedPreferences("mediapicker", Context.MODE_PRIVATE).edit().putString("photo_path", path).apply();
    }

    private static String bare(String extension) {
        String name = extension == null ? "" : extension;
        return (name.startsWith(".") ? name.substring(1) : name).toLowerCase();
    }
}
