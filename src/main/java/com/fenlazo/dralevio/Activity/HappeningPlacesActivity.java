/*
 * Lists places near coordinates passed in the intent. onCreate reads the latitude and longitude
 * extras and attaches a HappeningPLacesAdapter over placeList to a vertical RecyclerView. It then
 * shows a progress dialog and queues a nearby search request, whose response and errors go to
 * HappeningPlacesListener and HappeningPlacesErrorListener with this activity. onResume logs an
 * analytics screen view.
 */
package com.fenlazo.dralevio.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.HappeningPLacesAdapter;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import app.callbacks.HappeningPlacesErrorListener;
import app.callbacks.HappeningPlacesListener;

import java.util.ArrayList;

public class HappeningPlacesActivity extends AppCompatActivity {
    /**
     * Default to empty but are overwritten from the extras, which gives null if a key is missing.
     */
    public String latitude = "", longitude = "";
    public HappeningPLacesAdapter placesAdapter;
    /**
     * The same list object is handed to the adapter in onCreate.
     */
    public ArrayList placeList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_happening_places);
        findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();

            }
        });

        getIntent().getExtras().getString("countryId");
        latitude = getIntent().getExtras().getString("latitude");
        longitude = getIntent().getExtras().getString("longitude");

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        RelativeLayout progressBar = findViewById(R.id.progressBar);
        TextView noDataTv = findViewById(R.id.noDataTv);
        placeList = new ArrayList<>();

        placesAdapter = new HappeningPLacesAdapter(this, placeList);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(placesAdapter);

        // Shown before the request is queued, so it is visible while the search runs.
        MyUtils.showProgressDialog(HappeningPlacesActivity.this, false);
        int socketTimeout = 30000;
        String key = getString(R.string.key_new);
        // Searches within a 5000 meter radius of the given coordinates, with the name filter
        // "cafe".
        String url = "https://maps.googleapis.com/maps/api/place/nearbysearch/json?location=" +latitude+","+longitude+"&radius=5000&types=all&name=cafe&key="+getString(R.string.key_new);
        // Sent as POST with all parameters in the query string. Parsing and error display belong
        // to the two listener classes.
        StringRequest mStringRequest = new StringRequest(Request.Method.POST, url, new HappeningPlacesListener(this), new HappeningPlacesErrorListener(HappeningPlacesActivity.this));
        // 30000 ms socket timeout with Volley's default retry count and backoff multiplier.
        mStringRequest.setRetryPolicy(new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(mStringRequest);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Analytics failures are printed and ignored so resuming the screen cannot fail because of
        // them.
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            MyUtils.FirebaseAnalyticsScreenView(mFirebaseAnalytics, "GoogleNearByPlacesScreen", "HappeningPlacesActivity");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
