/*
 * Shows a trending screen made of three lists, each filled by paged network requests: a vertical
 * feed held in exploreList and two horizontal lists held in bloggersList and newUsers.
 * onCreateView builds each list with its adapter and asks for page 1 of each. It also attaches
 * scroll listeners that raise a per-list page counter and queue the next request on the shared
 * MyApplication.mRequestQue; the responses go to listener objects built with this fragment. Two
 * broadcast receivers, registered in onActivityCreated and unregistered in onDestroy, either patch
 * a like count in place or restart the feed from page 1. A static helper pages a list of liking
 * users into a bottom sheet, choosing the endpoint by item type.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.media.UrlAndExtraHelper;
import android.support.v4.media.StringBuilderHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.adapter.StoredHeaderHelper;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fenlazo.dralevio.Adapter.NewUserListAdapter;
import com.fenlazo.dralevio.Adapter.UserLikesListAdapter;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.ExploreAllData;
import com.fenlazo.dralevio.Model.MuseModel;
import com.fenlazo.dralevio.Model.UserBeanNewUser;
import com.fenlazo.dralevio.MyAdapter.MyTrendingFiveAdapter;
import com.fenlazo.dralevio.MyAdapter.NewMyTrendingFiveAdapter;
import com.fenlazo.dralevio.MyAdapter.TrendingBlogerTravler;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.CustomSwipeToRefresh;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.fenlazo.dralevio.Utils.SpeedyLinearLayoutManager;

import app.callbacks.RecyclerViewHelper;
import app.explore.TrendingDetailGetRequest;
import app.explore.TrendingErrorListener;
import app.explore.TrendingErrorListener2;
import app.explore.TrendingFeedGetRequest;
import app.explore.TrendingProfileCheckRequest;
import app.explore.TrendingProfileCheckResponse;
import app.explore.TrendingResponse;
import app.explore.TrendingUsersResponseListener;
import app.explore.TrendingVolleyErrorListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

public class MyTrendingFragment extends Fragment {

    public TextView noDataView;
    public NestedScrollView  scrollView;
    /**
     * Backs the vertical feed adapter. museReceiver casts every element to ExploreAllData, so
     * anything put in this list has to be of that type.
     */
    public ArrayList exploreList;

    /**
     * trendingList's non-null check gates TrendingRefreshReceiver, which clears it; bloggersList
     * backs bloggersAdapter in the first horizontal list.
     */
    public ArrayList trendingList,bloggersList;
    public ArrayList<UserBeanNewUser> newUsers;
    public RecyclerView trendingRecyclerView, bloggersRecyclerView, newUsersRecyclerView;
    /**
     * trendingPage starts at 1, grows by one each time the scroll view reaches its bottom, and is
     * set back to 1 by swipe refresh and by the refresh receiver. The other three fields are
     * rewritten on every scroll of the feed list.
     */
    public int trendingPage=1,trendingVisibleCount,trendingTotalCount, trendingFirstVisible ;
    /**
     * This cache and trendingUsersCache are emptied together when a "TAG_REFRESH_4" broadcast
     * arrives.
     */
    public ArrayList trendingItemsCache = new ArrayList();


    public ArrayList trendingUsersCache = new ArrayList();
    public CustomSwipeToRefresh swipeRefreshLayout;
    public SpeedyLinearLayoutManager trendingLayoutManager = null;

    public int bloggersPage=1,bloggersVisibleCount,bloggersTotalCount, bloggersFirstVisible ;
    /**
     * While bloggersLoading is true no further page of bloggers is asked for; once
     * bloggersExhausted is true, scroll paging of that list stops for good.
     */
    public boolean bloggersLoading = false,bloggersExhausted = false;

    public BroadcastReceiver museReceiver;

    public NewMyTrendingFiveAdapter trendingAdapter ;
    public TrendingBlogerTravler bloggersAdapter;
    public NewUserListAdapter newUsersAdapter;

    public int newUsersPageNumber=1,newUsersVisibleCount,newUsersTotalCount,newUsersFirstVisible;
    /**
     * newUsersLoading is shared by the new-users scroll paging and the view-more header callback,
     * so while it is true neither of them sends a request.
     */
    public boolean newUsersLoading = false,viewMoreLoading = false;

    public TrendingRefreshReceiver trendingRefreshReceiver;

    /**
     * Page counter for the view-more header only. It uses the same endpoint path as loadNewUsers
     * but is kept apart from newUsersPageNumber.
     */
    public int viewMorePage=1;
    public boolean newUsersExhausted = false;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created and registered here for "TAG_REFRESH_1" and unregistered in onDestroy.
        // It copies the likes count from a broadcast MuseModel onto the first muse item in
        // exploreList with the same id.
        museReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // Broadcasts without a "museModel" extra are ignored.
                if(intent.hasExtra("museModel")){

                    try {
                        // Nothing is parsed until the feed holds at least one item.
                        if(exploreList!=null && exploreList.size()>0){
                            MuseModel museModel = new Gson().fromJson(intent.getStringExtra("museModel"),MuseModel.class);
                            for (int k=0;k<exploreList.size();k++){
                                // Items with a null object_type are skipped, since contains would
                                // fail on them.
                                if(((ExploreAllData) exploreList.get(k)).getObject_type()!=null){
                                    if(((ExploreAllData) exploreList.get(k)).getObject_type().contains("muse")){
                                        // The loop breaks after the first id match. For example,
                                        // if positions 2 and 5 both hold the muse with the
                                        // broadcast id, only position 2 gets the new likes count.
                                        if(museModel.getId().equals(((ExploreAllData) exploreList.get(k)).getMuseAllData().getId())){
                                            ((ExploreAllData) exploreList.get(k)).getMuseAllData().setLikes_count(museModel.getLikes_count());
                                            trendingAdapter.notifyDataSetChanged();
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    } catch(JsonSyntaxException e) {
                        // Only malformed JSON is caught here, and then no item is changed.
                        e.printStackTrace();
                    }

                }

            }
        };
        try {
            // If either registration throws, the error is logged and the fragment runs without
            // those broadcast updates.
            trendingRefreshReceiver = new TrendingRefreshReceiver();
            // RECEIVER_NOT_EXPORTED keeps out "TAG_REFRESH_1" broadcasts from other apps.
            ContextCompat.registerReceiver(getActivity(), museReceiver, new IntentFilter("TAG_REFRESH_1"), ContextCompat.RECEIVER_NOT_EXPORTED);
            // This one goes through LocalBroadcastManager, so only broadcasts sent within this
            // app's process reach it.
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(trendingRefreshReceiver, new IntentFilter("TAG_REFRESH_4"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        // The player is held in a static field of MyTrendingFiveAdapter, so it is released
        // whenever this fragment pauses. The null check skips the call when the field was never
        // set.
        if (MyTrendingFiveAdapter.exoPlayerRecyclerView != null) {
            MyTrendingFiveAdapter.exoPlayerRecyclerView.releasePlayer();
        }
        super.onPause();
    }

    @Override
    public void onDetach() {
        // Same release as in onPause, for the path where the fragment is detached.
        if (MyTrendingFiveAdapter.exoPlayerRecyclerView != null) {
            MyTrendingFiveAdapter.exoPlayerRecyclerView.releasePlayer();
        }
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trending, container, false);

        noDataView = view.findViewById(R.id.noDataTv);
        scrollView = view.findViewById(R.id.mScrollView);
        // All four lists are created fresh each time the view is built, before the adapters that
        // take them are constructed.
        exploreList = new ArrayList<>();
        trendingList = new ArrayList<>();
        bloggersList = new ArrayList<>();
        newUsers = new ArrayList<>();

        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        trendingRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerViewTending);


        // Kept in a field because the feed's scroll listener reads its child count, item count and
        // first visible position.
        trendingLayoutManager = new SpeedyLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false);
        trendingRecyclerView.setLayoutManager(trendingLayoutManager);

        trendingAdapter = new NewMyTrendingFiveAdapter(getActivity(), exploreList, Glide.with(this).setDefaultRequestOptions(new RequestOptions()), false, false, new ViewMoreHeaderListener(), new NewMyTrendingFiveAdapter.ViewMoreHeaderDataNew() {
            @Override
            public void onViewMoreHeaderDataNew() {

                // A view-more request goes out only when no new-users or view-more load is pending
                // and the adapter already holds more than five memory users. For example, with six
                // users it fires; with five it does nothing.
                if (!newUsersLoading && !viewMoreLoading && trendingAdapter.getListTrendingMemoryUser().size() > 5) {
                    newUsersLoading = true;
                    // The counter is raised before the request, so the first call with
                    // viewMorePage at 1 asks for page 2.
                    viewMorePage = viewMorePage+1;
                    TrendingFeedGetRequest request = new TrendingFeedGetRequest(UrlAndExtraHelper.pageUrl("https://www.travelfeed.example/api/user/new-users/",
                            viewMorePage), new TrendingUsersResponseListener(MyTrendingFragment.this), new TrendingVolleyErrorListener(MyTrendingFragment.this));
                    // Each attempt may take up to 30 seconds before Volley times out; the retry
                    // count and backoff are Volley's defaults.
                    request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    MyApplication.mRequestQue.add(request);
                }


            }
        });
        trendingRecyclerView.setAdapter(trendingAdapter);

        // The first feed page is requested as soon as the view exists, before any scrolling.
        loadTrendingData(trendingPage);

        trendingRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                trendingVisibleCount = trendingLayoutManager.getChildCount();
                trendingTotalCount = trendingLayoutManager.getItemCount();
                trendingFirstVisible = trendingLayoutManager.findFirstVisibleItemPosition();
                // The top of the first child on screen decides whether pull-to-refresh may start.
                // When the list is empty the value is 0, so refresh stays enabled.
                int topRowVerticalPosition =( recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                // A negative top means the first row is partly scrolled off, and refresh is then
                // disabled so a downward drag scrolls the list instead.
                swipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }
        });



        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Paging of the feed follows the outer NestedScrollView, not the RecyclerView. The
                // last child's bottom is compared with the bottom edge of the visible area.
                View view = scrollView.getChildAt(scrollView.getChildCount() - 1);
                int diff = (view.getBottom() - (scrollView.getHeight() + scrollView.getScrollY()));

                // The next page loads only at exactly zero. For example, a child bottom of 2400
                // with a height of 1600 and scrollY of 800 gives 0 and loads the next page; 1
                // pixel short gives 1 and loads nothing.
                if (diff == 0) {
                    // your pagination code
                    trendingPage = trendingPage + 1;
                    loadTrendingData(trendingPage);

                }
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Refresh scrolls the feed to the top, shows the spinner, and restarts paging from
                // page 1 with the same request used for paging.
                trendingRecyclerView.smoothScrollToPosition(0);
                swipeRefreshLayout.setRefreshing(true);
                trendingPage = 1;
                loadTrendingData(trendingPage);

            }
        });

        //New Trending Memory User
        bloggersRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView1);

        bloggersAdapter = new TrendingBlogerTravler(getActivity(), bloggersList,  Glide.with(this).setDefaultRequestOptions(new RequestOptions()));
        // Up to 10 off-screen item views are kept before recycling, so short scrolls back and
        // forth in this horizontal list reuse them.
        bloggersRecyclerView.setItemViewCacheSize(10);
        bloggersRecyclerView.setDrawingCacheEnabled(true);
        bloggersRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        final  SpeedyLinearLayoutManager bloggersLayoutManager=new SpeedyLinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL, false);

        bloggersRecyclerView.setLayoutManager(bloggersLayoutManager);
        bloggersRecyclerView.setAdapter(bloggersAdapter);

        loadNewTrendingMemory(bloggersPage);

        bloggersRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                bloggersVisibleCount=bloggersLayoutManager.getChildCount();
                bloggersTotalCount=bloggersLayoutManager.getItemCount();
                bloggersFirstVisible=bloggersLayoutManager.findFirstVisibleItemPosition();

                if( !bloggersLoading && !bloggersExhausted)
                {
                    // A page is requested once the last item is on screen and the list has at
                    // least five items. For example, with 3 visible, first visible 2 and 5 in
                    // total, 3 + 2 >= 5 loads the next page; with 4 items in total it never pages.
                    if ((bloggersVisibleCount + bloggersFirstVisible) >= bloggersTotalCount && bloggersFirstVisible>= 0 && bloggersTotalCount >= 5) {
                        // The flag is set before the request is queued, so further scroll events
                        // do not queue duplicates of this page.
                        bloggersLoading=true;
                        bloggersPage =bloggersPage+1;
                        loadNewTrendingMemory(bloggersPage);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });//bloggersRecyclerView ends



        newUsersRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        newUsersAdapter = new NewUserListAdapter(newUsers, getActivity());
        newUsersRecyclerView.setItemViewCacheSize(10);
        newUsersRecyclerView.setDrawingCacheEnabled(true);
        newUsersRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        final  SpeedyLinearLayoutManager newUsersLayoutManager=new SpeedyLinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL, false);

        newUsersRecyclerView.setLayoutManager(newUsersLayoutManager);
        newUsersRecyclerView.setAdapter(newUsersAdapter);

        // The first page of new users is requested right after its adapter is attached.
        loadNewUsers(newUsersPageNumber);

        newUsersRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                newUsersVisibleCount=newUsersLayoutManager.getChildCount();
                newUsersTotalCount=newUsersLayoutManager.getItemCount();
                newUsersFirstVisible=newUsersLayoutManager.findFirstVisibleItemPosition();

                if( !newUsersLoading && !newUsersExhausted)
                {
                    // Same end-of-list rule as the bloggers list, applied to the new-users
                    // counters.
                    if ((newUsersVisibleCount + newUsersFirstVisible) >= newUsersTotalCount && newUsersFirstVisible>= 0 && newUsersTotalCount >= 5) {
                        newUsersLoading=true;
                        newUsersPageNumber =newUsersPageNumber+1;
                        loadNewUsers(newUsersPageNumber);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });


        return view;

    }

    /**
     * Queues the page given by the argument, with responses and errors routed to listener objects
     * that hold this fragment. The loading and exhausted flags are not changed here.
     */
    public final void loadNewTrendingMemory(int bloggersPage) {
        TrendingFeedRequest request;
        request = new TrendingFeedRequest(UrlAndExtraHelper.pageUrl("https://www.travelfeed.example/api/user/new-trending-memory/",
                bloggersPage), new TrendingFeedResponseListener(this), new TrendingFeedErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(request);
    }

    /**
     * Same shape as loadNewTrendingMemory, but for the new-users list; the argument is the page to
     * fetch.
     */
    public final void loadNewUsers(int bloggersPage) {
        UserListRequest request;
        request = new UserListRequest(UrlAndExtraHelper.pageUrl("https://www.travelfeed.example/api/user/new-users/",
                bloggersPage), new UserListResponseListener(this), new UserListErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(request);
    }


    /**
     * Checks the connection and shows a progress dialog, then queues the feed page. The page is
     * also handed to TrendingResponseListener along with this fragment.
     */
    public final void loadTrendingData(int trendingPage) {
        MyUtils.checkConnection(getActivity());
        MyUtils.showProgressDialog(getActivity(), false);

        RefreshFeedRequest request = null;
        request = new RefreshFeedRequest(UrlAndExtraHelper.pageUrl("https://www.travelfeed.example/api/user/trending-data-v3/",
                trendingPage), new TrendingResponseListener(this,trendingPage), new RefreshErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(request);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {

            // Each receiver is removed through the same mechanism that registered it. The try
            // block logs the exception thrown when a receiver was never registered or
            // getActivity() returns null, so onDestroy still finishes.
            getActivity().unregisterReceiver(museReceiver);
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(trendingRefreshReceiver);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // Reports a screen view to Firebase Analytics on each resume; a failure there is only
            // logged.
            MyUtils.FirebaseAnalyticsScreenView(FirebaseAnalytics.getInstance(getActivity()),"MyTrendingsScreen","MyTrendingFragment");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * This sheet pages with its own counter, starting at 1, and leaves the trending feed counter
     * alone.
     */
    public void showBottonSheetPing(final Context act, String id, String type) {
        // creating bottom sheet dialog of likes list
        View sheetView = LayoutInflater.from(act).inflate(R.layout.trip_memory_likes_layout, null);
        // The sheet is forced open fully expanded and shown before its list is filled, so the
        // progress bar is visible while page 1 loads.
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(act, R.style.BottomSheetDialogThemeTrip);
        mBottomSheetDialog.setContentView(sheetView);

        FrameLayout bottomSheet = (FrameLayout) mBottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior mBehavior = BottomSheetBehavior.from(bottomSheet);
        mBehavior.setSkipCollapsed(false);
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        mBottomSheetDialog.show();

        RecyclerView recyclerView = sheetView.findViewById(R.id.recyclerView);
        ProgressBar progressBar = sheetView.findViewById(R.id.progressBar);
        TextView noDataView = sheetView.findViewById(R.id.noDataTv);

        ArrayList<UserBean> userBeanList = new ArrayList<>();
        UserLikesListAdapter adapter = new UserLikesListAdapter(userBeanList, act);
        // userBeanList is shared between the adapter and every loadLikes call for this sheet, so
        // each page is appended to the same list.
        RecyclerViewHelper.setupRecyclerView(act, RecyclerView.VERTICAL, true, recyclerView, adapter);

        // Page 1 is always requested when the sheet opens.
        loadLikes(act, id, progressBar, userBeanList, noDataView, 1, adapter, type);

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // The sheet's page, and the list size when it was asked for: a further page is asked
            // for only after the list has grown.
            private int likesPage = 1, requestedAtSize = 0;

            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {

                // A further page is asked for only when the last row is on screen and the list
                // size differs from the size at the last request. While page 1 is pending both
                // sizes are 0, so nothing is sent. If page 1 brings 20 users, reaching the end
                // records 20 and asks for page 2; if that page adds none, the size stays 20 and
                // paging stops.
                if (MyUtils.isLastItemDisplaying(recyclerView) && userBeanList.size() != requestedAtSize) {
                    requestedAtSize = userBeanList.size();
                    likesPage = likesPage + 1;
                    loadLikes(act, id, progressBar, userBeanList, noDataView, likesPage, adapter, type);
                }

                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    /**
     * Fetches one page of users who liked the given item and appends them to userBeanList.
     * Toggling progressBar and noDataView is the only UI work done here besides notifying the
     * adapter.
     */
    public static void loadLikes(Context act, String id, ProgressBar progressBar, List<UserBean> userBeanList, TextView noDataView, int trendingPage, UserLikesListAdapter adapter, String type) {
        MyUtils.checkConnection(act);
        progressBar.setVisibility(View.VISIBLE);
        String url = "";
        // The type is matched ignoring case against four values to choose the endpoint. For
        // example, "MUSE" selects the muse likes path.
        if (type.equalsIgnoreCase("ping"))
            url = "https://www.travelfeed.example/api/user/get-ping-likes";
        else if (type.equalsIgnoreCase("muse"))
            url = "https://www.travelfeed.example/api/muse/get-muse-likes";
        else if (type.equalsIgnoreCase("hangout"))
            url = "https://www.travelfeed.example/api/hangout/get-hangout-likes";
        else if (type.equalsIgnoreCase("hangout_memory"))
            url = "https://www.travelfeed.example/api/hangout/memory/get-hangoutmemory-likes";

        // The id and page are appended as a path segment and a page query parameter.
        Request<String> request = new StringRequest(Request.Method.GET,
                url + "/" + id + "?page=" + trendingPage,

                response -> {
                    // The progress bar is hidden first, so it goes away even if parsing fails.
                    progressBar.setVisibility(View.GONE);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Only responses with "return": true are used, and the users are read from
                        // data.data. A parse error is logged. Any entries appended before it stay
                        // in the list, and the adapter is notified of them.
                        if (jsonObject.getBoolean("return")) {
                            JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("data");
                            // An empty data array adds nothing. The no-data view then shows only
                            // if no earlier page added users, so users already listed stay
                            // visible.
                            if (jsonArray.length() != 0) {
                                noDataView.setVisibility(View.GONE);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject pingLikesObj = jsonArray.getJSONObject(i);

                                    // Entries with no "user" key or a null user are skipped
                                    // without counting against the page.
                                    if (pingLikesObj.has("user") && !pingLikesObj.isNull("user")) {
                                        JSONObject userObj = pingLikesObj.getJSONObject("user");

                                        UserBean userBean = new UserBean();
                                        userBean.setId(userObj.getString("id"));
                                        userBean.setName(userObj.getString("name"));
                                        userBean.setProfile_pic(userObj.getString("profile_pic"));

                                        userBeanList.add(userBean);
                                    }
                                }
                                adapter.notifyDataSetChanged();
                                // The no-data view returns if every entry on the page lacked a
                                // user and the list is still empty.
                                if (userBeanList.size() == 0) {
                                    noDataView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (userBeanList.size() != 0) {
                                    noDataView.setVisibility(View.GONE);
                                } else
                                    noDataView.setVisibility(View.VISIBLE);

                            }
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                        // After a parse failure the adapter is still notified, and the no-data
                        // view follows the list size.
                        adapter.notifyDataSetChanged();
                        noDataView.setVisibility(userBeanList.size() != 0 ? View.GONE : View.VISIBLE);
                    }
                },
                error -> {
                    // On a network error the list and the no-data view are left as they were.
                    MyUtils.showVolleyError(error, "MyTrendingFragment", act);
                    progressBar.setVisibility(View.GONE);
                }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> params = new HashMap<>();
                // puts the "Bearer " prefixed api token under "Authorization"
                StringBuilder builder = StringBuilderHelper.startWith("Bearer ");
                StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, params, "Authorization");
                return params;
            }
        };
        // The same 30-second timeout with Volley's default retries as the fragment's own requests.
        request.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(request);
    }

    /**
     * Static form that only checks the connection and queues a profile check request. Both its
     * response and error handlers are built with the given fragment. It takes no page number,
     * unlike the instance method of the same name.
     */
    public static void loadTrendingData(MyTrendingFragment fragment) {

        MyUtils.checkConnection(fragment.getActivity());
        TrendingProfileCheckRequest request;
        request = new TrendingProfileCheckRequest(new TrendingProfileCheckResponse(fragment), new TrendingErrorListener2(fragment));
        request.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(request);

    }

    /**
     * Registered through LocalBroadcastManager for "TAG_REFRESH_4" in onActivityCreated.
     */
    public class TrendingRefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Does nothing until onCreateView has created trendingList.
            if (trendingList != null) {
                // Both caches and trendingList are cleared before the new request is sent.
                // exploreList, which the feed adapter shows, is not touched here.
                trendingItemsCache.clear();
                trendingUsersCache.clear();
                trendingList.clear();


                // The page is reset to 1 so that later bottom-of-scroll paging continues from 2.
                // The request URL here is built by plain concatenation with the page number.
                trendingPage = 1;
                MyUtils.checkConnection(getActivity());
                TrendingDetailGetRequest request;
                request = new TrendingDetailGetRequest("https://www.travelfeed.example/api/user/trending-data/" + trendingPage,
                        new TrendingResponse(MyTrendingFragment.this), new TrendingErrorListener(MyTrendingFragment.this));
                request.setRetryPolicy(new DefaultRetryPolicy(
                        30000,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                MyApplication.mRequestQue.add(request);

            }
        }
    }

}
