package com.fenlazo.dralevio.Fragment.NewsFeed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.bumptech.glide.Glide;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.ExploreAllData;
import com.fenlazo.dralevio.MyAdapter.MyFriendsFiveAdapter;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;

import app.explore.NewFriendsErrorListener;

/**
 * The "Friend's" tab of the news feed (HomePagerAdapter page 0): the friends' trips, memories,
 * hangouts, pings and muses, one page of api/user/friend-data-v3 at a time. FeedResponseListener2
 * parses each page into feedItems (page 1 replaces the list); reaching the last row asks for the
 * next page, and pull-to-refresh starts again from page 1.
 */
public class NewFriendsFragment extends Fragment {

    public View rootView;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public ProgressBar loadingView;
    public SwipeRefreshLayout swipeRefresh;
    public MyFriendsFiveAdapter adapter;
    public ArrayList<ExploreAllData> feedItems = new ArrayList<>();
    public int page = 1;
    /** True from a request being queued until its first answer (FeedResponseListener2 clears it). */
    public boolean loading = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_new_friends, container, false);
        recyclerView = rootView.findViewById(R.id.new_friends_recycler_view);
        emptyView = rootView.findViewById(R.id.new_friends_empty);
        loadingView = rootView.findViewById(R.id.new_friends_progress);
        swipeRefresh = rootView.findViewById(R.id.new_friends_swipe);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new MyFriendsFiveAdapter(getActivity(), feedItems, Glide.with(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                if (!loading && MyUtils.isLastItemDisplaying(view)) {
                    loadFeed(page + 1);
                }
            }
        });
        swipeRefresh.setOnRefreshListener(() -> loadFeed(1));
        loadFeed(1);
        return rootView;
    }

    /** Queues one page of the friends' feed. */
    public void loadFeed(int page) {
        this.page = page;
        loading = true;
        loadingView.setVisibility(View.VISIBLE);
        MyUtils.checkConnection(getActivity());
        FeedRequest request = new FeedRequest("https://www.travelhub.example/api/user/friend-data-v3/" + page,
                new FeedResponseListener2(this, page), new NewFriendsErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(request);
    }

    /** The first answer of a load has come: the loading spinner goes. */
    public static void resetFeedState(NewFriendsFragment owner) {
        owner.loadingView.setVisibility(View.GONE);
    }

    public static RecyclerView getFeedView(NewFriendsFragment owner) {
        return owner.recyclerView;
    }

    public static TextView getEmptyView(NewFriendsFragment owner) {
        return owner.emptyView;
    }

    @Override
    public void onPause() {
        if (MyFriendsFiveAdapter.exoPlayerRecyclerView != null) {
            MyFriendsFiveAdapter.exoPlayerRecyclerView.releasePlayer();
        }
        super.onPause();
    }
}
