/*
 * Shows nearby users' check-ins on a map, starting from the device's location. onCreateView keeps
 * the spinner and requests the map. onMapReady sets up the map at a fixed default position and may
 * schedule a delayed fetch. It then calls initCurrentLocation, which builds the fused location
 * client, the callback and a high-accuracy request, and asks Dexter for fine location permission
 * via RadarPermissionListener. The first fix is written to shared preferences as "current_lat" and
 * "current_lng", the same keys MyFriendsCheckinFragment reads. fetchNearbyUsers queues a
 * MapCheckInRequest whose listeners get the fragment, and renderClusters groups the user markers
 * on the map.
 */
package com.fenlazo.dralevio.Radar;

import android.Manifest;
import android.annotation.SuppressLint;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.maps.android.clustering.ClusterManager;
import com.fenlazo.dralevio.GoogleMap.UserMarkerClusterRenderer;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.karumi.dexter.Dexter;
import radar.listeners.CheckInResponseListener;
import radar.listeners.EmptyCompleteListener;
import radar.listeners.MapCheckInRequest;
import radar.listeners.RadarErrorListener;
import radar.listeners.RadarPermissionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Radar map that takes one location fix, stores it and fetches nearby users' check-ins. Users are
 * fetched 5 seconds after the map is ready (when a location is stored) and again after the first fix.
 */
public class MyRadarFragment extends Fragment implements OnMapReadyCallback {

    public static final int DEFAULT_INDEX = 0;
    public GoogleMap map;

    public FusedLocationProviderClient locationClient;
    public SettingsClient settingsClient;
    /**
     * locationRequest and settingsRequest are built in initCurrentLocation before the permission
     * check, so they are set by the time RadarPermissionListener gets the fragment.
     */
    public LocationRequest locationRequest;
    public LocationSettingsRequest settingsRequest;
    public LocationCallback locationCallback;
    /**
     * Latest fix from the callback; null until the first result arrives.
     */
    public Location currentLocation;

    public Spinner radiusSpinner;
    /**
     * items and clusteredItems are replaced in onMapReady and on each fix, and cleared by the
     * spinner listener.
     */
    public ArrayList items;
    public ArrayList clusteredItems;

    public FirebaseAnalytics analytics;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.my_radar_fragment_layout, container, false);

        // Must be assigned here, because initCurrentLocation later sets its listener without a
        // lookup of its own.
        radiusSpinner = view.findViewById(R.id.radiusSpinner);

        initView();

        return view;
    }

    public void initView() {

        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.mapFragment);
        // The layout must contain a SupportMapFragment with id mapFragment, or this call fails on
        // null.
        mapFragment.getMapAsync(MyRadarFragment.this);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // Everything below runs whether or not a location is already stored.
        {

            map.getUiSettings().setRotateGesturesEnabled(false);

            map.setMyLocationEnabled(true);

            googleMap.getUiSettings().setAllGesturesEnabled(true);

            // Fixed starting point at zoom 10, shown until the first fix animates the camera in to
            // zoom 15.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(23.1996633, 77.2658034), 10.0f));


            // The lists exist before initCurrentLocation attaches the spinner listener, so its
            // clear() calls never meet null.
            clusteredItems = new ArrayList();
            items = new ArrayList<>();
            final ArrayList userMarkers = new ArrayList();


            // Bound to the main thread's Looper, so the delayed fetch runs on the UI thread.
            final Handler handler = new Handler();
            // This delayed fetch is independent of the location fix, so fetchNearbyUsers can run
            // twice, once here and once in onLocationResult. Without a stored location there is
            // nothing to search around, so the first fix makes the only fetch, with no dialog
            // that only a fix could close.
            if ((MyApplication.sharedPreferences.getKey("current_lat") != null) && (MyApplication.sharedPreferences.getKey("current_lng") != null)) {
                MyUtils.showRadarProgressDialog(getActivity(), false);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {


                        fetchNearbyUsers(MyRadarFragment.this);


                    }
                }, 5000);
            }


            // Runs on every onMapReady, building a new client and callback each time.
            initCurrentLocation();


        }
    }

    public void initCurrentLocation() {

        locationClient = LocationServices.getFusedLocationProviderClient(getActivity());
        settingsClient = LocationServices.getSettingsClient(getActivity());

        locationCallback = new LocationCallback(){

            @Override
            @SuppressLint("MissingPermission")
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);

                // getLastLocation returns the newest fix in the batch and may be null, so the
                // block below is guarded.
                currentLocation = locationResult.getLastLocation();



                if (currentLocation != null) {

                    currentLocation.getLatitude();
                    currentLocation.getLongitude();

                    MarkerOptions my_mark = new MarkerOptions();


                    LatLng sydney = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
                    my_mark.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location));
                    my_mark.position(sydney).title("Location");

                    // One marker per fix handled; since updates are removed right after, this is
                    // normally one marker.
                    map.addMarker(my_mark);
                    // getCameraPositionWithBearing centres on the fix at zoom 15.
                    map.animateCamera(CameraUpdateFactory.newCameraPosition(getCameraPositionWithBearing(sydney)));

                    // A single fix is enough, so stop listening for further updates
                    locationClient.removeLocationUpdates(locationCallback).addOnCompleteListener(getActivity(),
                            new EmptyCompleteListener());

                    // Stored as text via string concatenation, e.g. 12.5 becomes "12.5". A later
                    // onMapReady then finds both keys and schedules the delayed fetch.
                    MyApplication.sharedPreferences.setKey("current_lat", currentLocation.getLatitude() + "");
                    MyApplication.sharedPreferences.setKey("current_lng", currentLocation.getLongitude() + "");


                    // New empty lists, so this fetch starts with no earlier results.
                    clusteredItems = new ArrayList();
                    items = new ArrayList<>();


                    fetchNearbyUsers(MyRadarFragment.this);


                }


            }
        };


        // Updates every 10000 ms, at most every 5000 ms, high accuracy. Only the first fix is
        // used, because the callback removes itself.
        locationRequest = new LocationRequest();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // Wraps the request so device location settings can be checked against it through
        // settingsClient.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        settingsRequest = builder.build();

        // Dexter checks ACCESS_FINE_LOCATION and reports the outcome to RadarPermissionListener,
        // which gets this fragment.
        Dexter.withActivity(getActivity())
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new RadarPermissionListener(this)).check();



        // Positions 0, 1 and 2 each clear both lists and nothing more; any other position leaves
        // them as they are and sends no request.
        radiusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                if(position == 0) {
                    clusteredItems.clear();
                    items.clear();


                } else if(position == 1) {

                    clusteredItems.clear();
                    items.clear();

                } else if(position == 2) {
                    clusteredItems.clear();
                    items.clear();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @NonNull
    public CameraPosition getCameraPositionWithBearing(LatLng latLng) {
        // Only target and zoom are set, so bearing and tilt keep their default of 0.
        return new CameraPosition.Builder().target(latLng).zoom(15).build();
    }

    /**
     * Static and given the fragment explicitly. It is called from the delayed runnable in
     * onMapReady and from onLocationResult.
     */
    public static void fetchNearbyUsers(final MyRadarFragment fragment) {

        MapCheckInRequest checkInRequest;

        MyUtils.checkConnection(fragment.getActivity());

        MyApplication.sharedPreferences.getKey("apiToken");

        // The response goes to CheckInResponseListener and errors to RadarErrorListener, both
        // built with the fragment.
        checkInRequest = new MapCheckInRequest(new CheckInResponseListener(fragment), new RadarErrorListener(fragment));


        // Same 30000 ms timeout and default retry policy as the cafe search.
        checkInRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(checkInRequest);

    }

    @Override
    public void onDestroyView() {
        // Both are null if the map never became ready, since initCurrentLocation runs only from
        // onMapReady. Removing the callback stops fixes from reaching a map whose view is gone.
        if (locationClient != null && locationCallback != null) {
            locationClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics errors are printed and swallowed so the screen still resumes.
        try {
            analytics = FirebaseAnalytics.getInstance(getActivity());
            MyUtils.FirebaseAnalyticsScreenView(analytics, "MyRadarsScreen", "MyRadarFragment");
            MyUtils.FirebaseAnalyticsActionvent(analytics, "MyRadarsScreen");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Each call builds a new ClusterManager, so it manages only the markers passed in this call.
     * cluster() computes the groups and UserMarkerClusterRenderer draws them.
     */
    public static void renderClusters(final MyRadarFragment fragment, GoogleMap map, List userMarkers) {
        ClusterManager clusterManager = new ClusterManager<>(fragment.getActivity(), map);
        clusterManager.setRenderer(new UserMarkerClusterRenderer(fragment.getActivity(), map, clusterManager));
        clusterManager.addItems(userMarkers);
        clusterManager.setAnimation(true);
        clusterManager.cluster();
    }

}
