package com.fenlazo.dralevio.Utils;

import android.content.Context;

/**
 * File names for the crop screens' output files.
 */
public class FileUtil {

    /** A name no earlier output has, e.g. "IMG_1700000000000.jpg", for a file in the crop folder. */
    public static String getFileName(Context context) {
        return "IMG_" + System.currentTimeMillis() + ".jpg";
    }
}
