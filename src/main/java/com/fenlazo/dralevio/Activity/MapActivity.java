/*
 * Shows a single place on a Google map. The place's details arrive as string extras and are copied
 * into one PlaceBean. Once the map fragment reports ready, the bean is handed to a marker cluster
 * manager for drawing.
 */
package com.fenlazo.dralevio.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterManager;
import com.fenlazo.dralevio.Bean.PlaceBean;
import com.fenlazo.dralevio.GoogleMap.GoogleMapHelper;
import com.fenlazo.dralevio.GoogleMap.MarkerClusterRenderer;
import com.fenlazo.dralevio.R;

import java.util.ArrayList;

public class MapActivity extends AppCompatActivity implements OnMapReadyCallback {

    public ArrayList places;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);

        // getExtras returns null when the activity is started without extras, and every key is
        // read as a String, including lat and lng.
        String formatted_address = getIntent().getExtras().getString("formatted_address");
        String name = getIntent().getExtras().getString("name");
        String photo_reference = getIntent().getExtras().getString("photo_reference");
        String rating = getIntent().getExtras().getString("rating");
        String lat = getIntent().getExtras().getString("lat");
        String lng = getIntent().getExtras().getString("lng");

        places = new ArrayList();

        PlaceBean placeBean = new PlaceBean();
        placeBean.setFormatted_address(formatted_address);
        placeBean.setName(name);
        placeBean.setPhoto_reference(photo_reference);
        placeBean.setRating(rating);
        placeBean.setLat(lat);
        placeBean.setLng(lng);

        places.add(placeBean);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapFragment);
        // onMapReady runs later on the main thread, by which time places already holds the bean.
        mapFragment.getMapAsync(this);

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        GoogleMapHelper.defaultMapSettings(googleMap);

        LatLng latLng =null;
        // The camera starts from this fixed coordinate at zoom 0, the widest level, and not from
        // the place's own position.
        latLng = new LatLng(23.2599, 77.4126);
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 0));

        ClusterManager<PlaceBean> clusterManager = new ClusterManager<>(this, googleMap);
        // The renderer decides how the PlaceBean markers and clusters are drawn.
        clusterManager.setRenderer(new MarkerClusterRenderer(this, googleMap, clusterManager, true, true, "f"));
        clusterManager.addItems(places);
        clusterManager.setAnimation(true);
        // cluster is called after addItems so that the added place is actually drawn.
        clusterManager.cluster();
    }
}
