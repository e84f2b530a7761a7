package com.fenlazo.dralevio.Image;

import android.content.Context;

/**
 * Compresses picked images before they are uploaded.
 */
public class ImageCompression {
    public final Context context;

    public ImageCompression(Context context) {
        this.context = context;
    }
}
