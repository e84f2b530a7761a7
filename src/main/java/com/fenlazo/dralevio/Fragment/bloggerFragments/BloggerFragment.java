/*
 * Screen listing famous bloggers from one unpaged request. onCreateView sets up the list and
 * adapter, then loads once, and BloggerListResponseListener or BloggerErrorListener writes the
 * result back into the public fields. A pull-to-refresh empties the list and loads it again.
 */
package com.fenlazo.dralevio.Fragment.bloggerFragments;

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
import com.android.volley.Request;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;

public class BloggerFragment extends Fragment {
    public TextView noDataView;
    public SwipeRefreshLayout refreshLayout;
    public FamousBloggerAdapter bloggerAdapter;
    /**
     * Same list instance as the adapter's; BloggerListResponseListener adds to it.
     */
    public ArrayList bloggers;


    public BloggerFragment() {
        // Required empty public constructor
    }

    /**
     * Checks the connection, then queues the fixed list request with a first timeout of 30000 ms
     * and Volley's default retries.
     */
    public final void loadFamousBloggers() {
        MyUtils.checkConnection(getActivity());
        Request json = new BloggerListRequest(new BloggerListResponseListener(this), new BloggerErrorListener(this));
        json.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(json);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Uses the same layout as TravelerFragment, but the blogger list goes into its
        // recyclerView.
        View view = inflater.inflate(R.layout.fragment_traveler, container, false);
        bloggers = new ArrayList();
        RecyclerView recyclerView=view.findViewById(R.id.recyclerView);
        noDataView=view.findViewById(R.id.noDataTv);
        refreshLayout=view.findViewById(R.id.swipeRefreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        bloggerAdapter=new FamousBloggerAdapter(getActivity(),bloggers);
        recyclerView.setAdapter(bloggerAdapter);
        // Called only after the adapter holds bloggers, because the response listener adds to that
        // list and notifies that adapter.
        loadFamousBloggers();

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Emptied before reloading, so the fresh response does not add a second copy of
                // each blogger.
                bloggers.clear();
                // The adapter is told about the empty list before the new request, so it never
                // shows positions past the list's end.
                bloggerAdapter.notifyDataSetChanged();
                loadFamousBloggers();

            }
        });
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        try {
            // Analytics failures are printed only.
            MyUtils.FirebaseAnalyticsScreenView(FirebaseAnalytics.getInstance(getActivity()), "BloggersScreen", "BloggerFragment");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
