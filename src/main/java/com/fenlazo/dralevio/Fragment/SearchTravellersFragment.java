/*
 * Shows traveller search results in a swipe-to-refresh list. A query comes either from the search
 * activity's text field when the view is built, or from a "search_data2" broadcast received while
 * the fragment is resumed. Either path fills the shared searchResults list through
 * searchTravellers. searchTravellers cancels any earlier request with the same tag and queues a
 * new GET. The response listener appends parsed users and refreshes the adapter, and the error
 * listener stops the spinner.
 */
package com.fenlazo.dralevio.Fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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
import com.fenlazo.dralevio.Adapter.SearchTravellerAdapter;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;
import java.util.Objects;

import app.dralevio.callbacks.SearchTravellersRefreshListener;
import text.EditTextUtils;
import util.UrlBuilder;

public class SearchTravellersFragment extends Fragment {

    /**
     * Used as the Volley request tag, so a new search can cancel the previous one, and also as the
     * log tag when errors are shown.
     */
    public String tag = "SearchTravellersFragment";
    public SwipeRefreshLayout swipeRefresh;
    public SearchTravellerAdapter adapter;
    /**
     * The adapter and the response listener share this same instance. It is cleared before a new
     * search and only ever appended to by the listener.
     */
    public ArrayList searchResults;
    public static final int startIndex = 0;
    public BroadcastReceiver searchReceiver;
    public String searchQuery;
    public FirebaseAnalytics analytics;
    public FrameLayout noDataView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search_travellers, container, false);

        // The list must exist before the adapter is created, because the adapter is handed this
        // exact instance.
        searchResults = new ArrayList<>();
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        noDataView = rootView.findViewById(R.id.noDataFound);
        swipeRefresh = rootView.findViewById(R.id.swipeRefreshLayout);
        adapter = new SearchTravellerAdapter(getActivity(), searchResults);
        recyclerView.setLayoutManager(new LinearLayoutManagerWrapper(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
        // Each broadcast empties the list and redraws it before searching. Old results therefore
        // vanish even when the "s_data" extra is missing and no search starts.
        searchReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                searchQuery = intent.getStringExtra("s_data");
                searchResults.clear();
                adapter.notifyDataSetChanged();
                if (searchQuery != null) {
                    searchTravellers(searchQuery);
                }
            }
        };
        swipeRefresh.setOnRefreshListener(new SearchTravellersRefreshListener(this));
        // If the search field already holds text when the view is created, a search starts at once
        // with the trimmed text. The spinner shows until a listener turns it off.
        if (!EditTextUtils.textEquals(SearchActivity.searchEditText, "")) {
            swipeRefresh.setRefreshing(true);
            searchResults.clear();
            searchTravellers(SearchActivity.searchEditText.getText().toString().trim());
        }
        return rootView;
    }

    /**
     * Linear layout manager whose only change is turning off predictive item animations.
     */
    public class LinearLayoutManagerWrapper extends LinearLayoutManager {
        public LinearLayoutManagerWrapper(Context context) {
            super(context);
        }

        public LinearLayoutManagerWrapper(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public LinearLayoutManagerWrapper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public boolean supportsPredictiveItemAnimations() {
            return false;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @SuppressLint("UseRequireInsteadOfGet")
    @Override
    public void onResume() {
        // Registered before super.onResume and removed in onPause, so broadcast queries are
        // handled only while the fragment is resumed. requireNonNull fails at once if there is no
        // activity.
        ContextCompat.registerReceiver(Objects.requireNonNull(getActivity()), searchReceiver, new IntentFilter("search_data2"), ContextCompat.RECEIVER_NOT_EXPORTED);
        super.onResume();
        // Analytics failures are caught and printed, so they cannot stop the screen from resuming.
        try {
            analytics = FirebaseAnalytics.getInstance(getActivity());
            String screenName = "SearchTravellerScreen";
            MyUtils.FirebaseAnalyticsScreenView(analytics, screenName, "SearchTravellersFragment");
            MyUtils.FirebaseAnalyticsActionvent(analytics, "SearchTravellerScreen");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so a resume does not register it twice.
        requireActivity().unregisterReceiver(searchReceiver);
    }

    /**
     * The query is URL-encoded before it is joined to the search endpoint. For example, "new york"
     * becomes "new%20york".
     */
    public final void searchTravellers(String searchQuery) {
        MyUtils.checkConnection(getActivity());
        String url = UrlBuilder.build("https://www.travelhub.example/api/user/main-search/", Uri.encode(searchQuery));

        SearchTravellersRequest stringRequest = new SearchTravellersRequest(url, new SearchTravellersResponseListener(this), new SearchTravellersErrorListener(this));

        // 30000 ms timeout, with Volley's default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        stringRequest.setTag(tag);
        // Pending requests with this tag are cancelled before the new one is added, so only the
        // latest query's results reach the list. Adding after cancelAll keeps the new request from
        // being cancelled too.
        MyApplication.mRequestQue.cancelAll(tag);
        MyApplication.mRequestQue.add(stringRequest);
    }
}
