/*
 * Shows a paged feed of explore entries in a vertical list, loading page 1 when the view is built
 * and the next page each time the user scrolls to the last item. loadPage sends a GET request
 * whose listeners are given this fragment. They fill exploreList, refresh exploreAdapter and
 * toggle progressLayout and noDataText, so those public fields are state shared with
 * ExploreResponseListener and ExploreErrorListener. initView must run before loadPage, since it
 * creates the views and the list those listeners use.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.MyAdapter.MyExploreAdapter;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class MyExploreFragment extends Fragment {

    public RelativeLayout progressLayout;
    public TextView noDataText;
    public int currentPage = 1;
    /**
     * List size when the last page request was made; -1 lets the first end-of-list scroll request
     * page 2 even though the list is still empty.
     */
    private int lastRequestedSize = -1;
    public MyExploreAdapter exploreAdapter;
    public ArrayList exploreList;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.my_explore_fragment_layout, container, false);
        initView(view);
        return view;
    }

    public void initView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        progressLayout = view.findViewById(R.id.progressBar);
        noDataText = view.findViewById(R.id.noDataTv);

        exploreList = new ArrayList();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        exploreAdapter = new MyExploreAdapter(getActivity(), exploreList);
        recyclerView.setAdapter(exploreAdapter);

       loadPage(currentPage);

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                // With 10 entries shown, the first scroll to the end stores 10 and requests the
                // next page; further scroll events do nothing until the list grows, so a page that
                // adds nothing stops paging.
                if (MyUtils.isLastItemDisplaying(recyclerView) && exploreList.size() != lastRequestedSize) {
                    lastRequestedSize = exploreList.size();
                    // Load the next page once the end of the list is reached
                    loadPage(++currentPage);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    public final void loadPage(int page) {
            MyUtils.checkConnection(getActivity());
            progressLayout.setVisibility(View.VISIBLE);
            String url = "https://www.journeys.example/api/user/explore-data/" + page;
            Request stringRequest = new ExploreRequest( url  ,new ExploreResponseListener(MyExploreFragment.this), new ExploreErrorListener(MyExploreFragment.this));
            // 30 second timeout, one retry, and a backoff multiplier of 1.0, so the retry also
            // waits 30 seconds.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
            MyApplication.mRequestQue.add(stringRequest);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            MyUtils.FirebaseAnalyticsScreenView(mFirebaseAnalytics, "MyExploresScreen" , "MyExploreFragment");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
