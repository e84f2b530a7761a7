/*
 * Shows one trip, fetched by the trip id passed in the launching intent, in a pull-to-refresh
 * list. initView binds the RecyclerView to an adapter over the trips list and starts
 * getSingleTrip, which queues an authenticated GET through the shared Volley queue.
 * TripResponseListener parses the reply into a TripsDataModel, appends it to trips and notifies
 * the static adapter, while TripErrorListener shows the empty-state text. A refresh empties the
 * list before refetching, so the new result is not shown beside the old one.
 */
package com.fenlazo.dralevio.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Model.CustomizePlansModel;
import com.fenlazo.dralevio.Model.TaggedPeoplesModel;
import com.fenlazo.dralevio.Model.TripsDataModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class MySingleTripActivity extends AppCompatActivity {

    /**
     * Backing list of the adapter, filled by TripResponseListener; it is cleared in place on
     * refresh so the adapter keeps holding the same list object.
     */
    public ArrayList<TripsDataModel> trips;
    public TextView noDataText;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Static so TripResponseListener can notify it through the class name; each onCreate replaces
     * it with an adapter bound to that instance's trips list.
     */
    public static SingleTripsFeedAdapterTwo adapter;
    public String tripId;
    /**
     * Both lists are rebuilt by TripResponseListener on each parse that gets past the data checks,
     * and the same objects are also stored in the trip model.
     */
    public List<TaggedPeoplesModel> taggedPeoples;
    public List<CustomizePlansModel> customizePlans;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_single_trip);
        findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        initView();
    }

    public void initView() {
        // Requires a trip_id string extra; it becomes the last path segment of the request URL.
        tripId = getIntent().getExtras().getString("trip_id");
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        noDataText = (TextView) findViewById(R.id.noDataTv);
        TextView titleTv = findViewById(R.id.titleTv);

        trips = new ArrayList<>();
        // The adapter is given the very list the listeners later change, so calling
        // notifyDataSetChanged is enough to show new rows.
        adapter = new SingleTripsFeedAdapterTwo(MySingleTripActivity.this, trips);
        recyclerView.setLayoutManager(new LinearLayoutManager(MySingleTripActivity.this));
        recyclerView.setAdapter(adapter);

        getSingleTrip();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(true);
                // Clearing before the fetch means the response row replaces the old one instead of
                // being appended next to it.
                trips.clear();
                adapter.notifyDataSetChanged();
                getSingleTrip();
            }
        });
    }

    public void getSingleTrip() {
        //check internet connection.
        MyUtils.checkConnection(this);
        // The dialog shown here is dismissed by whichever listener receives the result.
        MyUtils.showProgressDialog(this, false);

        TripStringRequest  stringRequest = new TripStringRequest("https://www.travelapp.example/api/user/get-trip-by-id/" + tripId, new TripResponseListener(this),
                new TripErrorListener(this));
        // 30-second timeout, one retry and a backoff multiplier of 1.0, so the retry waits another
        // 30 seconds rather than a longer time.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(stringRequest);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Logging the screen view is wrapped so that an analytics failure cannot interrupt
        // resuming the screen.
        try {
            FirebaseAnalytics mFirebaseAnalytics;
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            MyUtils.FirebaseAnalyticsScreenView(mFirebaseAnalytics, "MySingleTripScreen", "MySingleTripActivity");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
