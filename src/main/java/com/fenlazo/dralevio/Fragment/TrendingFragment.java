/*
 * Shows a paged trending feed plus a list of famous travellers. onCreateView resets the lists and
 * page, queues the traveller request, wires newsAdapter to trendingItems and loads page 1 through
 * loadTrendingData; the scroll listener is handed this fragment. The listeners read and write the
 * public fields, so onCreateView must have set them before any reply arrives.
 */
package com.fenlazo.dralevio.Fragment;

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
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.TrandingTravllersAdapter;
import com.fenlazo.dralevio.Adapter.TrendingNewsFeedAdapter;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;

import app.dralevio.callbacks.TrendingErrorListener;
import app.dralevio.callbacks.FamousTravellerRequest;
import app.dralevio.callbacks.FamousTravellerResponseListener;
import app.dralevio.callbacks.TrendingScrollListener;

public class TrendingFragment extends Fragment {

    public TrendingNewsFeedAdapter newsAdapter;
    public TrandingTravllersAdapter travellersAdapter;
    public ArrayList trendingItems;
    public RelativeLayout progressLayout;
    public ArrayList travellers;
    public TextView noDataText;

    @Override
    public void onResume() {
        super.onResume();
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            MyUtils.FirebaseAnalyticsScreenView(mFirebaseAnalytics,"TrendingScreen","TrendingFragment");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Page number appended to the trending-data path, so 2 requests the second page; onCreateView
     * resets it to 1.
     */
    public int page = 1;

    public final void loadTrendingData() {
        MyUtils.checkConnection(getActivity());
        progressLayout.setVisibility(View.VISIBLE);
        TrendingRequest request = new TrendingRequest("https://www.journeys.example/api/user/trending-data/" + page, new TrendingResponseListener3(this), new TrendingErrorListener3(this));
        // 30 seconds, one retry at 60 seconds, then TrendingErrorListener3 runs.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(request);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trending, container, false);
        noDataText = view.findViewById(R.id.noDataTv);

        // Fresh lists on every view creation, so a re-created view starts empty from page 1
        // instead of appending to old items.
        trendingItems = new ArrayList();
        page = 1;
        travellers = new ArrayList();
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // travellers and travellersAdapter are set up before the traveller request, whose listener
        // is handed this fragment, is queued.
        travellersAdapter = new TrandingTravllersAdapter(getActivity(), travellers);

        MyUtils.checkConnection(getActivity());
        FamousTravellerRequest travellerRequest = new FamousTravellerRequest(new FamousTravellerResponseListener(this), new TrendingErrorListener(this));
        travellerRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(travellerRequest);

        // Must be assigned before loadTrendingData below, which shows it at once.
        progressLayout = view.findViewById(R.id.progressBar);
        TextView head = (TextView) view.findViewById(R.id.trend_text_header);
        head.setText("Trending");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        newsAdapter = new TrendingNewsFeedAdapter(getActivity(), trendingItems);
        recyclerView.setAdapter(newsAdapter);
        loadTrendingData();

        recyclerView.setOnScrollListener(new TrendingScrollListener(this));
        return view;
    }

}
