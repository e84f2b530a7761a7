/*
 * Shows a two-column grid of muses fetched page by page from the muse list endpoint. loadPage
 * builds the URL and queues a request whose listeners append parsed items to the static list and
 * update the adapter, spinner and empty-state text. page and lastRequestedSize drive paging:
 * scrolling requests the next page, while swipe refresh and a refresh broadcast reset both and
 * reload page 1. onCreateView must run first, since it creates the list, views and adapter those
 * listeners use.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fenlazo.dralevio.Adapter.MuseAdapter;
import com.fenlazo.dralevio.Model.MuseModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MuseFragment2 extends Fragment {

    public RecyclerView recyclerView;

    /**
     * Static, so the response listener appends to it directly; onCreateView replaces it with a new
     * empty list each time the view is built.
     */
    public static List<MuseModel> list;
    public MuseAdapter adapter;
    public String userId = "";
    public TextView noDataText;
    public SwipeRefreshLayout swipeRefreshLayout;

    public int page = 1;
    /**
     * List size when the scroll callback last asked for a page; -1 means none yet. Example: page 1
     * fills 10 items, so reaching the bottom stores 10 and loads page 2; if that adds nothing, the
     * size stays 10 and no more pages are requested.
     */
    private int lastRequestedSize = -1;
    public MuseFragment2() {
    }

    public BroadcastReceiver refreshReceiver = null;
    public MuseFragment2(String userId) {
        this.userId = userId;
    }

    /**
     * Queues one GET for the given page, with the stored user id in the path and the stored API
     * token in the query; results arrive on the Volley callbacks, not here.
     */
    public final void loadPage(int page) {
        MyApplication.sharedPreferences.getKey("id");
        MyApplication.sharedPreferences.getKey("apiToken");
        String act = "https://www.travelapp.example/api/muse/list/" + MyApplication.sharedPreferences.getKey("id") + "?page=" + page + "&" +
                "api_token=" + MyApplication.sharedPreferences.getKey("apiToken");

        MuseListRequest request = new MuseListRequest(act, new MuseResponseListener(this), new MuseErrorListener(this));
        // Allows 30000 ms per attempt, with Volley's default retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(request);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_muse, container, false);

        // Fresh list and paging state for each new view, so a rebuilt view starts again at page 1
        // rather than continuing old paging.
        list = new ArrayList<>();
        page = 1;
        lastRequestedSize = -1;

        recyclerView = v.findViewById(R.id.recyclerView);
        swipeRefreshLayout = v.findViewById(R.id.swipeRefreshLayout);
        noDataText = v.findViewById(R.id.noDataTv);

        adapter = new MuseAdapter(getActivity(), list, userId, page, MyApplication.sharedPreferences.getKey("id"), "MyMuse");
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(mLayoutManager);
        // Two columns with 2 dp of spacing converted to pixels, matching the grid manager's span
        // count.
        recyclerView.addItemDecoration(new MyUtils.GridSpacingItemDecoration(2, MyUtils.dpToPx(2, getActivity()), false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        loadPage(page);

        // A scroll callback that finds the last item on screen, with the list grown since the last
        // request, advances page first and then loads it, so page always equals the highest number
        // requested.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                if(MyUtils.isLastItemDisplaying(recyclerView) && list.size() != lastRequestedSize) {
                    lastRequestedSize = list.size();
                    page++;

                    loadPage(page);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets page, list and lastRequestedSize before loading so the reply fills an
                // empty list from page 1; notifying right after the clear keeps the grid from
                // showing removed items.
                page = 1;
                list.clear();
                lastRequestedSize = -1;
                adapter.notifyDataSetChanged();
                loadPage(page);
            }
        });

        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // With a museModel extra only the matching item is replaced; without it the whole
                // list is reloaded the same way as a swipe refresh.
                if(intent.hasExtra("museModel")) {
                    try {
                        Gson gson = new Gson();
                        MuseModel updatedItem = gson.fromJson(intent.getStringExtra("museModel"), MuseModel.class);
                        for (int i = 0; i < list.size(); i++) {
                            // Items are matched by id and only the first match is replaced and
                            // redrawn; if none matches, the list is left as it is.
                            if (updatedItem.getId().equals(list.get(i).getId())) {
                                list.set(i, updatedItem);
                                adapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                } else {
                    list.clear();
                    lastRequestedSize = -1;
                    adapter.notifyDataSetChanged();
                    page = 1;
                    loadPage(page);
                }
            }
        };
        // Registered once per view, paired with the unregister in onDestroyView.
        ContextCompat.registerReceiver(getActivity(), refreshReceiver, new IntentFilter("TAG_REFRESH_1"), ContextCompat.RECEIVER_NOT_EXPORTED);

        return v;
    }

    @Override
    public void onDestroyView () {
        super.onDestroyView();
        // Any failure while unregistering is printed and swallowed so view teardown still
        // finishes.
        try {
            if(refreshReceiver != null) {
                getActivity().unregisterReceiver(refreshReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Logs a screen view each time the fragment resumes; an analytics failure is only
            // printed.
            MyUtils.FirebaseAnalyticsScreenView(FirebaseAnalytics.getInstance(getActivity()), "MyMuses2Screen", "MuseFragment2");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }
}
