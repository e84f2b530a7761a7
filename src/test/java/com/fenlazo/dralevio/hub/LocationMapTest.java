package com.fenlazo.dralevio.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.fenlazo.dralevio.Activity.LocationMapActivity;
import com.fenlazo.dralevio.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The one-place map that the trip, hangout and city cards open with "name", "lat" and "lng". */
@RunWith(RobolectricTestRunner.class)
public class LocationMapTest {

    static GoogleMap open(String name, String lat, String lng) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocationMapActivity.class);
        // The cards put every extra as text ("" + value).
        intent.putExtra("name", name);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        LocationMapActivity activity = Robolectric.buildActivity(LocationMapActivity.class, intent).setup().get();
        SupportMapFragment fragment = (SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mapFragment);
        GoogleMap[] map = new GoogleMap[1];
        fragment.getMapAsync(m -> map[0] = m);
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    @Test
    public void showsThePlaceWithItsName() {
        GoogleMap map = open("Panaji", "15.4909", "73.8278");

        assertEquals(1, map.markers.size());
        Marker marker = map.markers.get(0);
        assertEquals("Panaji", marker.getTitle());
        assertEquals(15.4909, marker.getPosition().latitude, 1e-9);
        assertEquals(73.8278, marker.getPosition().longitude, 1e-9);
        assertEquals(15.4909, map.camera.target.latitude, 1e-9);
    }

    @Test
    public void aPlaceWithoutCoordinatesOpensAnEmptyMap() {
        // A trip without an end point passes "null" as its coordinates.
        GoogleMap map = open("null", "null", "null");

        assertTrue(map.markers.isEmpty());
    }
}
