/*
 * Shows a paged, pull-to-refresh list of trips for the city passed in the "cityName" intent extra.
 * onCreate binds the refresh layout and back button, then initView builds the list and asks for
 * page 1. getTripByCity queues a Volley GET whose listeners write straight into this activity's
 * public fields: parsed trips are appended to trips and the static adapter is notified. Reaching
 * the last item asks for the next page, and a pull resets everything to page 1.
 */
package com.fenlazo.dralevio.Activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.TripsFeedAdapter;
import com.fenlazo.dralevio.Model.CustomizePlansModel;
import com.fenlazo.dralevio.Model.TaggedPeoplesModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class TripByCItyActivity extends AppCompatActivity {
    /**
     * Holds the trips appended by TripsResponseListener across all loaded pages; only the refresh
     * handler clears it.
     */
    public ArrayList trips;
    public RecyclerView tripsRecyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public static TripsFeedAdapter adapter;
    public int page=1;
    /**
     * Trip count at the moment the last next-page request was sent; -1 means none has been sent
     * since start or the last refresh.
     */
    private int lastRequestedSize = -1;
    public String cityName="";
    public List<TaggedPeoplesModel> taggedPeoples;
    public List<CustomizePlansModel> customizePlans;
    public TextView noDataText;

    public void initView() {

        cityName=getIntent().getExtras().getString("cityName");
        tripsRecyclerView = findViewById(R.id.recyclerView);
        noDataText = findViewById(R.id.noDataTv);

        TextView titleTv = (TextView)findViewById(R.id.titleTv);
        titleTv.setText("Trips from " + cityName);

        trips = new ArrayList();

        adapter = new TripsFeedAdapter(this, trips, "cityWise");
        tripsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        tripsRecyclerView.setAdapter(adapter);

        getTripByCity(page,cityName);

        // Load the next page once the last item is visible
        tripsRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The size check lets one request go per count: with 10 trips loaded, the first
                // bottom hit sends page 2 and stores 10, and later scroll events do nothing until
                // the count changes. If page 2 comes back empty the count stays 10, so paging
                // stops.
                if (MyUtils.isLastItemDisplaying(recyclerView) && trips.size() != lastRequestedSize) {
                    lastRequestedSize = trips.size();
                    page++;
                    getTripByCity(page, cityName);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // swipeRefresh must already be bound, which onCreate does before calling initView;
        // resetting lastRequestedSize lets the first bottom hit after a refresh page again.
        swipeRefresh.setOnRefreshListener(() -> {
            trips.clear();
            lastRequestedSize = -1;
            adapter.notifyDataSetChanged();
            swipeRefresh.setRefreshing(true);
            page = 1;
            getTripByCity(page, cityName);
        });
    }


    public void getTripByCity(int page , String city) {
        MyUtils.checkConnection(this);
        // The city is percent-encoded, so "New York" becomes New%20York in the path, followed by
        // the 1-based page number.
        TripsRequest feedsRequest = new TripsRequest("https://www.travelapp.example/api/user/get-trip-by-city/" + Uri.encode(city) + "/" + page,
                new TripsResponseListener(this),
                new TripsErrorListener(this));
        // Allows 30 seconds per attempt, with Volley's default retry count and backoff multiplier.
        feedsRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(feedsRequest);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_by_city);
        swipeRefresh = findViewById(R.id.swipeRefreshLayout);
        findViewById(R.id.back_button).setOnClickListener(e->onBackPressed());
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics failures are printed and swallowed so they cannot break resuming the screen.
        try{

            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            MyUtils.FirebaseAnalyticsScreenView(mFirebaseAnalytics, "TripByCItyScreen", TripByCItyActivity.class.getSimpleName());

        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
