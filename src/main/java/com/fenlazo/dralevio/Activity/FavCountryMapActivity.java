/*
 * Shows favourite countries on a clustered map, either for the signed-in user or for a friend.
 * onCreate takes the "id" extra into userId. initView compares it with the stored id to choose the
 * own or friend endpoint, then queues the request and passes the reply to
 * CountryVisitedResponseListener. onMapReady clusters whatever countryItems holds at that moment.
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

import app.callbacks.CountryVisitedResponseListener;
import app.callbacks.FavCountryErrorListener;
import app.callbacks.FavCountryAuthGetRequest;

import java.util.ArrayList;

public class FavCountryMapActivity extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * onMapReady reads this list. It places markers only when the list is non-empty.
     */
    public ArrayList countryItems;
    public ArrayList favouriteList;
    /**
     * Replaced in onCreate by the "id" extra, when present, before initView builds the URL.
     */
    public String userId = "0";


    public void initView() {
        countryItems = new ArrayList();
        favouriteList = new ArrayList();
        MyUtils.checkConnection(this);
        String url;

        // Comparison ignores case. With no "id" extra, userId stays "0", so the friend URL ends in
        // /0 unless the stored id is itself "0".
        if (userId.equalsIgnoreCase(MyApplication.sharedPreferences.getKey("id"))) {
            url = "https://www.journeys.example/api/user/get-favourite-country";
        } else
            url = "https://www.journeys.example/api/user/get-friend-favourite-country/" + userId;

        Request request = new FavCountryAuthGetRequest(url, new CountryVisitedResponseListener(this), new FavCountryErrorListener(this));
        // Same policy as the other screens: 30 seconds, then one retry at 60 seconds.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1));
        MyApplication.mRequestQue.add(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav_country_map);
        favouriteList = new ArrayList();


        try {
            Intent data = getIntent();
            if (data != null && data.getStringExtra("id") != null) {
                userId = data.getStringExtra("id");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs after userId is set, because initView reads it to choose the URL.
        initView();
    }


    @Override
    public void onMapReady(GoogleMap map) {
        try {
            GoogleMapHelper.defaultMapSettings(map);
            // Zoom 0 is the most zoomed-out level, so the camera shows the whole world around this
            // point.
            LatLng latLng = new LatLng(23.2599, 77.4126);
            map.moveCamera(CameraUpdateFactory
                    .newLatLngZoom(latLng, 0
                    ));

            ClusterManager clusterManager;
            try {
                if (countryItems != null && (countryItems.size() > 0)) {
                    ArrayList items = countryItems;
                    clusterManager = new ClusterManager<>(FavCountryMapActivity.this, map);
                    clusterManager.setRenderer(new MarkerClusterRenderer(FavCountryMapActivity.this, map, clusterManager, true, true, "f"));
                    clusterManager.addItems(items);
                    clusterManager.setAnimation(true);


                    // Markers are grouped and drawn only once cluster() runs after the items are
                    // added.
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
        // Finishes directly instead of using the default back handling.
        FavCountryMapActivity.this.finish();
    }
}
