/*
 * Map screen for one trip. Once the Google map is ready, it reads start and end coordinates from
 * the intent, marks both points, draws the route between them and loads the trip's places. The
 * route comes from the Directions web service: a found route is parsed in ParserTask off the main
 * thread and drawn as a black polyline, while ZERO_RESULTS gets a straight line instead. Timeline
 * locations are fetched page by page through getTripTimeLine and MultipalTimeCall.
 * TimelineResponseListener adds to places and calls back for the next page, and showClusters
 * finally clusters the collected places on the map.
 */
package com.fenlazo.dralevio.Activity;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.fenlazo.dralevio.GoogleMap.MarkerClusterRenderer;
import com.fenlazo.dralevio.Map.DirectionsJSONParser;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import app.callbacks.TripMapErrorListener;
import app.callbacks.TripMapPlacesListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TripMapActivity extends AppCompatActivity implements OnMapReadyCallback {

    public GoogleMap map;
    /**
     * Both are rebuilt for each route in ParserTask.onPostExecute, so they hold the points and
     * options of the last route parsed.
     */
    public ArrayList<LatLng> routePoints = null;
    public PolylineOptions polylineOptions = null;
    public String startLat, startLng, endLat, endLng, startLocation, endLocation, title;
    public String tripId;
    /**
     * Raw list of PlaceBean items from the timeline pages, handed to the cluster manager once
     * paging ends.
     */
    public ArrayList places;
    /**
     * Last timeline page number handed out. initView resets it to 1, and MultipalTimeCall
     * pre-increments it.
     */
    public int timelinePage = 1;


    /**
     * Creates a fresh ClusterManager with a MarkerClusterRenderer, adds all places and clusters
     * them immediately. The manager is not kept in a field.
     */
    public static void showClusters(TripMapActivity context, GoogleMap map, ArrayList places) {
        ClusterManager clusterManager = new ClusterManager(context, map);
        MarkerClusterRenderer placeClusterRenderer = new MarkerClusterRenderer(context, map, clusterManager,true,true,"v");
        clusterManager.setRenderer(placeClusterRenderer);
        clusterManager.addItems(places);
        clusterManager.setAnimation(true);
        clusterManager.cluster();
    }

    /**
     * With timelinePage at 1 after initView, the first call requests page 2, the next page 3, and
     * so on.
     */
    public void MultipalTimeCall() {
        int page = ++timelinePage;
        TripMapActivity.this.getTripTimeLine(page);
    }

    /**
     * Asks the Directions service for a driving route from src to dest. ZERO_RESULTS draws a
     * straight black 5 px line between the start and end fields, not the arguments. A non-empty
     * routes array is handed to ParserTask, and errors are dropped by EmptyErrorListener.
     */
    public void getDistance(LatLng src, LatLng dest) {
        MyUtils.checkConnection((AppCompatActivity) TripMapActivity.this);


        // Coordinates are joined as "lat,lng" for origin and destination, and the API key comes
        // from a string resource.
        String e = "https://maps.googleapis.com/maps/api/directions/json?origin=" + src.latitude + ',' + src.longitude + "&destination=" + dest.latitude + ',' + dest.longitude + "&sensor=false&units=" +
                "distancematrix&mode=" + "driving" + "&key=" + this.getString(R.string.key_new);

        StringRequest request = new StringRequest(Request.Method.GET, e, new Response.Listener() {
            @Override
            public final void onResponse(Object response) {
                String tag = (String) response;
                try {
                    JSONObject jsonObject = new JSONObject(tag);
                    if (jsonObject.getString("status").equals("ZERO_RESULTS")) {
                        // No route found: draw a straight line between start and end
                        TripMapActivity.this.map.addPolyline((new PolylineOptions())
                                .add(new LatLng(Double.parseDouble(TripMapActivity.this.startLat), Double.parseDouble(TripMapActivity.this.startLng)),
                                        new LatLng(Double.parseDouble(TripMapActivity.this.endLat), Double.parseDouble(TripMapActivity.this.endLng))).width(
                                        5F).color(Color.BLACK));
                    } else {
                        JSONArray jArray = jsonObject.getJSONArray("routes");
                        if (jArray.length() != 0) {
                            (new TripMapActivity.ParserTask()).execute(new String[]{tag});
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }, new EmptyErrorListener());
        MyApplication.mRequestQue.add(request);
    }

    /**
     * Queues a request for one timeline page, with counter as the page number in the URL.
     * TimelineResponseListener handles the result and may call back through MultipalTimeCall.
     */
    public void getTripTimeLine(int counter) {
        MyUtils.checkConnection((AppCompatActivity) TripMapActivity.this);

        String url = "https://www.journeyhub.example/api/user/get-trip-timeline/" + tripId + "/" + counter;
        Request request = new TimelineRequest(url, new TimelineResponseListener(this), new TimelineErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        MyApplication.mRequestQue.add(request);
    }

    /**
     * Must run after map is assigned, which onMapReady ensures. It reads the intent extras, places
     * start and end markers, zooms to the start point, starts the route request, and then starts
     * the custom-places request.
     */
    public void initView() {
        startLat = getIntent().getExtras().getString("start_lat");
        startLng = getIntent().getExtras().getString("start_lng");

        endLat = getIntent().getExtras().getString("end_lat");
        endLng = getIntent().getExtras().getString("end_lng");

        startLocation = getIntent().getExtras().getString("start_location");
        endLocation = getIntent().getExtras().getString("end_location");
        title = getIntent().getExtras().getString("title");

        TextView titleTv = this.findViewById(R.id.titleTv);
        titleTv.setText(title);
        View backIv = this.findViewById(R.id.backIv);
        backIv.setOnClickListener((new View.OnClickListener() {
            public final void onClick(View it) {
                TripMapActivity.this.onBackPressed();
            }
        }));

        // A failure here, such as a missing or non-numeric coordinate, skips the rest of the
        // block, so no end marker or route is drawn. The places request below still runs.
        try {
            LatLng startLatLng = new LatLng(java.lang.Double.parseDouble(startLat), java.lang.Double.parseDouble(startLng));
            BitmapDescriptor descripter = BitmapDescriptorFactory.fromResource(R.drawable.trip_map_img);
            MarkerOptions startMarker = new MarkerOptions().icon(descripter).position(startLatLng).title(startLocation);
            map.addMarker(startMarker);
            CameraPosition cameraPosition = getCameraPositionWithBearing(startLatLng);
            CameraUpdate update = CameraUpdateFactory.newCameraPosition(cameraPosition);
            map.animateCamera(update);

            LatLng endLatLng = new LatLng(java.lang.Double.parseDouble(endLat), java.lang.Double.parseDouble(endLng));
            getDistance(startLatLng,endLatLng);
            BitmapDescriptor descripter1 = BitmapDescriptorFactory.fromResource(R.drawable.trip_map_img);
            MarkerOptions endMarker = new MarkerOptions().icon(descripter1).position(endLatLng).title(endLocation);
            map.addMarker(endMarker);

        } catch (Exception e) {
            e.printStackTrace();
        }


        // tripId is read only here, after the marker block. The places and timeline requests use
        // it; getDistance does not.
        this.tripId = this.getIntent().getExtras().getString("trip_id");
        this.places = new ArrayList();
        // Resets paging and the place list, so a second call to initView starts from an empty list
        // at page 1.
        this.timelinePage = 1;
        String url = "https://www.journeyhub.example/api/user/get-customize-places/" + this.tripId;

        MyUtils.checkConnection(this);
        // The places request uses the same bearer-token request type as the timeline pages, but
        // with its own listeners.
        Request request = new TimelineRequest(url, new TripMapPlacesListener(this), new TripMapErrorListener(this));
        request.setRetryPolicy((new DefaultRetryPolicy(30000, 1, 1.0F)));
        MyApplication.mRequestQue.add(request);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_trip_map);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapFragment);
        // initView depends on map, so all loading waits for onMapReady instead of running here.
        mapFragment.getMapAsync(this);

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        this.map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        UiSettings uiSettings = this.map.getUiSettings();
        uiSettings.setAllGesturesEnabled(true);
        this.initView();
    }

    @NonNull
    public CameraPosition getCameraPositionWithBearing(LatLng latLng) {
        CameraPosition.Builder builder = new CameraPosition.Builder();
        CameraPosition.Builder zoom = builder.target(latLng).zoom(15F);
        return zoom.build();
    }

    /**
     * Parses a Directions response off the main thread into routes, each a list of maps with "lat"
     * and "lng" strings, then draws the result on the main thread.
     */
    public class ParserTask extends AsyncTask<String, Integer, List<List<HashMap<String, String>>>> {

        @Override
        public List<List<HashMap<String, String>>> doInBackground(String... strings) {
            List<List<HashMap<String, String>>> list = null;
            JSONObject jObject;
            try {
                jObject = new JSONObject(strings[0]);
                DirectionsJSONParser parser = new DirectionsJSONParser();
                list = parser.parse(jObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return list;
        }

        @Override
        public void onPostExecute(List<List<HashMap<String, String>>> result) {
            // Each route's points become LatLng values in a black, 10 px, geodesic polyline.
            for (int i = 0; i < result.size(); i++) {
                routePoints = new ArrayList<>();
                polylineOptions = new PolylineOptions();
                List<HashMap<String, String>> path = result.get(i);

                for (int j = 0; j < path.size(); j++) {
                    HashMap<String, String> point = path.get(j);
                    double lat = Double.parseDouble(point.get("lat"));
                    double lng = Double.parseDouble(point.get("lng"));
                    LatLng position = new LatLng(lat, lng);
                    routePoints.add(position);
                }
                polylineOptions.addAll(routePoints);
                polylineOptions.width(10);
                polylineOptions.color(Color.BLACK);
                polylineOptions.geodesic(true);
            }
            // This is the only addPolyline call, made after the loop, so it draws the options
            // built for the final route in result.
            map.addPolyline(polylineOptions);
        }
    }
}
