// Stands in for com.google.android.gms.maps.OnMapReadyCallback (play-services-maps, whose map never
// becomes ready under Robolectric).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
