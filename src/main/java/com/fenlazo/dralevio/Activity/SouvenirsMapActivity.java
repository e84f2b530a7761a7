/*
 * Loads the signed-in user's souvenirs and shows them as clustered markers on a Google map.
 * initView queues a Volley request for the souvenirs of the user id stored in shared preferences,
 * and the response and error listeners receive this activity. onMapReady builds a ClusterManager
 * with a custom renderer and adds whatever souvenirs holds at that moment, so items must be in the
 * list before the map is ready for them to appear.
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
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Souvenirs.SouvenirsMarkerClusterRenderer;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import app.callbacks.AuthenticatedRequest;
import app.callbacks.SouvenirsMapResponseListener;
import app.callbacks.SouvenirsMapErrorListener;

import java.util.ArrayList;

public class SouvenirsMapActivity extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * Created empty in initView; its items are handed to the cluster manager in onMapReady.
     */
    public ArrayList souvenirs;

    public void initView(){

        souvenirs = new  ArrayList();

        MyUtils.checkConnection(this);
        MyUtils.showProgressDialog(this,false);
        AuthenticatedRequest souvenirsRequest = new AuthenticatedRequest ("https://www.journeyapp.example/api/user/get-souvenir/"+MyApplication.sharedPreferences.getKey("id"),new SouvenirsMapResponseListener(this),new SouvenirsMapErrorListener(this));
        souvenirsRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1));
        MyApplication.mRequestQue.add(souvenirsRequest);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_souvenirs_map2);
        initView();
    }



    @Override
    public void onMapReady(GoogleMap googleMap) {
        GoogleMapHelper.defaultMapSettings(googleMap);
        // Zoom level 0 is the widest, so the whole world is in view around this point.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(23.2599,77.4126),0));
        ClusterManager cluster = new ClusterManager<>(this, googleMap);
        cluster.setRenderer(new SouvenirsMarkerClusterRenderer(this, googleMap, cluster, true, true));
        // Only the items present now are added; later additions to souvenirs are not clustered by
        // this method.
        cluster.addItems(souvenirs);
        cluster.setAnimation(true);
        // Items added above are not drawn until cluster() runs.
        cluster.cluster();
    }


}
