/*
 * Map screen for the current user's visited countries. initView reads the user id from shared
 * preferences and queues a GET for that user, handing this activity to both Volley listeners.
 * onMapReady applies the shared map defaults and centres the camera. When visitedCountries already
 * holds items, it also draws them as clustered markers. It reads the list only once, at the moment
 * the map is ready.
 */
package com.fenlazo.dralevio.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterManager;
import com.fenlazo.dralevio.GoogleMap.GoogleMapHelper;
import com.fenlazo.dralevio.GoogleMap.MarkerClusterRenderer;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import app.callbacks.JsonAcceptGetRequest;
import app.callbacks.VisitedCountryErrorListener;
import app.callbacks.VisitedCountryResponseListener;

import java.util.ArrayList;

public class VisitedCountryMapActivity extends AppCompatActivity
implements OnMapReadyCallback{
    /**
     * Reset by initView; onMapReady uses visitedCountries as the clusterer's items.
     */
    public ArrayList visitedCountries, pendingCountries;

    @Override
    public void onMapReady(GoogleMap googleMap) {
        GoogleMapHelper.defaultMapSettings(googleMap);
        // Zoom 0 is the farthest-out level, so the view starts at world scale around this point.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(23.2599, 77.4126),0f));

        try {
            if(visitedCountries != null && visitedCountries.size()>0) {
                ArrayList items = visitedCountries;
                ClusterManager mClusterManager = new ClusterManager<>(VisitedCountryMapActivity.this, googleMap);
                MarkerClusterRenderer renderer = new MarkerClusterRenderer(VisitedCountryMapActivity.this, googleMap, mClusterManager, true, true, "v");
                mClusterManager.setRenderer(renderer);
                // Items are only registered here; cluster() is what groups them and puts markers
                // on the map.
                mClusterManager.addItems(items);
                mClusterManager.setAnimation(true);
                mClusterManager.cluster();
            }
        } catch (Exception e) {
            // Any failure while clustering is printed, leaving the map without markers.
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav_country_map);
        pendingCountries = new ArrayList();
        initView();
    }

    public void initView() {
        visitedCountries = new ArrayList();
        pendingCountries = new ArrayList();
        MyUtils.checkConnection(this);
        String userID = MyApplication.sharedPreferences.getKey("id");
        String apiToken = MyApplication.sharedPreferences.getKey("apiToken");
        JsonAcceptGetRequest jsonAcceptGetRequest = new JsonAcceptGetRequest("https://www.travelapp.example/api/user/country-visited/"+MyApplication.sharedPreferences.getKey("id"), new VisitedCountryResponseListener(this), new VisitedCountryErrorListener(this));
        // The first timeout is 30000 ms and the one retry gets 60000 ms (30000 + 30000 × 1.0), so
        // the request gives up after about 90 seconds.
        jsonAcceptGetRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(jsonAcceptGetRequest);
    }

    @Override
    public void onBackPressed() {
                // Closes the screen directly instead of going through the default back handling.
                finish();
    }
}
