/*
 * Shows the upcoming trips of the user whose id is stored under "id" as a paged vertical list,
 * loading page 1 when the view is created. loadPage builds the URL from that id and the page
 * number and queues a request whose listeners, TripsResponseListener10 and TripsErrorListener9,
 * append to tripsList and toggle the spinner and no-data image. Scrolling to the last row requests
 * the next page; pull-to-refresh clears everything and restarts at page 1.
 */
package com.fenlazo.dralevio.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.TripsFeedAdapter;
import com.fenlazo.dralevio.Model.CustomizePlansModel;
import com.fenlazo.dralevio.Model.TaggedPeoplesModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class UpComingFragment extends Fragment {

    /**
     * Scratch lists that TripsResponseListener10 replaces for each trip it parses.
     */
    public List<CustomizePlansModel> customizePlans;
    /**
     * Raw list shared with tripsAdapter; the response listener adds TripsDataModel objects to it.
     */
    public ArrayList tripsList;
    public TripsFeedAdapter tripsAdapter;
    public List<TaggedPeoplesModel> taggedPeoples;
    public ImageView noDataImage;

    public SwipeRefreshLayout refreshLayout;
    public int page=1;
    /**
     * List size when the last next-page request went out; -1 after creation or a refresh.
     */
    private int lastRequestedSize = -1;

    public final void loadPage(int pageNo) {

        MyUtils.checkConnection(getActivity());
        // Example: stored id 42 and page 2 give .../get-trip/42/u/2.
        String url ="https://www.travelapp.example/api/user/get-trip/"+MyApplication.sharedPreferences.getKey("id")+"/u/"+pageNo;
        TripsRequest request=new TripsRequest(url,new TripsResponseListener10(this),new TripsErrorListener9(this));
        // Each attempt may take up to 30 seconds before Volley's default retries and backoff
        // apply.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(request);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_up_coming, container, false);
        tripsList = new ArrayList<>();
        RecyclerView recyclerView = view.findViewById(R.id.up_coming_news_feed_recycler_view);
        noDataImage=view.findViewById(R.id.noDataTv);
        refreshLayout=view.findViewById(R.id.swipeRefreshLayout);
        tripsAdapter = new TripsFeedAdapter(getContext(), tripsList,"upcoming");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(tripsAdapter);
        // Requested after the adapter is attached, so the response has an adapter to notify.
        loadPage(page);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                // With 8 trips listed, reaching the bottom asks for the next page once; nothing
                // more is sent until the list size changes, and an empty page ends paging until a
                // refresh.
                if(MyUtils.isLastItemDisplaying(recyclerView) && tripsList.size() != lastRequestedSize){
                    lastRequestedSize = tripsList.size();
                    // Next page when the last row is visible and the list has grown: 1, 2, 3 and
                    // so on.
                    page++;
                    loadPage(page);

                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setRefreshing(true);
                // Cleared before reloading page 1 so its trips are not appended after the old
                // ones.
                tripsList.clear();
                lastRequestedSize = -1;
                tripsAdapter.notifyDataSetChanged();
                // these lists are only created once a response with trips arrives
                if (taggedPeoples != null) {
                    taggedPeoples.clear();
                }
                if (customizePlans != null) {
                    customizePlans.clear();
                }
                page=1;
                loadPage(page);
            }
        });
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            MyUtils.FirebaseAnalyticsScreenView(FirebaseAnalytics.getInstance(getActivity()), "UpComingScreen", "UpComingFragment");

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
