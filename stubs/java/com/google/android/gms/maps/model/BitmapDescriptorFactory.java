// Stands in for com.google.android.gms.maps.model.BitmapDescriptorFactory (play-services-maps, whose
// map never becomes ready under Robolectric).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId, null);
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        if (image == null) throw new IllegalArgumentException("image must not be null");
        return new BitmapDescriptor(0, image);
    }
}
