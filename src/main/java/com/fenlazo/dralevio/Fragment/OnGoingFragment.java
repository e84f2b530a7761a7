/*
 * Shows the user's ongoing trips in a paged list. onCreateView builds the list and adapter and
 * loads page 1. A scroll listener then asks for the next page when the last row is on screen.
 * loadTripPage queues a Volley request: TripsResponseListener8 appends parsed trips to trips and
 * notifies the static adapter, and TripsErrorListener7 shows the no-data image. Fields are public
 * because those listeners write them.
 */
package com.fenlazo.dralevio.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

public class OnGoingFragment extends Fragment {
    /**
     * Highest page asked for so far. It is incremented before each next-page load.
     */
    public int page = 1;
    /**
     * Size of trips when the last next-page load fired. It lets only one request go out per list
     * size. Example: page 1 gives 10 trips, reaching the end sets this to 10 and loads page 2, and
     * further scrolls do nothing until trips grows. If page 2 comes back empty, the size stays 10
     * and no more pages are asked for.
     */
    private int lastRequestedSize = -1;
    public ArrayList trips;
    public List<TaggedPeoplesModel> taggedPeoples;
    public List<CustomizePlansModel> customizePlans;
    public ImageView noDataView;
    /**
     * Static so that TripsResponseListener8 can notify it through the class. Each new view
     * replaces it.
     */
    public static TripsFeedAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_on_going, container, false);
        RecyclerView newsFeeRecyclerView = (RecyclerView) rootView.findViewById(R.id.on_going_news_feed_recycler_view);
        noDataView = (ImageView) rootView.findViewById(R.id.noDataTv);
        trips = new ArrayList();
        adapter = new TripsFeedAdapter(getActivity(), trips, "ongoing");
        newsFeeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        newsFeeRecyclerView.setAdapter(adapter);
        loadTripPage(page);
        noDataView.setVisibility(View.GONE);
        newsFeeRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (MyUtils.isLastItemDisplaying(recyclerView) && trips.size() != lastRequestedSize) {
                    lastRequestedSize = trips.size();
                    // Load the next page
                    loadTripPage(++page);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        return rootView;
    }

    public final void loadTripPage(int page) {
        MyUtils.checkConnection(getActivity());
        // Page 3 gives ".../get-trip/<id>/o/3".
        String url = "https://www.travelapp.example/api/user/get-trip/" + MyApplication.sharedPreferences.getKey("id") + "/o/" + page;
        TripsRequest tripsRequest = new TripsRequest(url, new TripsResponseListener8(this), new TripsErrorListener7(this));
        // 30-second timeout, one retry, backoff multiplier 1.0.
        tripsRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(tripsRequest);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            MyUtils.FirebaseAnalyticsScreenView(firebaseAnalytics, "OnGoingScreen", "OnGoingFragment");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
