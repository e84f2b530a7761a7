/*
 * Shows a map centred on the stored current location and looks up nearby cafes through the Places
 * nearby search web service. onCreateView asks for the map asynchronously, starts the loading
 * animation, and schedules FriendsCheckinStarter to run after 5 seconds. Radius changes on the
 * spinner go to DistanceSpinnerListener. searchNearbyPlaces builds the request from the
 * shared-preference keys "current_lat" and "current_lng" and the given radius, and passes the
 * reply and any error to PlacesResponseListener and FriendsErrorListener, which receive this
 * fragment. onMapReady touches the map only when both coordinates are stored.
 */
package com.fenlazo.dralevio.Radar;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import radar.listeners.DistanceSpinnerListener;
import radar.listeners.FriendsCheckinStarter;
import radar.listeners.FriendsErrorListener;
import radar.listeners.PlacesResponseListener;

import java.util.ArrayList;

public class MyFriendsCheckinFragment extends Fragment implements OnMapReadyCallback {

    public GoogleMap map;

    public Spinner radiusSpinner;

    /**
     * Raw list, replaced with a new empty one each time the view is created.
     */
    public ArrayList places;

    public LottieAnimationView loadingAnimation;

    public FirebaseAnalytics analytics;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.my_friends_checkin_fragment_layout, container, false);

        // The inflated layout must hold a SupportMapFragment with id mapFragment; without it this
        // lookup yields null and getMapAsync throws.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.mapFragment);


        // onMapReady runs later on the main thread, so map stays null until then.
        mapFragment.getMapAsync(MyFriendsCheckinFragment.this);

        RelativeLayout progressBar = view.findViewById(R.id.progressBar);

        TextView noDataTv = view.findViewById(R.id.noDataTv);

        radiusSpinner =  view.findViewById(R.id.radiusSpinner);

        loadingAnimation = view.findViewById(R.id.lottieAnimationView);

        places = new ArrayList();


        loadingAnimation.playAnimation();

        // The no-argument Handler binds to the calling thread's Looper, here the main thread.
        Handler handler = new Handler();
        // FriendsCheckinStarter gets this fragment and runs 5000 ms after view creation, whether
        // or not the map is ready by then.
        handler.postDelayed(new FriendsCheckinStarter(this), 5000);


        radiusSpinner.setOnItemSelectedListener(new DistanceSpinnerListener(this));

        return view;
    }




    // Queries nearby cafes around the stored current location within the given radius
    public static void searchNearbyPlaces(MyFriendsCheckinFragment fragment , String radius) {

        // A detached fragment has no activity, and getString would throw without one, so nothing
        // is sent in that case.
        if (fragment.getActivity() != null) {

            String key_value = fragment.getString(R.string.key_new);

            // Example: stored "12.5" and "3.25" with radius "1000" give
            // location=12.5,3.25&radius=1000 followed by the fixed name=cafe filter and the key.
            // The radius text goes into the URL unchecked.
            String uri = "https://maps.googleapis.com/maps/api/place/nearbysearch/json?location="+ MyApplication.sharedPreferences.getKey("current_lat")+","+MyApplication.sharedPreferences.getKey("current_lng")+"&radius="+radius+"&types=all&name=cafe&key=" + key_value;

            // Uses POST, yet every parameter travels in the query string.
            StringRequest stringRequest = new StringRequest(Request.Method.POST, uri,new PlacesResponseListener(fragment),new FriendsErrorListener(fragment));

            // 30000 ms initial timeout, with Volley's default retry count and backoff multiplier.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // Volley delivers the listener callbacks on the main thread once the shared queue runs
            // the request.
            MyApplication.mRequestQue.add(stringRequest);
        }


    }

    /**
     * setMyLocationEnabled needs location permission at runtime; only the lint check is suppressed
     * here.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap googleMap) {
            map = googleMap;
        if ((MyApplication.sharedPreferences.getKey("current_lat") != null) && (MyApplication.sharedPreferences.getKey("current_lng") != null)) {
            map.getUiSettings().setRotateGesturesEnabled(false);
            map.setMyLocationEnabled(true);
            googleMap.getUiSettings().setAllGesturesEnabled(true);

            // Coordinates are stored as text (MyRadarFragment writes them as double + "");
            // parseDouble throws NumberFormatException if the text is not numeric.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(MyApplication.sharedPreferences.getKey("current_lat")),Double.parseDouble(MyApplication.sharedPreferences.getKey("current_lng"))), 12.0f));
        }

    }




    @Override
    public void onResume() {
        super.onResume();
        // Any analytics failure is printed and ignored, so onResume still completes.
        try {
            analytics = FirebaseAnalytics.getInstance(getActivity());
            MyUtils.FirebaseAnalyticsScreenView(analytics, "MyFriendsCheckinScreen", "MyFriendsCheckinFragment");
            MyUtils.FirebaseAnalyticsActionvent(analytics, "MyFriendsCheckinScreen");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
