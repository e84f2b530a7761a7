/*
 * Shows coupon search results for SearchActivity's query. A keyword arrives in three ways: a
 * search_data9 broadcast with an s_data extra, a pull-to-refresh that reads
 * SearchActivity.searchEditText, or text already in that field when the view is created. Each way
 * clears offers and calls CountryPlaces. CountryPlaces cancels requests tagged with this fragment
 * and queues a new CouponRequest, whose listeners write back into the public fields. The receiver
 * is registered only between onResume and onPause.
 */
package com.fenlazo.dralevio.Fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Activity.SearchActivity;
import com.fenlazo.dralevio.MyAdapter.SearchOfferAndCheckInAdapter;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;
import java.util.Objects;

import text.EditTextUtils;

public class SearchDealsFragment extends Fragment {

    /**
     * Raw list shared with the adapter. The fragment clears it and CouponResponseListener appends
     * ExploreAllData rows.
     */
    public ArrayList offers;
    public RecyclerView recyclerView;
    public String searchKeyword;
    /**
     * Created in onCreateView, which runs before onResume registers it.
     */
    public BroadcastReceiver searchReceiver;
    public SearchOfferAndCheckInAdapter adapter;
    public SwipeRefreshLayout refreshLayout;
    public TextView noDataView;
    public FirebaseAnalytics analytics;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_deals, container, false);
        noDataView = view.findViewById(R.id.noDataTv);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);

        offers = new ArrayList();
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new SearchOfferAndCheckInAdapter(getActivity(), offers, Glide.with(this).setDefaultRequestOptions(new RequestOptions()));
        recyclerView.setAdapter(adapter);


        //set broadcast
        searchReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                searchKeyword = intent.getStringExtra("s_data");
                // The list is cleared and redrawn before the new request, and redrawn again when
                // the response arrives.
                offers.clear();
                adapter.notifyDataSetChanged();
                // A broadcast without s_data still empties the list, but sends no request.
                if (searchKeyword != null) {
                    CountryPlaces(searchKeyword);
                }
            }
        };
        //Set on refresh listener
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With an empty search field, the refresh gesture only stops its spinner.
                if (!EditTextUtils.textEquals(SearchActivity.searchEditText, "")) {
                    refreshLayout.setRefreshing(true);
                    // The trimmed query is copied into SearchActivity's title view and is also the
                    // keyword that is sent.
                    SearchActivity.searchTextView.setText(SearchActivity.searchEditText.getText().toString().trim());
                    offers.clear();
                    adapter.notifyDataSetChanged();
                    CountryPlaces(SearchActivity.searchEditText.getText().toString().trim());
                } else {
                    refreshLayout.setRefreshing(false);
                }
            }
        });
        // Same path as a refresh, but offers is still new and empty here, so there is no redraw.
        if (!EditTextUtils.textEquals(SearchActivity.searchEditText, "")) {
            refreshLayout.setRefreshing(true);
            SearchActivity.searchTextView.setText(SearchActivity.searchEditText.getText().toString().trim());
            offers.clear();
            CountryPlaces(SearchActivity.searchEditText.getText().toString().trim());
        }
        return view;
    }

    @SuppressLint("LongLogTag")
    public void CountryPlaces(String searchKeyword) {
        MyUtils.checkConnection(getContext());
        CouponRequest couponRequest = new CouponRequest(new CouponResponseListener(this), new CouponErrorListener(this), searchKeyword);
        // 30-second timeout and one retry, the same as the trips requests.
        couponRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        // A newer search cancels the one still pending, so their results do not mix.
        couponRequest.setTag(this);
        MyApplication.mRequestQue.cancelAll(this);
        MyApplication.mRequestQue.add(couponRequest);
    }

    @SuppressLint("UseRequireInsteadOfGet")
    @Override
    public void onResume() {
        // Registered as not exported, so only broadcasts from this app reach it. It is registered
        // before super.onResume.
        ContextCompat.registerReceiver(Objects.requireNonNull(getActivity()), searchReceiver, new IntentFilter("search_data9"), ContextCompat.RECEIVER_NOT_EXPORTED);
        super.onResume();

        try {
            // Analytics failures are caught so they cannot stop the screen from resuming.
            analytics = FirebaseAnalytics.getInstance(getActivity());
            MyUtils.FirebaseAnalyticsScreenView(analytics, "SearchDealsScreen", "SearchDealsFragment");
            MyUtils.FirebaseAnalyticsActionvent(analytics, "SearchDealsScreen");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so a resume does not register it twice.
        requireActivity().unregisterReceiver(searchReceiver);
    }
}
