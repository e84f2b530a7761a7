/*
 * Shows the explore screen: a vertical list of mixed items backed by exploreList through
 * MyExploreFiveAdapter, and a horizontal row of suggested users with a dot indicator. onCreateView
 * builds the views, enqueues the first country block page, the first explore page and the
 * suggestion request on the shared Volley queue, and wires paging and pull-to-refresh. The
 * listener and error classes keep a reference to this fragment and read or write its public
 * fields, so those fields are state shared with them. A broadcast receiver patches like counts of
 * listed muses, and the shared video player is released on pause, detach and destroy.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fenlazo.dralevio.Activity.AllCountryActivity;
import com.fenlazo.dralevio.Activity.FolowesTab.AllFollowSuggetionActivity;
import com.fenlazo.dralevio.Adapter.SuggestFollowerAdapter;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.ExploreAllData;
import com.fenlazo.dralevio.Model.MuseModel;
import com.fenlazo.dralevio.Model.TrendingMemoryPojo;
import com.fenlazo.dralevio.MyAdapter.MyExploreFiveAdapter;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.CustomSwipeToRefresh;
import com.fenlazo.dralevio.Utils.ExoPlayerRecyclerView;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import app.explore.SuggestionResponse;
import app.explore.ExploreErrorListener;
import app.explore.SuggestionUsersRequest;

import listeners.ExploreAdapterListener;

public class NewMyExploreFragment extends Fragment {
    /**
     * Made visible by ExploreErrorHandler when a request fails while exploreList is still empty.
     */
    public TextView noDataText;
    public LinearLayoutManager layoutManager;
    /**
     * Both flags are written by CountryBlockListener: isLoading is cleared on each response and
     * reachedEnd is set once the country blocks run out.
     */
    public boolean isLoading = false, reachedEnd = false;
    public ProgressBar progressBar;
    /**
     * Item count at which the next explore page was last scheduled, so repeated scroll events at
     * the same bottom schedule only one load.
     */
    public int lastLoadedPosition;
    /**
     * currentPage drives the explore feed and is raised by scrolling and reset to 1 by refresh;
     * countryPage is passed to loadCountryBlocks once, in onCreateView.
     */
    public int currentPage = 1, countryPage = 1;
    public ArrayList suggestFollowers;
    /**
     * Handed to MyExploreFiveAdapter and read by the muse receiver and ExploreErrorHandler.
     */
    public ArrayList<ExploreAllData> exploreList;
    public CustomSwipeToRefresh swipeRefresh;
    public RecyclerView suggestRecycler, exploreRecycler;
    public SuggestFollowerAdapter suggestAdapter;
    public MyExploreFiveAdapter exploreAdapter;
    public ScrollingPagerIndicator pagerIndicator;
    public ImageView globeImage;
    public TextView viewAllText;
    public BroadcastReceiver museReceiver;
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Updates the like count of a muse in the list when it changes elsewhere.
        museReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Broadcasts without a museModel extra are ignored.
                if (intent.hasExtra("museModel")) {
                    try {

                        // With nothing listed there is nothing to match, so the JSON is not
                        // parsed.
                        if (exploreList != null && exploreList.size() > 0) {
                            Gson gson = new Gson();
                            MuseModel model = gson.fromJson(intent.getStringExtra("museModel"), MuseModel.class);

                            // The labelled block lets the match end both the loop and the search,
                            // so only the first muse with the same id is updated.
                            outer: {
                                for (int j = 0; j < exploreList.size(); j++) {
                                    // Only items whose object_type contains "muse" have their muse
                                    // data compared.
                                    if (exploreList.get(j).getObject_type() != null &&
                                            exploreList.get(j).getObject_type().contains("muse"))
                                        if (model.getId().equals(exploreList.get(j).getMuseAllData().getId())) {
                                            exploreList.get(j)
                                                    .getMuseAllData()
                                                    .setLikes_count(model.getLikes_count());
                                            // The whole list is rebound, not just the changed row.
                                            exploreAdapter.notifyDataSetChanged();
                                            break outer;
                                        }
                                }
                            }
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // Registered once here, paired with the unregister in onDestroy. RECEIVER_NOT_EXPORTED
        // keeps out broadcasts from other apps.
        ContextCompat.registerReceiver(getActivity(), museReceiver,
                new IntentFilter("TAG_REFRESH_1"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View v = inflater.inflate(R.layout.my_explore_fragment_layout, container, false);
        suggestFollowers = new ArrayList<>();
        ArrayList<TrendingMemoryPojo> list = new ArrayList<>();
        exploreList = new ArrayList<>();

        globeImage = v.findViewById(R.id.globe);
        viewAllText = v.findViewById(R.id.view_all);
        exploreRecycler = v.findViewById(R.id.recyclerViewexplore);
        noDataText = v.findViewById(R.id.noDataTv);
        swipeRefresh = v.findViewById(R.id.swipeRefreshLayout);
        suggestRecycler = v.findViewById(R.id.suggest_recycler);
        pagerIndicator = v.findViewById(R.id.indicatorEventShow);
        progressBar = v.findViewById(R.id.progress_bar);
        RelativeLayout viewlayout = v.findViewById(R.id.viewlayout);

        layoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        exploreRecycler.setLayoutManager(layoutManager);
        // The adapter holds exploreList itself, and Glide.with(this) ties image loads to this
        // fragment's lifecycle.
        exploreAdapter = new MyExploreFiveAdapter(getActivity(), exploreList, Glide.with(this).setDefaultRequestOptions(new RequestOptions()),
                true, new ExploreAdapterListener(NewMyExploreFragment.this));
        exploreRecycler.setAdapter(exploreAdapter);

        // Both loads are asynchronous, so their responses can arrive in either order.
        loadCountryBlocks(countryPage);
        loadExploreData(currentPage);

        /**
         *  used for load the user from which current user can follow.
         */
        MyUtils.checkConnection(getActivity());
        SuggestionUsersRequest request = new SuggestionUsersRequest(new SuggestionResponse(NewMyExploreFragment.this),new ExploreErrorListener(NewMyExploreFragment.this));
        // Waits 30 seconds per attempt, with Volley's default retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(30000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MyApplication.mRequestQue.add(request);

        LinearLayoutManager llm = new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false);
        suggestRecycler.setLayoutManager(llm);
        suggestAdapter = new SuggestFollowerAdapter(getActivity(),suggestFollowers);
        suggestRecycler.setAdapter(suggestAdapter);


        pagerIndicator.attachToRecyclerView(suggestRecycler,0);
        // Uses the list's current size, which is zero here because the list was just created.
        pagerIndicator.setDotCount(suggestFollowers.size());
        pagerIndicator.setDotColor(Color.parseColor("#B6B6B6"));
        pagerIndicator.setSelectedDotColor(Color.parseColor("#F6007B"));
        // At most five dots are shown at once, however many suggestions there are.
        pagerIndicator.setVisibleDotCount(5);


        /**
         *  Open all follow activity.
         */
        viewAllText.setOnClickListener(view -> startActivity(new Intent(getContext(), AllFollowSuggetionActivity.class)));

        /**
         *  open all country activity.
         */
        globeImage.setOnClickListener(view -> startActivity(new Intent(getContext(), AllCountryActivity.class)));


        /*
         *  apply the scrollListener.
         */
        exploreRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                // An empty list counts as being at the top, which keeps refresh enabled.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ?
                        0 : recyclerView.getChildAt(0).getTop();
                // Pull-to-refresh is enabled only while the first laid-out row's top edge is not
                // above the list, so scrolling up inside the list does not start a refresh.
                swipeRefresh.setEnabled(topRowVerticalPosition >= 0);

                // With 7 as the first visible position and 3 visible rows out of 10 items, 7 + 3
                // equals 10, so a load is scheduled and lastLoadedPosition becomes 10. Later
                // scroll events at that bottom are skipped until the item count changes.
                if (firstVisibleItem + visibleItemCount == totalItemCount
                        && lastLoadedPosition != firstVisibleItem + visibleItemCount){
                    lastLoadedPosition = firstVisibleItem + visibleItemCount;

                    // A no-argument Handler posts to the looper of the current thread, which is
                    // the main thread during a scroll callback.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // currentPage is incremented when the delayed task runs, not when it
                            // is scheduled.
                            loadExploreData(++currentPage);
                        }
                    }, 2000);
                }

            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        /*
         *  Apply the swipe refresh.
         */
        swipeRefresh.setOnRefreshListener(() -> {
                // Refresh restarts the explore feed at page 1; the country blocks are not
                // reloaded.
                currentPage = 1;
                // The spinner is set by hand so it also shows when refresh is triggered in code;
                // ExploreErrorHandler turns it off on failure.
                swipeRefresh.setRefreshing(true);
                loadExploreData(currentPage);
        });

        return v;
    }

    /**
     * Enqueues one explore page. The page number goes into the URL path and is also given to the
     * response listener.
     */
    public final void loadExploreData(int page){

        MyUtils.checkConnection(getActivity());
        MyApplication.sharedPreferences.getKey("apiToken");
        ExploreDataRequest request = new ExploreDataRequest("https://www.travelfeed.example/api/user/explore-data-v3/" + page,
                new ExploreFeedResponseListener(NewMyExploreFragment.this,page), new ExploreErrorHandler(NewMyExploreFragment.this));
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(request);
    }

    public final void loadCountryBlocks(int page){

        // Country blocks take the page as a query parameter, unlike the explore feed's path
        // segment.
        CountryBlockRequest request = new CountryBlockRequest("https://www.travelfeed.example/api/user/get-block-of-country?page="+page,new CountryBlockListener(NewMyExploreFragment.this),
                new VolleyErrorHandler(NewMyExploreFragment.this));
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(request);

    }

    @Override
    public void onDestroy() {
        try {
            // Undoes the registration made in onActivityCreated; the catch covers an unregister
            // that throws, such as when the receiver is not registered.
            getActivity().unregisterReceiver(museReceiver);
        } catch (Exception e){
            e.printStackTrace();
        }
        try {
            // The player is a static field on the adapter class, so one reference is shared by
            // every adapter instance.
            ExoPlayerRecyclerView exoPlayerRecyclerView = MyExploreFiveAdapter.exoPlayerRecyclerView;
            if (exoPlayerRecyclerView!=null){
                exoPlayerRecyclerView.releasePlayer();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        // super.onDestroy runs after cleanup, even if either try fails.
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        ExoPlayerRecyclerView exoPlayerRecyclerView = MyExploreFiveAdapter.exoPlayerRecyclerView;
        // The player is also released here, because detaching can follow without another pause.
        if (exoPlayerRecyclerView!=null)
            exoPlayerRecyclerView.releasePlayer();
        super.onDetach();
    }

    @Override
    public void onPause() {
        ExoPlayerRecyclerView exoPlayerRecyclerView = MyExploreFiveAdapter.exoPlayerRecyclerView;
        // Leaving the screen stops video playback by releasing the player.
        if (exoPlayerRecyclerView!=null)
            exoPlayerRecyclerView.releasePlayer();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        try{
            // A screen view is logged on every resume; a failure to log does not stop the
            // fragment.
            MyUtils.FirebaseAnalyticsScreenView(FirebaseAnalytics.getInstance(getActivity()), "NewMyExploreScreen", "NewMyExploreFragment");
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
