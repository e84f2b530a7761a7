// Stands in for com.google.android.gms.maps.model.BitmapDescriptor (play-services-maps, whose map
// never becomes ready under Robolectric): the image of a marker, a drawable resource or a bitmap.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    /** The drawable resource, or 0 when the image is a bitmap. */
    public final int resourceId;
    public final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }
}
