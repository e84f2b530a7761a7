// Stands in for com.google.android.gms.maps.model.CameraPosition (play-services-maps, whose map never
// becomes ready under Robolectric): where the map looks, and how near.
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    /** 0 (the whole world) .. 21, as on the map. */
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = Math.max(0, Math.min(21, zoom));
    }

    public static final class Builder {
        private LatLng target;
        private float zoom;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public CameraPosition build() {
            if (target == null) throw new NullPointerException("location must not be null");
            return new CameraPosition(target, zoom);
        }
    }
}
