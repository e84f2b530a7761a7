/*
 * Shows a vertical feed of friends' activity in which trips and memories alternate. onCreateView
 * creates empty feedItems, memoryItems and tripItems, attaches FriendFeedAdapter to feedItems and
 * queues one FriendDataRequest whose listeners are built with this fragment. interleaveFeed merges
 * memoryItems and tripItems into feedItems, wrapping each in a FriendsFeedModel tagged "trip" or
 * "memory". As it places items, it advances memoryIndex and tripIndex.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Fragment.MemoryDataModel;
import com.fenlazo.dralevio.Model.FriendsFeedModel;
import com.fenlazo.dralevio.Model.TripsDataModel;
import com.fenlazo.dralevio.MyAdapter.FriendFeedAdapter;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;

import app.explore.FriendDataRequest;
import app.explore.FriendsErrorListener;
import app.explore.FriendsResponseListener;

public class FriendsFragment extends Fragment {

    public TextView noDataText;
    public ArrayList<FriendsFeedModel> feedItems;
    public ArrayList<MemoryDataModel> memoryItems;
    public ArrayList<TripsDataModel> tripItems;
    public FriendFeedAdapter feedAdapter;

    /**
     * The next memory and trip that interleaveFeed places. Nothing here resets them.
     */
    public int memoryIndex = 0;
    public int tripIndex = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_friends, container, false);
        // A new view starts with three empty lists, while memoryIndex and tripIndex keep their
        // values.
        feedItems = new ArrayList();
        memoryItems = new ArrayList();
        tripItems = new ArrayList();
        RecyclerView rv = (RecyclerView) v.findViewById(R.id.friends_feed_recycler_view);
        noDataText = (TextView) v.findViewById(R.id.noDataTv);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layoutManager);
        feedAdapter = new FriendFeedAdapter(getActivity(), feedItems);
        rv.setAdapter(feedAdapter);
        MyUtils.checkConnection(getActivity());
        FriendDataRequest friendDataRequest = new FriendDataRequest(new FriendsResponseListener(this), new FriendsErrorListener(this));
        // 30000 ms per attempt, with Volley's default retry count and backoff multiplier.
        friendDataRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Volley posts the result to the main thread after onCreateView returns, so the adapter is
        // already attached when it arrives.
        MyApplication.mRequestQue.add(friendDataRequest);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            MyUtils.FirebaseAnalyticsScreenView(mFirebaseAnalytics, "FriendsScreen", "FriendsFragment");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Alternates trips (even positions) and memories (odd positions) into the feed list
    public static void interleaveFeed(FriendsFragment f) {
        // The bound counts every memory and trip, and nothing in the loop changes either list's
        // size, so each pass places exactly one item.
        for (int i = 0; i < f.memoryItems.size() + f.tripItems.size(); i++) {
            FriendsFeedModel model = new FriendsFeedModel();

            // With two trips and two memories, the order is trip0, memory0, trip1, memory1; once one
            // kind runs out, the rest of the other follows, each item once.
            if ((i % 2 == 0 && f.tripIndex < f.tripItems.size()) || f.memoryIndex >= f.memoryItems.size()) {
                model.setTripData(f.tripItems.get(f.tripIndex));
                model.setTrendingType("trip");
                // Each model holds exactly one kind of data, matching its trending type.
                model.setMemoryData(null);
                f.tripIndex++;
            } else {
                model.setTripData(null);
                model.setTrendingType("memory");
                model.setMemoryData(f.memoryItems.get(f.memoryIndex));
                f.memoryIndex++;
            }

            // Items are appended after whatever feedItems already holds; this method does not
            // notify the adapter.
            f.feedItems.add(model);
        }
    }

}
