/*
 * Friend feed tab: a vertical list filled page by page from the friend-data endpoint, with a
 * header of suggested users loaded separately. onCreateView builds the list and adapter, then
 * queues a profile check, the first feed page and the first suggestions page. It also installs a
 * scroll listener that requests the next page once the last row is displayed. The shown listeners
 * read and write the public fields here, such as recyclerView, friendsAdapter, isLoading and
 * noMoreSuggestions. The shared video player is released on pause, detach and destroy.
 */
package com.fenlazo.dralevio.Fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.ExploreAllData;
import com.fenlazo.dralevio.Model.MuseModel;
import com.fenlazo.dralevio.MyAdapter.MyFriendsFiveAdapter;
import com.fenlazo.dralevio.MyAdapter.NewMyFriendsFiveAdapter;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import android.support.v4.media.UrlAndExtraHelper;
import app.dralevio.callbacks.CheckProfileRequest;
import app.dralevio.callbacks.FriendFeedsErrorListener;
import app.dralevio.callbacks.ProfilePicCheckResponseListener;
import app.callbacks2.ExecSqlFunction;

public class SecondTabFriendfeeds extends Fragment {


    public RecyclerView recyclerView;

    public NewMyFriendsFiveAdapter friendsAdapter;

    /**
     * Current feed page, starting at 1; the scroll listener increments it before each further
     * request.
     */
    public int page = 1;

    public ArrayList<ExploreAllData> feedItems;
    public boolean hasMore = true;

    /** Feed size when the last further page was queued; -1 before any. */
    private int requestedAtSize = -1;


    /**
     * Page passed to the suggested-users request; only this starting page is requested here.
     */
    public int suggestedPage = 1;

    /**
     * Set to false by the suggested-users response listener as soon as a response arrives.
     */
    public boolean isLoading = false;

    /**
     * Set by the suggested-users listener when the response reports failure or carries no data.
     */
    public boolean noMoreSuggestions = false;
    public BroadcastReceiver museReceiver;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            ContextCompat.registerReceiver(getActivity(), museReceiver, new IntentFilter("TAG_REFRESH_1"), ContextCompat.RECEIVER_NOT_EXPORTED);
            ContextCompat.registerReceiver(getActivity(), museReceiver, new IntentFilter("LocationUpdate"), ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Broadcasts without a "museModel" extra change nothing. With one, the JSON is decoded
        // into a MuseModel, and its like count is copied onto the first feed item whose type
        // contains "muse" and whose muse id matches. The list is then redrawn and the search
        // stops.
        museReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.hasExtra("museModel")) {
                    try {
                        if (feedItems != null) {
                            if (feedItems.size() > 0) {
                                Gson museDatagson = new Gson();
                                String museDataJson = intent.getStringExtra("museModel");

                                MuseModel museModel = museDatagson.fromJson(museDataJson, MuseModel.class);

                                for (int i = 0; i < feedItems.size(); i++) {
                                    // The type check comes first, so items without muse data are
                                    // never asked for it. A malformed extra throws
                                    // JsonSyntaxException, which is caught and leaves the feed
                                    // unchanged.
                                    if (feedItems.get(i).getObject_type() != null && feedItems.get(i).getObject_type().contains("muse")) {
                                        if (museModel.getId().equals(feedItems.get(i).getMuseAllData().getId())) {

                                            feedItems.get(i).getMuseAllData().setLikes_count(museModel.getLikes_count());
                                            friendsAdapter.notifyDataSetChanged();
                                            break;
                                        }
                                    }

                                }
                            }
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                } else if (intent.hasExtra("LocationUpdate")) {
                }
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_second_tab_friendfeeds, container, false);

        ArrayList<String> moreData = new ArrayList<>();
        feedItems = new ArrayList<>();
        ArrayList<String> trendingData = new ArrayList<>();
        ArrayList<String> createMemory = new ArrayList<>();
        recyclerView = (RecyclerView) view.findViewById(R.id.friends_feed_recycler_view);
        // A fixed size lets the list skip re-measuring itself when its items change.
        recyclerView.setHasFixedSize(true);

        // Orientation 1 is RecyclerView.VERTICAL, not reversed.
        LinearLayoutManager lManager = new LinearLayoutManager(getContext(), 1, false);
        recyclerView.setLayoutManager(lManager);

        // The adapter is handed feedItems itself, so anything added to that list shows after a
        // notify. Glide is bound to this fragment's lifecycle.
        friendsAdapter = new NewMyFriendsFiveAdapter(getActivity(), feedItems, Glide.with(this).setDefaultRequestOptions(new RequestOptions()), true, new ExecSqlFunction(this));
        recyclerView.setAdapter(this.friendsAdapter);

        MyUtils.checkConnection(getActivity());

         // The profile check is queued alongside the first feed and suggestion pages. All three
         // share the request queue, so their responses can arrive in any order.
         Request request = new CheckProfileRequest(new ProfilePicCheckResponseListener(this), new FriendFeedsErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(request);
        loadFriendData(page);

        loadSuggestedUsers(suggestedPage);

        // A scroll callback that finds the last item displayed increments page and queues
        // another feed request, once per feed size.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                // requestedAtSize makes this fire once per feed size. For example, with 10 items
                // the first qualifying scroll queues page 2 and stores 10. Later scrolls do
                // nothing until a response grows the list, say to 20.
                if (feedItems.size() != requestedAtSize && MyUtils.isLastItemDisplaying(recyclerView)) {
                    requestedAtSize = feedItems.size();

                    page++;

                    loadFriendData(page);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        if (MyApplication.sharedPreferences.getKey("current_lat") != null) {
            MyApplication.sharedPreferences.getKey("current_lng");
        }
        return view;
    }

    /** The feed list, for the response listener that fills it. */
    public static RecyclerView getRecyclerView(SecondTabFriendfeeds fragment) {
        return fragment.recyclerView;
    }

    public final void loadSuggestedUsers(int suggestedPage) {
        MyUtils.checkConnection(getActivity());
        // The helper combines the page number with the suggested-users endpoint. No tag is set, so
        // tag-based cancelAll calls never remove these requests.
        String url = UrlAndExtraHelper.pageUrl("https://www.travelhub.example/api/user/suggested-users/", suggestedPage);
        SuggestedUsersRequest stringRequest = new SuggestedUsersRequest(url, new SuggestedUsersResponseListener(this), new NewFriendsErrorListener(this));

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(stringRequest);
    }


    @Override
    public void onResume() {
        // The same receiver is registered for two actions, paired with the unregister in onPause.
        // Registration errors are printed rather than thrown.
        super.onResume();
        try {
            // RECEIVER_NOT_EXPORTED keeps out "TAG_REFRESH_1" broadcasts from other apps.
            ContextCompat.registerReceiver(getActivity(), museReceiver, new IntentFilter("TAG_REFRESH_1"), ContextCompat.RECEIVER_NOT_EXPORTED);
            ContextCompat.registerReceiver(getActivity(), museReceiver, new IntentFilter("LocationUpdate"), ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            FirebaseAnalytics tracker = FirebaseAnalytics.getInstance(getActivity());
            String screenName = "NewFriendsScreen";
            MyUtils.FirebaseAnalyticsScreenView(tracker, screenName, "NewFriendsFragment");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // The static player held by the adapter class is released here and also in onPause and
        // onDetach. Each release checks for null first.
        try {
            if (MyFriendsFiveAdapter.exoPlayerRecyclerView != null) {
                MyFriendsFiveAdapter.exoPlayerRecyclerView.releasePlayer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // If onPause already unregistered the receiver, this call throws, and the catch
            // absorbs the exception.
            getActivity().unregisterReceiver(museReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        try {
            // Unregistering here stops like-count broadcasts from reaching the list while paused.
            // If this call throws, the player release in the same try block does not run.
            getActivity().unregisterReceiver(museReceiver);
            if (MyFriendsFiveAdapter.exoPlayerRecyclerView != null) {
                MyFriendsFiveAdapter.exoPlayerRecyclerView.releasePlayer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public void onDetach() {
        if (MyFriendsFiveAdapter.exoPlayerRecyclerView != null) {
            MyFriendsFiveAdapter.exoPlayerRecyclerView.releasePlayer();
        }
        super.onDetach();
    }

    public final void loadFriendData(final int page) {
        MyUtils.checkConnection(getActivity());
        String url = UrlAndExtraHelper.pageUrl("https://www.travelhub.example/api/user/friend-data-v3/", page);
        // Each page gets its own response listener carrying that page number. Any failure hides
        // the whole list through the error listener.
        FriendDataRequest stringRequest = new FriendDataRequest(url, new FriendfeedsResponseListener(this, page), new FriendDataErrorListener(this));

        // 30000 ms timeout, with Volley's default retries and backoff.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(stringRequest);
    }

}
