package com.fenlazo.dralevio.Utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Names of the files the crop screens write.
 */
public final class FileUtil {

    private FileUtil() {
    }

    /** A new image file name from the time, e.g. "IMG_20240501_101500_123.jpg". */
    public static String getFileName(Context context) {
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".jpg";
    }
}
