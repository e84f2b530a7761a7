/*
 * Applies one fixed set of UI options to a GoogleMap: zoom buttons, the map toolbar and the
 * compass are hidden, while rotate and tilt gestures, the indoor level picker and 3D buildings are
 * turned on.
 */
package com.fenlazo.dralevio.GoogleMap;

import com.google.android.gms.maps.GoogleMap;

import org.jetbrains.annotations.NotNull;

public class GoogleMapHelper {

    public static void defaultMapSettings(@NotNull GoogleMap googleMap){
        googleMap.getUiSettings().setZoomControlsEnabled(false);
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        googleMap.getUiSettings().setRotateGesturesEnabled(true);
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        googleMap.getUiSettings().setTiltGesturesEnabled(true);
        googleMap.getUiSettings().setCompassEnabled(false);
        googleMap.getUiSettings().setIndoorLevelPickerEnabled(true);
        googleMap.setBuildingsEnabled(true);
    }


}
