/*
 * Shows a paged, vertically scrolling list of trips fetched for the stored user id with the "/f/"
 * filter, rendered by a TripsFeedFavouriteGridAdapter in "favorite" mode. onCreateView builds the
 * list and adapter and requests page 1. Scrolling to the last row requests the next page, and a
 * swipe refresh clears everything and starts again from page 1. TripsResponseListener5 parses each
 * reply, appends to the shared trips list and notifies the adapter; TripsErrorListener4 shows the
 * no-data text. A "removedFromFavorite" broadcast either drops one trip by id or reloads from page
 * 1.
 */
package com.fenlazo.dralevio.Fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.TripsFeedFavouriteGridAdapter;
import com.fenlazo.dralevio.Model.CustomizePlansModel;
import com.fenlazo.dralevio.Model.TaggedPeoplesModel;
import com.fenlazo.dralevio.Model.TripsDataModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class FavouriteTripsFragment extends Fragment {

    //Variables Decalarations
    public ArrayList trips;
    public TripsFeedFavouriteGridAdapter adapter;
    public TextView noDataText;
    public int page = 1;
    /**
     * trips.size() at the moment the last next-page request was sent. Another page is requested
     * only after the list has grown past this size; -1 means nothing is recorded, so the first
     * scroll to the bottom always passes.
     */
    private int lastRequestedSize = -1;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Overwritten by TripsResponseListener5 with a fresh list for each parsed trip, and cleared on
     * refresh.
     */
    public List<TaggedPeoplesModel> taggedPeoples;
    public List<CustomizePlansModel> customizePlans;


    /**
     * The framework needs a public no-argument constructor to recreate the fragment.
     */
    public FavouriteTripsFragment() {
    }


    //This Function is responsible of Calling Trips Rest Api
    public final void loadTrips(int page) {

        MyUtils.checkConnection(getActivity());
        String api_end_point = "https://www.travel.example/api/user/get-trip/";
        String api_filter_method = "/f/";

        String url = api_end_point + MyApplication.sharedPreferences.getKey("id") + api_filter_method + page;

        TripsRequest tripsRequest = new TripsRequest(url, new TripsResponseListener5(this), new
                TripsErrorListener4(this));
        // 30 s timeout with one retry; with a backoff multiplier of 1.0, Volley doubles the
        // timeout for the retry, so there are at most two attempts of 30 s and then 60 s.
        tripsRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(tripsRequest);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root_view = inflater.inflate(R.layout.fragment_favourite_trips, container, false);

        //Initialization of trip list
        trips = new ArrayList<>();
        // The fragment can outlive its view, so paging state is reset here to match the new empty
        // list.
        page = 1;
        lastRequestedSize = -1;

        //Gettin Views References
        RecyclerView recyclerView = (RecyclerView) root_view.findViewById(R.id.on_going_news_feed_recycler_view);
        noDataText = (TextView) root_view.findViewById(R.id.noDataTv);
        swipeRefresh = (SwipeRefreshLayout) root_view.findViewById(R.id.swipeRefreshLayout);

        //Initialization Adapter
        adapter = new TripsFeedFavouriteGridAdapter(getActivity(), trips, "favorite");
        //Attach layout manager
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        //Set Adapter to the Recycler View
        recyclerView.setAdapter(adapter);

        //Calling api for trips
        loadTrips(page);

        //Listener for Recycler View
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Trace: page 1 adds 10 trips, and reaching the bottom with size 10 (not -1)
                // stores 10 and requests page 2. Further scroll callbacks at size 10 do nothing,
                // and if page 2 comes back empty the size stays 10, so page 3 is never requested.
                if (MyUtils.isLastItemDisplaying(recyclerView) && trips.size() != lastRequestedSize) {
                    lastRequestedSize = trips.size();
                    // Pre-increment, so the page field holds the page that was just requested.
                    loadTrips(++page);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //Making Swipe Refresh True
                swipeRefresh.setRefreshing(true);

                if (taggedPeoples != null) {
                    taggedPeoples.clear();
                }
                if (trips != null) {
                    trips.clear();
                    // The adapter is told at once so it stops drawing rows that are no longer in
                    // the list.
                    adapter.notifyDataSetChanged();
                }
                if (customizePlans != null) {
                    customizePlans.clear();
                }
                // Reset together with page so the refresh restarts paging from 1 and the next
                // scroll to the bottom is not blocked by an old size.
                lastRequestedSize = -1;
                page = 1;
                loadTrips(page);
            }
        });
        return root_view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Paired with registration in onCreate; unregistering a receiver that was never
            // registered throws, hence the catch.
            getActivity().unregisterReceiver(removeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws rows in case the list changed while the fragment was paused, for example through
        // the receiver.
        adapter.notifyDataSetChanged();
        try {


            MyUtils.FirebaseAnalyticsScreenView(FirebaseAnalytics.getInstance(getActivity()), "FavouriteTripsScreen", "FavouriteTripsFragment");


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Registered against the Activity in onCreate, so it lives until onDestroy rather than
            // following the view. RECEIVER_NOT_EXPORTED limits senders to this app.
            ContextCompat.registerReceiver(getActivity(), removeReceiver, new IntentFilter("removedFromFavorite"), ContextCompat.RECEIVER_NOT_EXPORTED);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With extras, it removes the trip whose id equals the parsed "trip_id"; without extras, it
     * reloads from page 1. Example: trip_id "17" removes the first row with id 17, and the break
     * stops after that one match.
     */
    public BroadcastReceiver removeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getExtras() != null) {
                String tripIdd = intent.getExtras().getString("trip_id");
                int tripid = Integer.parseInt(tripIdd);
                for (int i = 0; i < trips.size(); i++) {
                    if (((TripsDataModel) trips.get(i)).getId() == tripid) {
                        trips.remove(i);
                        break;
                    }
                }
            } else {
                // Same reset as a swipe refresh: page, list and size guard go back to their
                // starting values before page 1 is requested.
                page = 1;
                trips.clear();
                lastRequestedSize = -1;
                loadTrips(page);
            }
            adapter.notifyDataSetChanged();

        }
    };

}
