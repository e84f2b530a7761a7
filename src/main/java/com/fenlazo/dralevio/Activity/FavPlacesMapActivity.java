/*
 * Shows the user's favourite places on a clustered map. initView queues a FavouritePlacesRequest
 * and hands the reply to CountryVisitedListener with this activity. onMapReady centres a world
 * view and clusters placeItems when that list is non-empty. It reuses the favourite-country
 * layout, so both screens share the same views. The "id" extra is read but not stored, so this
 * screen does not switch between users.
 */
package com.fenlazo.dralevio.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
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

import app.callbacks.FavPlacesErrorListener;
import app.callbacks.FavouritePlacesRequest;
import app.callbacks.CountryVisitedListener;

import java.util.ArrayList;

public class FavPlacesMapActivity extends AppCompatActivity implements OnMapReadyCallback {

    public ArrayList placeItems;
    public ArrayList placeList;

    public void initView() {
        placeItems = new ArrayList();
        placeList = new ArrayList();
        MyUtils.checkConnection(this);
        MyApplication.sharedPreferences.getKey("apiToken");
        // The request takes no URL here, unlike the country screen, which builds one from the user
        // id.
        Request placeRequest = new FavouritePlacesRequest(new CountryVisitedListener(this), new FavPlacesErrorListener(this));

        // The first attempt times out at 30 seconds. The one retry gets 60 seconds, because Volley
        // adds the timeout again with multiplier 1.
        placeRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1));
        MyApplication.mRequestQue.add(placeRequest);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav_country_map);

        try {
            Intent data = getIntent();
            if (data != null) {
                data.getStringExtra("id");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        placeList = new ArrayList();
        initView();
    }


    @Override
    public void onMapReady(GoogleMap map) {
        try {
            GoogleMapHelper.defaultMapSettings(map);
            // The same centre point as the country map, at the most zoomed-out level.
            LatLng latLng = new LatLng(23.2599, 77.4126);
            map.moveCamera(CameraUpdateFactory
                    .newLatLngZoom(latLng, 0
                    ));

            ClusterManager clusterManager;
            try {
                // With no items, the map stays at the default camera with no markers.
                if (placeItems != null && (placeItems.size() > 0)) {
                    ArrayList items = placeItems;
                    clusterManager = new ClusterManager<>(FavPlacesMapActivity.this, map);
                    clusterManager.setRenderer(new MarkerClusterRenderer(FavPlacesMapActivity.this, map, clusterManager, true, true, "f"));
                    clusterManager.addItems(items);
                    clusterManager.setAnimation(true);


                    // Clustering and drawing happen only once cluster() is called after addItems.
                    clusterManager.cluster();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() { // Overriding onBackPressed() method of Activity
        FavPlacesMapActivity.this.finish();
    }
}
