/*
 * Shows a paged list of the trips that belong to userId, loaded with Volley into a RecyclerView
 * that has pull-to-refresh. Each onResume calls initView, which empties the list, requests page 1
 * and builds a new adapter and layout manager. TripsResponseListener6 and TripsErrorListener5 then
 * write straight into this fragment's public fields and the static adapter. Reaching the end of
 * the list requests the next page, while a pull-to-refresh or the "upcomming" broadcast resets
 * paging to page 1. The scroll position saved in onPause is applied again on the next initView.
 */
package com.fenlazo.dralevio.Fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.TripsFeedAllAddAdapter;
import com.fenlazo.dralevio.Model.CustomizePlansModel;
import com.fenlazo.dralevio.Model.TaggedPeoplesModel;
import com.fenlazo.dralevio.Model.TripsDataModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FriendTripsFragment extends Fragment {

    public View rootView;
    public String userId;

    public RecyclerView recyclerView;
    public TextView noDataText;
    public ImageView noDataImage1, noDataImage2, noDataImage3;
    /**
     * Static so the listeners can reach it as FriendTripsFragment.adapter; every initView replaces
     * it, so it always refers to the adapter of the most recently built view.
     */
    public static TripsFeedAllAddAdapter adapter;

    public Button firstButton, secondButton, thirdButton;
    public ArrayList<TripsDataModel> tripsList;

    public LinearLayoutManager layoutManager;
    public Parcelable listState;
    public int currentPage = 1;
    /**
     * List size at which the last next-page request was made; -1 means none yet for the current
     * list, so the first time the end is reached it never matches.
     */
    private int lastRequestedSize = -1;

    public SwipeRefreshLayout swipeRefreshLayout;

    public List<CustomizePlansModel> customizePlans;
    public List<TaggedPeoplesModel> taggedPeoples;


    @RequiresApi(api = Build.VERSION_CODES.M)
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my_trips, container, false);
        return rootView;
    }


    /**
     * The system recreates fragments through this no-argument constructor, which leaves userId
     * null; that is why onCreate reads userId back from the saved state.
     */
    public FriendTripsFragment() {
        this(null);
    }

    public FriendTripsFragment(String userId) {

        this.userId = userId;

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

        // A new list for each initView: the adapter built below is bound to this instance, and the
        // listeners append to whatever tripsList holds when their response arrives.
        tripsList = new ArrayList<>();
        currentPage = 1;
        lastRequestedSize = -1;
        // The adapter is only created below; the listeners use it when the response comes back,
        // which Volley delivers later on the main thread, after initView has returned.
        loadTrips(currentPage);


        adapter = new TripsFeedAllAddAdapter(getActivity(), tripsList, "ongoing");

        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // listState comes from onPause, so returning to the screen restores the earlier scroll
        // position; on the first display it is still null.
        layoutManager.onRestoreInstanceState(listState);

        recyclerView.setHasFixedSize(true);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                // A scroll callback made while the last item is visible asks for one more page,
                // once per list size.
                if (MyUtils.isLastItemDisplaying(recyclerView) && tripsList.size() != lastRequestedSize) {
                    // Worked case: with 10 trips shown, reaching the end sets lastRequestedSize to
                    // 10 and asks for page 2, and later callbacks at size 10 ask for nothing; page
                    // 2 adding 10 trips makes the size 20, which allows page 3, while an empty
                    // page leaves it at 10 and no further page is requested.
                    lastRequestedSize = tripsList.size();
                    currentPage = currentPage + 1;
                    loadTrips(currentPage);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(true);
                currentPage = 1;
                // Clearing and notifying before the reload stops the RecyclerView from showing
                // rows for trips no longer in the list, and page 1 then refills it from the start.
                tripsList.clear();
                lastRequestedSize = -1;
                adapter.notifyDataSetChanged();
                loadTrips(currentPage);
            }
        });

    }

    public BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Resets paging and empties the list without starting a request; new trips arrive with
            // the next initView or pull-to-refresh.
            currentPage = 1;
            tripsList.clear();
            lastRequestedSize = -1;
            adapter.notifyDataSetChanged();

        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // This throws if the receiver was never registered, for example when registration
            // failed in onCreate.
            getActivity().unregisterReceiver(refreshReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // layoutManager is created in initView, which runs from onResume, so it already exists
        // when onPause is called.
        listState = layoutManager.onSaveInstanceState();
    }

    @Override
    public void onResume() {
        // initView runs on every resume, so returning to this screen reloads from page 1 with a
        // new adapter.
        initView();
        super.onResume();
        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            MyUtils.FirebaseAnalyticsScreenView(firebaseAnalytics, "FriendTripsScreen", "FriendTripsFragment");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the id after the system has recreated the fragment through the no-argument
        // constructor; on a first creation the constructor's value is kept.
        if (savedInstanceState != null) userId = savedInstanceState.getString("user_id");
        try {
            // With RECEIVER_NOT_EXPORTED, other apps cannot deliver "upcomming" to this receiver;
            // it is registered on the activity here and unregistered in onDestroy.
            ContextCompat.registerReceiver(getActivity(), refreshReceiver, new IntentFilter("upcomming"), ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("user_id", userId);
    }


    public final void loadTrips(int currentPage) {

        MyUtils.checkConnection(getActivity());
        // The dialog opened here is closed by TripsResponseListener6 or TripsErrorListener5,
        // whichever one Volley calls.
        MyUtils.showProgressDialog(getActivity(), false);

        // The parameter shadows the currentPage field, so the page in the URL is the one passed
        // in.
        String url = "https://www.journeys.example/api/user/get-trip-v2/" + userId + "/" + currentPage;
        TripsRequest request = new TripsRequest(url, new TripsResponseListener6(this), new TripsErrorListener5(this));
        // 30 second timeout and one retry; with a backoff multiplier of 1.0 the retry's timeout
        // grows by its own size, to 60 seconds.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(request);
    }


}
