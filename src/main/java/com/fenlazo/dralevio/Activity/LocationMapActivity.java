package com.fenlazo.dralevio.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.fenlazo.dralevio.GoogleMap.GoogleMapHelper;
import com.fenlazo.dralevio.R;

/**
 * One place on the map: the trip start or end, a hangout's or a city's location. Callers pass
 * "name", "lat" and "lng" as strings ("" + value), so a missing coordinate arrives as "null".
 */
public class LocationMapActivity extends AppCompatActivity implements OnMapReadyCallback {

    public String name;
    public LatLng latLng;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_map);

        name = getIntent().getStringExtra("name");
        try {
            latLng = new LatLng(Double.parseDouble(getIntent().getStringExtra("lat")),
                    Double.parseDouble(getIntent().getStringExtra("lng")));
        } catch (Exception e) {
            // No usable coordinates: the map opens without a marker.
            e.printStackTrace();
        }

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapFragment);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        GoogleMapHelper.defaultMapSettings(googleMap);
        if (latLng != null) {
            googleMap.addMarker(new MarkerOptions().position(latLng).title(name));
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
        }
    }
}
