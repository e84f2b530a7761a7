/*
 * Shows a vertical, paged list of trending trips and memories fetched from the server with Volley.
 * onCreateView builds the list and adapter and requests page 1, and loadPage sends a GET request
 * whose response listener appends parsed entries to the shared items list and notifies the
 * adapter, while the error listener shows the empty text. The loaded-id lists, page counter,
 * progress view and refresh layout are public fields so those listeners and the scroll and refresh
 * callbacks, each given this fragment, can read and change them. A local broadcast with action
 * TAG_REFRESH_4 clears everything and reloads from page 1.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.TrandingTravllersAdapter;
import com.fenlazo.dralevio.MyAdapter.MyTrendingAdapter;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import app.dralevio.callbacks.HorizontalLayoutManager;
import app.dralevio.callbacks.MyTrendingRefreshListener;
import app.dralevio.callbacks.MyTrendingScrollListener;

import java.util.ArrayList;

public class MyTrendingFragment extends Fragment {
    public MyTrendingAdapter adapter;
    public RelativeLayout progressBar;
    public TextView emptyText;
    /**
     * Backing list shared by reference with the adapter, so the response listener adds to it and
     * then notifies the adapter; it stays null until onCreateView runs.
     */
    public ArrayList items;
    public ArrayList travellers;
    /**
     * Current page number; starts at 1 and is set back to 1 by a refresh broadcast.
     */
    public int page=1;
    // ids already shown, so a page reload does not add an entry twice
    public ArrayList loadedTripIds= new ArrayList();
    public ArrayList loadedMemoryIds= new ArrayList();
    public SwipeRefreshLayout swipeRefreshLayout;
    public RefreshReceiver refreshReceiver;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v =inflater.inflate(R.layout.fragment_trending, container, false);
        emptyText=v.findViewById(R.id.noDataTv);
        items=new ArrayList<>();
        travellers=new ArrayList();
        RecyclerView recyclerView=v.findViewById(R.id.recyclerViewTending);
        swipeRefreshLayout=v.findViewById(R.id.swipeRefreshLayout);
        HorizontalLayoutManager horizontalLayoutManagaer
                = new HorizontalLayoutManager(getActivity());
        TrandingTravllersAdapter horizontalAdapter=new TrandingTravllersAdapter(getActivity(),travellers);
        progressBar=v.findViewById(R.id.progressBar);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        adapter= new MyTrendingAdapter(getActivity(),items);
        recyclerView.setAdapter(adapter);
        // The first request goes out only after items and the adapter exist, because the response
        // listener writes into both.
        loadPage(page);
        recyclerView.setOnScrollListener(new MyTrendingScrollListener(this));
        swipeRefreshLayout.setOnRefreshListener(new MyTrendingRefreshListener(this));
        return v;
    }

    public final void loadPage(int page) {
        MyUtils.checkConnection(getActivity());
        progressBar.setVisibility(View.VISIBLE);
        String url= android.support.v4.media.UrlAndExtraHelper.pageUrl("https://www.service.example/api/user/trending-data/",page);
        TrendingRequest request=new TrendingRequest(url,new TrendingResponseListener(this),new TrendingErrorListener(this));
        // Timeout of 30000 ms, one retry and the default backoff multiplier; the progress view
        // shown above is hidden again by either listener.
        request.setRetryPolicy(new DefaultRetryPolicy(30000,1,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(request);
    }

    // Reloads the list from the first page when a refresh broadcast arrives.
    public final class RefreshReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            try {
                // The receiver is registered in onCreate, before onCreateView creates items, so a
                // broadcast arriving before the view exists is ignored here.
                if (items!=null) {
                    // The id lists are cleared before reloading, otherwise every entry of the
                    // refetched first page would be skipped as already shown.
                    loadedTripIds.clear();
                    loadedMemoryIds.clear();
                    items.clear();
                    adapter.notifyDataSetChanged();
                    page=1;
                    loadPage(page);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            LocalBroadcastManager
                    .getInstance(getActivity())
                    .unregisterReceiver(refreshReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            this.refreshReceiver = new RefreshReceiver();
            // Registered here and unregistered in onDestroy, so the receiver lives for the whole
            // fragment lifetime rather than only while the view exists.
            LocalBroadcastManager
                    .getInstance(getActivity())
                    .registerReceiver(this.refreshReceiver, new IntentFilter("TAG_REFRESH_4"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Logs a screen view each time the fragment resumes.
            MyUtils.FirebaseAnalyticsScreenView(FirebaseAnalytics.getInstance(getActivity()),"MyTrendingScreen","MyTrendingFragment");
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
