/*
 * Shows the signed-in user's completed trips in a vertical list, loaded page by page from the
 * server with Volley. loadTrips builds a TripsRequest whose TripsResponseListener3 appends parsed
 * trips to tripList and whose TripsErrorListener shows the no-data text; both work through this
 * fragment's public fields. Scrolling to the last item asks for the next page, and a swipe refresh
 * empties the list and goes back to page 1. The page counter and pendingRequest are shared by
 * these paths, and the listeners use the views bound in onCreateView, so it must run first.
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
import com.android.volley.Request;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.TripsFeedAdapter;
import com.fenlazo.dralevio.Model.CustomizePlansModel;
import com.fenlazo.dralevio.Model.TaggedPeoplesModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class CompletedTripFragment extends Fragment {

    /**
     * Raw list of TripsDataModel items. The adapter is given this same object, so the listeners
     * add to it and then call notifyDataSetChanged.
     */
    public ArrayList tripList;
    public List<TaggedPeoplesModel> taggedPeoples;
    public List<CustomizePlansModel> customizePlans;
    public TripsFeedAdapter adapter;
    public TextView noDataView;
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Next page to fetch, starting at 1. Scrolling raises it and refresh sets it back to 1.
     */
    public int page = 1;

    // The most recent page request; another page is only requested once it has finished.
    private Request pendingRequest;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_completed_trip, container, false);

        tripList = new ArrayList<>();

        RecyclerView recyclerView = view.findViewById(R.id.completed_news_feed_recycler_view);
        noDataView = view.findViewById(R.id.noDataTv);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);

        adapter = new TripsFeedAdapter(getContext(), tripList, "completed");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // The first page is requested as soon as the views and adapter exist.
        loadTrips(page);

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // A scroll callback that finds the last item on screen, with no page request
                // still pending, moves to the next page; the response listener appends that
                // page's trips to tripList.
                if (MyUtils.isLastItemDisplaying(recyclerView)
                        && (pendingRequest == null
                        || pendingRequest.hasHadResponseDelivered()
                        || pendingRequest.isCanceled())) {
                    page = page + 1;
                    loadTrips(page);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // The page counter and the list are reset before the request, so page 1 replaces the old
        // trips instead of being added after them.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(true);
            page = 1;
            tripList.clear();
            adapter.notifyDataSetChanged();
            // These lists are only created once a response has been parsed
            if (taggedPeoples != null) {
                taggedPeoples.clear();
            }
            if (customizePlans != null) {
                customizePlans.clear();
            }
            loadTrips(page);
        });

        return view;
    }

    public final void loadTrips(int pageNo) {
        MyUtils.checkConnection(getActivity());
        // The path carries the stored user id and then the page number, so the server returns one
        // page per request.
        String requestUrl = "https://www.travel-app.example/api/user/get-trip/" + MyApplication.sharedPreferences.getKey("id") + "/c/" + pageNo;

        Request stringRequest = new TripsRequest(requestUrl,
                new TripsResponseListener3(this),
                new TripsErrorListener(this));

        // The timeout is 30 seconds with one retry. Volley adds timeout times multiplier on a
        // retry, so with multiplier 1 the retry waits 60000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                1,
                1f));
        // The request is stored before it is queued, so the scroll listener treats it as pending
        // until it is delivered or cancelled.
        pendingRequest = stringRequest;
        MyApplication.mRequestQue.add(stringRequest);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics failures are caught and printed, so they do not stop the screen from resuming.
        try {
            MyUtils.FirebaseAnalyticsScreenView(FirebaseAnalytics.getInstance(getActivity()), "CompletedTripScreen", "CompletedTripFragment");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
