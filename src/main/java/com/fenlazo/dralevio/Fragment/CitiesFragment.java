/*
 * Shows a paged list of cities in a RecyclerView, requesting one page at a time through Volley and
 * appending the results. Scrolling to the last row requests the next page. Pull-to-refresh and a
 * local broadcast with action TAG_REFRESH_1 both empty the list and restart at page 1 through
 * reloadFromFirstPage. CitiesResponseListener and CitiesErrorListener update cities, adapter,
 * noDataView and swipeRefreshLayout through public fields, so onCreateView assigns these before
 * queueing the first request. The broadcast receiver is registered in onResume and unregistered in
 * onDestroy.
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

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.CitiesNewsFeedAdapter;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * A simple {@link Fragment} subclass.
 */
public class CitiesFragment extends Fragment {

    /**
     * Static, so it is shared by every instance of this fragment.
     */
    public static View view;
    public CitiesNewsFeedAdapter adapter;
    /**
     * Appended to by CitiesResponseListener and cleared in place on refresh; the adapter was built
     * with this same list object.
     */
    public ArrayList cities;
    /**
     * Last page number requested, advanced before each next-page request is queued.
     */
    public int page = 1;
    /**
     * List size when the last next-page request was made, with -1 meaning none since the list was
     * started; an empty page leaves the size equal to it, which stops further paging.
     */
    private int lastRequestedSize = -1;
    public SwipeRefreshLayout swipeRefreshLayout;
    public TextView noDataView;
    public CitiesFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_cities, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.cities_feed_recycler_view);
        noDataView = view.findViewById(R.id.noDataTv);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        // Reset on every view creation, since onCreateView can run again for the same instance.
        cities = new ArrayList();
        page = 1;
        lastRequestedSize = -1;
        adapter = new CitiesNewsFeedAdapter(getContext(), cities);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        loadPage(page);

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                // Load the next page once the last item of the RecyclerView is displayed,
                // checked with MyUtils.isLastItemDisplaying
                if(MyUtils.isLastItemDisplaying(recyclerView) && cities.size() != lastRequestedSize){
                    // Example: with 10 cities loaded and the last one visible, lastRequestedSize
                    // becomes 10 and page 2 is requested; later scroll events at size 10 are
                    // skipped until rows are added.
                    lastRequestedSize = cities.size();
                    page = page + 1;
                    loadPage(page);

                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        //Handling SwipeToRefresh
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(true);
                // Like RefreshReceiver, this empties the list and restarts at page 1.
                reloadFromFirstPage();
            }
        });

        return view;
    }

    /** Empties the list and restarts at page 1, for pull-to-refresh and RefreshReceiver. */
    private void reloadFromFirstPage() {
        // Cleared before page 1 is requested so fresh rows are not appended after stale ones;
        // resetting lastRequestedSize lets scrolling page again.
        cities.clear();
        lastRequestedSize = -1;
        adapter.notifyDataSetChanged();
        page = 1;
        loadPage(page);
    }

    /**
     * An inner class, so it can call reloadFromFirstPage on the enclosing fragment.
     */
    public final class RefreshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // cities is only assigned in onCreateView, and this check skips the reload before
            // then.
            if(cities != null){
                reloadFromFirstPage();
            }
        }
    }

    public final void loadPage(final int page){
        MyUtils.checkConnection(getActivity());
        // Here the page number is a path segment rather than a query parameter.
        String url = "https://www.app-host.example/api/user/get-cities/" + page;

        CitiesRequest citiesRequest = new CitiesRequest(url, new CitiesResponseListener(CitiesFragment.this), new
                CitiesErrorListener(CitiesFragment.this));

        // 30-second timeout per attempt, with Volley's default retry count and backoff multiplier.
        citiesRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Queued on the app-wide queue; results arrive later through the listeners.
        MyApplication.mRequestQue.add(citiesRequest);
    }

    /**
     * Replaced on each resume; onDestroy unregisters whichever receiver is held last.
     */
    public RefreshReceiver refreshReceiver;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Another instance may have stored its own view in the static field since, so only this
        // instance's view is cleared.
        if (view == getView()) {
            view = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Unregistering the previous receiver before creating a new one keeps a single receiver
        // registered, so one broadcast reloads the list once rather than once per resume.
        if (refreshReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
        }
        refreshReceiver = new RefreshReceiver();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshReceiver,
                new IntentFilter("TAG_REFRESH_1"));
        // Analytics failures are printed and do not stop onResume.
        try {
            //Firebase analytic
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            MyUtils.FirebaseAnalyticsScreenView(mFirebaseAnalytics, "CitiesScreen", "CitiesFragment"); //Firebase
        }catch (Exception e){ e.printStackTrace(); }
    }
}
