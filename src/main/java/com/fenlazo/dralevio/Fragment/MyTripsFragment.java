/*
 * Shows the trips of the user whose id is stored under key "id" as a paged vertical list. Each
 * onResume calls initView, which resets tripsList and paging, requests page 1 through loadTrips
 * and wires the scroll and pull-to-refresh listeners. TripsResponseListener7 and
 * TripsErrorListener6 then fill tripsList, toggle the empty-state views and notify the static
 * adapter. Reaching the last item asks for the next page, and the "upcomming" broadcast empties
 * the list through RefreshBroadcastReceiver.
 */
package com.fenlazo.dralevio.Fragment;

import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.TripsFeedAllAddAdapter;
import com.fenlazo.dralevio.Adapter.UnSpecifiedFeedAdapter;
import com.fenlazo.dralevio.Model.CustomizePlansModel;
import com.fenlazo.dralevio.Model.TaggedPeoplesModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MyTripsFragment extends Fragment {

    public View rootView;
    /**
     * Raw list of TripsDataModel objects that the adapter displays; each change to it is followed
     * by adapter.notifyDataSetChanged().
     */
    public ArrayList tripsList;
    public List<TaggedPeoplesModel> taggedPeoplesList;
    public List<CustomizePlansModel> customizePlansList;
    /**
     * Static so the listeners and RefreshBroadcastReceiver reach it through the class; initView
     * replaces it on each resume.
     */
    public static TripsFeedAllAddAdapter adapter;
    public RecyclerView recyclerView;
    public ImageView noDataImage1, noDataImage2,noDataImage3;
    public TextView noDataText;
    public Button firstButton, secondButton, thirdButton;
    public SwipeRefreshLayout swipeRefreshLayout;
    public int currentPage = 1;
    /**
     * List size when the last next-page request was made, or -1 after a reset; it keeps the scroll
     * listener from asking again until a response grows the list.
     */
    private int lastRequestedSize = -1;
    public RefreshBroadcastReceiver refreshReceiver = new RefreshBroadcastReceiver(this);
    public LinearLayoutManager layoutManager;
    public static UnSpecifiedFeedAdapter unSpecifiedFeedAdapter;

    public final void loadTrips(int pageNumber) {
        MyUtils.checkConnection(getActivity());
        MyUtils.showProgressDialog(getActivity(),false);
        MyApplication.sharedPreferences.getKey("id");
        // The URL ends in the stored user id and the page number, e.g. id 42 and page 3 give
        // .../get-trip-v2/42/3.
        String URL = "https://www.journeys.example/api/user/get-trip-v2/" + MyApplication.sharedPreferences.getKey("id") + "/" + pageNumber;

        TripsRequest request = new TripsRequest(URL,
                new TripsResponseListener7(this),
                new TripsErrorListener6(this));
        // 30 s timeout with at most one retry; the backoff multiplier of 1.0 doubles the timeout
        // to 60 s for that retry.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(request);
    }

    public void initView() {

        recyclerView = rootView.findViewById(R.id.recyclerView);
        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        noDataImage1 = rootView.findViewById(R.id.noDataTv1);
        noDataImage2 = rootView.findViewById(R.id.noDataTv2);
        noDataImage3 = rootView.findViewById(R.id.noDataTv3);
        noDataText = rootView.findViewById(R.id.noDataTv);
        firstButton = rootView.findViewById(R.id.button1);
        secondButton = rootView.findViewById(R.id.button2);
        thirdButton = rootView.findViewById(R.id.button3);
        firstButton.setBackgroundColor(Color.parseColor("#919191"));
        secondButton.setBackgroundColor(Color.parseColor("#919191"));
        thirdButton.setBackgroundColor(Color.parseColor("#F6007B"));

        tripsList = new ArrayList();
        currentPage = 1;
        lastRequestedSize = -1;
        // Page 1 is requested before the adapter exists; Volley posts the response to the main
        // thread later, after initView has assigned adapter.
        loadTrips(currentPage);
        adapter = new TripsFeedAllAddAdapter(getActivity(), tripsList, "ongoing");
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Applies the position saved in onPause; listState is still null before the first pause.
        layoutManager.onRestoreInstanceState(listState);
        recyclerView.setHasFixedSize(true);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                // Example: with 10 trips and the last one visible, lastRequestedSize becomes 10
                // and page 2 is requested. Later scroll events at size 10 do nothing until page 2
                // grows the list to 20. An empty page leaves the size unchanged, so paging stops.
                if (MyUtils.isLastItemDisplaying(recyclerView) && tripsList.size() != lastRequestedSize) {
                    lastRequestedSize = tripsList.size();
                    loadTrips(++currentPage);
                }
                super.onScrolled(recyclerView, dx, dy);
            }

        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(true);
                currentPage = 1;
                tripsList.clear();
                lastRequestedSize = -1;
                adapter.notifyDataSetChanged();
                loadTrips(currentPage);
            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            getActivity().unregisterReceiver(refreshReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public Parcelable listState;

    @Override
    public void onPause() {
        super.onPause();
        listState = layoutManager.onSaveInstanceState();
    }


    @Override
    public void onResume() {
        // initView runs on every resume, so returning here rebuilds the list from page 1 with a
        // new adapter.
        initView();
        super.onResume();

        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            MyUtils.FirebaseAnalyticsScreenView(firebaseAnalytics, "MyTripssScreen", "MyTripsFragment");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // RECEIVER_NOT_EXPORTED limits this receiver to broadcasts sent from within this app.
            ContextCompat.registerReceiver(getActivity(), refreshReceiver, new IntentFilter("upcomming"), ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my_trips, container, false);
        return rootView;
    }
}
