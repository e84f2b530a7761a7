/*
 * Shows trips matching a search query in a vertical list and reloads that list from three
 * triggers: creating the view with a query already typed, pull-to-refresh, and a broadcast with
 * action "search_data1". Each trigger clears the shared trips list and calls fetchTrips, which
 * queues a GET request. When the request completes, TripsResponseListener9 fills the list or
 * TripsErrorListener8 stops the spinner. The list, adapter, swipe layout and no-data view are
 * public fields because those listeners write to them directly. The receiver is registered in
 * onResume and unregistered in onPause, so it only reloads while the fragment is resumed.
 */
package com.fenlazo.dralevio.Fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Activity.SearchActivity;
import com.fenlazo.dralevio.Adapter.SearchTripsFeedAdapter;
import com.fenlazo.dralevio.Model.TripsDataModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;
import java.util.Objects;

public class SearchTripsFragment extends Fragment {

    /**
     * Backing list shared with the adapter: the response listener appends to it, and every caller
     * clears it before a fetch, so it holds one search's results at a time.
     */
    public ArrayList<TripsDataModel> trips;
    public SearchTripsFeedAdapter adapter;
    public SwipeRefreshLayout swipeRefreshLayout;
    public TextView noDataView;
    public BroadcastReceiver searchReceiver;
    /**
     * Last query taken from a broadcast; it is null when the broadcast carried no "s_data" extra.
     */
    public String searchData;
    public FirebaseAnalytics firebaseAnalytics;

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_trips, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        noDataView = view.findViewById(R.id.noDataTv);
        swipeRefreshLayout=view.findViewById(R.id.swipeRefreshLayout);

        trips = new ArrayList<>();
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        // The adapter gets this same list instance, so updating it comes down to changing trips
        // and then calling notifyDataSetChanged.
        adapter = new SearchTripsFeedAdapter(getActivity(), trips,"");
        recyclerView.setAdapter(adapter);

        // Reloads the results whenever a new search query is broadcast
        searchReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast without "s_data" still clears the list, which leaves it empty
                // because no fetch follows.
                searchData = intent.getStringExtra("s_data");
                trips.clear();
                adapter.notifyDataSetChanged();
                if(searchData!=null){
                   fetchTrips( searchData);
                }
            }
        };

        // Pull-to-refresh reruns whatever query is now in SearchActivity's search box and copies
        // it into searchTextView; an empty or whitespace-only query only stops the spinner.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (!SearchActivity.searchEditText.getText().toString().trim().equals("")) {
                swipeRefreshLayout.setRefreshing(true);
                SearchActivity.searchTextView.setText(SearchActivity.searchEditText.getText().toString().trim());
                trips.clear();
                adapter.notifyDataSetChanged();
                fetchTrips(SearchActivity.searchEditText.getText().toString().trim());
            } else {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        // Initial load when the view is created with a query already in the box; it reads
        // SearchActivity's static views, so they must be set before this fragment's view is
        // created.
        if (!SearchActivity.searchEditText.getText().toString().trim().equals("")) {
                swipeRefreshLayout.setRefreshing(true);
                SearchActivity.searchTextView.setText(SearchActivity.searchEditText.getText().toString().trim());
                trips.clear();
                fetchTrips(SearchActivity.searchEditText.getText().toString().trim());
            }
        return view;

    }
    @SuppressLint("UseRequireInsteadOfGet")
    @Override
    public void onResume() {
        // Registered before super.onResume; RECEIVER_NOT_EXPORTED limits delivery to broadcasts
        // sent from within this app.
        ContextCompat.registerReceiver(Objects.requireNonNull(getActivity()), searchReceiver,
                new IntentFilter("search_data1"), ContextCompat.RECEIVER_NOT_EXPORTED);
        super.onResume();
        // Analytics calls are wrapped so that any exception they throw is printed instead of
        // interrupting the resume.
        try {
            firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            MyUtils.FirebaseAnalyticsScreenView(firebaseAnalytics, "SearchTripsScreen", "SearchTripsFragment");
            MyUtils.FirebaseAnalyticsActionvent(firebaseAnalytics, "SearchTripsScreen");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so a resume does not register it twice.
        requireActivity().unregisterReceiver(searchReceiver);
    }

    public final void fetchTrips( String searchData) {
        MyUtils.checkConnection(getActivity());
        // The query is percent-encoded, so spaces and slashes stay inside one path segment.
        String URL = "https://www.travelfeed.example/api/user/main-search/"+Uri.encode(searchData);
        TripsSearchRequest stringRequest = new TripsSearchRequest(URL,
                new TripsResponseListener9(this, searchData), new TripsErrorListener8(this));
        // The first attempt times out after 30 seconds; with Volley's default of one retry and
        // backoff multiplier 1, the retry's timeout grows to 30000 + 30000 = 60000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Results arrive on the listeners; the list was already cleared by the caller, so they
        // replace the previous search.
        // A newer search cancels the one still pending, so their results do not mix.
        stringRequest.setTag(this);
        MyApplication.mRequestQue.cancelAll(this);
        MyApplication.mRequestQue.add(stringRequest);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
