// Stands in for com.google.android.gms.maps.UiSettings (play-services-maps, whose map never becomes
// ready under Robolectric): which controls and gestures the map offers.
package com.google.android.gms.maps;

public final class UiSettings {
    public boolean zoomControls, mapToolbar = true, compass = true, indoorLevelPicker = true;
    public boolean rotateGestures = true, tiltGestures = true, scrollGestures = true, zoomGestures = true;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbar = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }

    public void setIndoorLevelPickerEnabled(boolean enabled) {
        indoorLevelPicker = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGestures = enabled;
    }

    public void setAllGesturesEnabled(boolean enabled) {
        rotateGestures = tiltGestures = scrollGestures = zoomGestures = enabled;
    }
}
