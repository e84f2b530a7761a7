/*
 * Lists the current user's trips that can be customized in a vertical RecyclerView and fetches
 * them from the server one page at a time through Volley. onCreateView builds the list, adapter
 * and views, then asks for page 1. Scrolling to the last row asks for the next page, and
 * pull-to-refresh empties the list and starts again at page 1. TripsResponseListener4 and
 * TripsErrorListener3 hold this fragment and write to its public fields. Those fields are
 * therefore assigned in onCreateView before the first loadTrips call.
 */
package com.fenlazo.dralevio.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.CustomTripAdapter;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;

/**
 * Paged list of the user's trips for customizing. The trips list is shared with
 * TripsResponseListener4, which appends parsed results to it.
 */
public class CustomTripsFragment extends Fragment {
    public ArrayList trips;
    public CustomTripAdapter tripAdapter;
    /**
     * One-based page number that goes at the end of the request URL; the scroll listener
     * pre-increments it and refresh resets it to 1.
     */
    public int page=1;
    /**
     * Adapter item count when the last next-page request was sent, or -1 when none has been sent
     * yet. With 10 rows loaded, reaching the bottom stores 10 and asks for page 2, and later
     * scroll events are skipped until the count changes from 10.
     */
    private int requestedAtCount = -1;
    public SwipeRefreshLayout swipeRefreshLayout;
    public TextView noDataTextView;
    public FirebaseAnalytics firebaseAnalytics;



    public CustomTripsFragment() {
        // Required empty public constructor
    }


    /**
     * Shows a progress dialog, builds a GET for the given page with the stored user id in the
     * path, and queues it on the app-wide queue. It returns at once, and whichever listener runs
     * later dismisses the dialog.
     */
    public final void loadTrips(int pageNo) {

        MyUtils.checkConnection(getActivity());
        MyUtils.showProgressDialog(getActivity(), false);
        String id_user = MyApplication.sharedPreferences.getKey("id");
        CustomTripsRequest tripsRequest = new CustomTripsRequest("https://www.journeys.example/api/user/get-trip-for-customize/" + MyApplication.sharedPreferences.getKey("id") + "/" + pageNo, new TripsResponseListener4(this), new TripsErrorListener3(this));
        // Volley waits 30 s and allows one retry; with multiplier 1.0 the timeout is doubled to 60
        // s for that retry.
        tripsRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                1,
                1.0f));
        MyApplication.mRequestQue.add(tripsRequest);


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        RecyclerView mRecyclerView;

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_custom_trips, container, false);

        // A new list each time the view is built; the adapter receives this same instance, so rows
        // the response listener appends show up after notifyDataSetChanged.
        trips = new ArrayList();

        mRecyclerView = (RecyclerView) view.findViewById(R.id.on_going_news_feed_recycler_view);


        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));


        tripAdapter = new CustomTripAdapter(getActivity(), trips, "custom");
        mRecyclerView.setAdapter(tripAdapter);

        noDataTextView=view.findViewById(R.id.no_data_text_view);

        swipeRefreshLayout =  view.findViewById(R.id.swipeRefreshLayout);

        // The request is asynchronous and its response is delivered after this method returns.
        loadTrips(page);

        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Advances page and requests it once the last row is visible, once per list size.
                if (MyUtils.isLastItemDisplaying(recyclerView) && tripAdapter.getItemCount() != requestedAtCount) {
                    requestedAtCount = tripAdapter.getItemCount();
                    // Pre-increment, so the first request from scrolling is page 2 after the
                    // initial page 1.
                    loadTrips(++page);
                }
                super.onScrolled(recyclerView, dx, dy);
            }


        });


        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(true);

                // Clear loaded data and reload from the first page.
                trips.clear();
                tripAdapter.notifyDataSetChanged();
                // Resetting lets the first bottom scroll after a reload ask for page 2, even when
                // the reloaded list has the same size as before.
                requestedAtCount = -1;
                page = 1;
                loadTrips(page);

            }
        });
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();

        try {
            // Reported on every resume; any exception from analytics is printed and ignored so it
            // cannot interrupt onResume.
            firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            MyUtils.FirebaseAnalyticsScreenView(firebaseAnalytics, "CustomTripsFragmentScreen", "CustomTripsFragment");
            MyUtils.FirebaseAnalyticsActionvent(firebaseAnalytics, "CustomTripsScreen");

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
