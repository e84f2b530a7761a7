/*
 * Screen with four independently paged lists: horizontal rows of new users, trending memories and
 * bloggers, and a vertical trending feed. Each list has its own adapter, backing list, page
 * counter and loading and ended flags. onCreateView builds each list, loads page 1 and adds a
 * scroll listener that requests the next page near the end. Each loader queues an authenticated
 * Volley GET whose listeners are separate classes holding this fragment. For the new-user and
 * blogger lists, those listeners append to the public lists, refresh the adapters and update the
 * flags.
 */
package com.fenlazo.dralevio.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RetryPolicy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.NewTrendingMemoryListAdapter;
import com.fenlazo.dralevio.Adapter.NewUserListAdapter;
import com.fenlazo.dralevio.Fragment.bloggerFragments.NewFamousBloggerAdapter;
import com.fenlazo.dralevio.Model.TrendingMemoryPojo;
import com.fenlazo.dralevio.Model.UserBeanNewUser;
import com.fenlazo.dralevio.MyAdapter.MyTrendingFiveAdapter;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.fenlazo.dralevio.Utils.SpeedyLinearLayoutManager;

import java.util.ArrayList;

public class NewTrendingMainFragment extends Fragment {

    public NewUserListAdapter newUserAdapter;
    public RecyclerView newUserRecyclerView;
    public ArrayList<UserBeanNewUser> newUsers;
    public int newUserPage =1;
    /**
     * loading blocks a second request while one is in flight; ended stops paging once the response
     * listener sees an empty page or a false return flag.
     */
    public boolean newUserLoading = false,newUserEnded = false;
    /**
     * Scroll snapshot fields, overwritten on every onScrolled call and read only by the pagination
     * check.
     */
    public int userChildCount, userItemCount, userFirstVisible;

    public NewTrendingMemoryListAdapter memoryAdapter;
    public RecyclerView memoryRecyclerView;
    public ArrayList<TrendingMemoryPojo> memories;
    public int memoryPage =1;
    public boolean memoryLoading = false,memoryEnded = false;
    public int memoryChildCount, memoryItemCount, memoryFirstVisible;


    public NewFamousBloggerAdapter bloggerAdapter;
    public RecyclerView bloggerRecyclerView;
    /**
     * Raw list that FamousBloggerResponseListener fills with FamousBloggerModel objects;
     * bloggerAdapter shows it.
     */
    public ArrayList bloggers;
    public int bloggerPage = 1;
    public boolean bloggerLoading = false,bloggerEnded = false;
    public int bloggerChildCount, bloggerItemCount, bloggerFirstVisible;



    public MyTrendingFiveAdapter trendingAdapter;
    /**
     * Raw list backing trendingAdapter, also reachable from outside through getTrendingList.
     */
    public ArrayList trendingList;
    public RecyclerView trendingRecyclerView;
    public int trendingChildCount, trendingItemCount, trendingFirstVisible;
    /**
     * Same guard as the other lists: one page request at a time, none after the end.
     */
    public boolean trendingLoading = false,trendingEnded = false;
    public int trendingPage=1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because a fragment returns its view unattached and the container
        // adds it.
        View view=inflater.inflate(R.layout.fragment_new_trending_main, container, false);

        //NewUser
        newUserRecyclerView=(RecyclerView)view.findViewById(R.id.recyclerView0);
        newUsers = new ArrayList<>();
        // Each time the view is built, the list restarts from page 1 with a new empty list,
        // because the fields outlive the view.
        newUserPage = 1;
        newUserAdapter = new NewUserListAdapter(newUsers,getActivity());
        // Keeps up to ten off-screen rows bound so that short scrolls back do not rebind them.
        newUserRecyclerView.setItemViewCacheSize(10);
        newUserRecyclerView.setDrawingCacheEnabled(true);
        newUserRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // Horizontal, not reversed, so item 0 is at the start and paging runs toward the end.
        final LinearLayoutManager newUserLayoutManager = new SpeedyLinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        newUserRecyclerView.setLayoutManager(newUserLayoutManager);
        newUserRecyclerView.setAdapter(newUserAdapter);
        // Page 1 is requested directly without setting newUserLoading; the scroll check cannot
        // fire until at least five items exist.
        loadNewUsers(newUserPage);
        newUserRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                userChildCount = newUserLayoutManager.getChildCount();
                userItemCount = newUserLayoutManager.getItemCount();
                userFirstVisible = newUserLayoutManager.findFirstVisibleItemPosition();

                if (!(newUserLoading || newUserEnded)) {
                    // Fires when the last visible item reaches the end of the list. Example: 4
                    // visible, first visible at 6, 10 items gives 4 + 6 >= 10, so page 2 is
                    // loaded. A list with fewer than 5 items never pages. A first position of -1,
                    // meaning no item is laid out, is rejected.
                    if ((userChildCount + userFirstVisible) >= userItemCount && userFirstVisible >= 0 && userItemCount >= 5) {
                        // Set before the request so that further onScrolled calls in the same
                        // gesture do nothing until the response listener clears it.
                        newUserLoading = true;
                        // Incremented before loading so the request carries the next page number.
                        newUserPage++;
                        loadNewUsers(newUserPage);
                    }
                }
            }
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        //NewUserEnd

        //Memory
        memoryRecyclerView=(RecyclerView)view.findViewById(R.id.recyclerView1);
        memories = new ArrayList<>();
        memoryPage = 1;
        memoryAdapter = new NewTrendingMemoryListAdapter(memories,getActivity());
        memoryRecyclerView.setItemViewCacheSize(10);
        memoryRecyclerView.setDrawingCacheEnabled(true);
        memoryRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        final LinearLayoutManager memoryLayoutManager = new SpeedyLinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        memoryRecyclerView.setLayoutManager(memoryLayoutManager);
        memoryRecyclerView.setAdapter(memoryAdapter);
        loadTrendingMemories(memoryPage);
        memoryRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                memoryChildCount = memoryLayoutManager.getChildCount();
                memoryItemCount = memoryLayoutManager.getItemCount();
                memoryFirstVisible = memoryLayoutManager.findFirstVisibleItemPosition();

                if (!(memoryLoading || memoryEnded)) {
                    // Same end-of-list rule as the new-user row, applied to memories.
                    if ((memoryChildCount + memoryFirstVisible) >= memoryItemCount && memoryFirstVisible >= 0 && memoryItemCount >= 5) {
                        memoryLoading = true;
                        memoryPage++;
                        loadTrendingMemories(memoryPage);
                    }
                }
            }
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        //MemoryEnd

        //Blogger
        bloggerRecyclerView=(RecyclerView)view.findViewById(R.id.recyclerView2);
        bloggers = new ArrayList<>();
        bloggerPage = 1;
        bloggerAdapter = new NewFamousBloggerAdapter(getActivity(), bloggers);
        bloggerRecyclerView.setItemViewCacheSize(10);
        bloggerRecyclerView.setDrawingCacheEnabled(true);
        bloggerRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        final LinearLayoutManager bloggerLayoutManager = new SpeedyLinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        bloggerRecyclerView.setLayoutManager(bloggerLayoutManager);
        bloggerRecyclerView.setAdapter(bloggerAdapter);
        loadFamousBloggers(bloggerPage);
        bloggerRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                bloggerChildCount = bloggerLayoutManager.getChildCount();
                bloggerItemCount = bloggerLayoutManager.getItemCount();
                bloggerFirstVisible = bloggerLayoutManager.findFirstVisibleItemPosition();

                if (!(bloggerLoading || bloggerEnded)) {
                    // Same end-of-list rule, applied to bloggers.
                    if ((bloggerChildCount + bloggerFirstVisible) >= bloggerItemCount && bloggerFirstVisible >= 0 && bloggerItemCount >= 5) {
                        bloggerLoading = true;
                        bloggerPage++;
                        loadFamousBloggers(bloggerPage);
                    }
                }
            }
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        //BloggerEnd

        //TrendingData
        trendingList = new ArrayList<>();
        trendingPage = 1;
        bloggers = new ArrayList<>();
        trendingRecyclerView = view.findViewById(R.id.recyclerViewTending);
        // The feed scrolls vertically, unlike the three horizontal rows above.
        final LinearLayoutManager trendingLayoutManager = new SpeedyLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        trendingRecyclerView.setLayoutManager(trendingLayoutManager);
        // Glide.with(this) ties image loading to this fragment's lifecycle; the empty listener
        // means header taps do nothing.
        trendingAdapter = new MyTrendingFiveAdapter(getActivity(), trendingList,
                Glide.with(this).setDefaultRequestOptions(new RequestOptions()),false,
                new EmptyViewMoreHeaderListener());
        trendingRecyclerView.setAdapter(trendingAdapter);
        loadTrendingData(trendingPage);
        trendingRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                trendingChildCount = trendingLayoutManager.getChildCount();
                trendingItemCount = trendingLayoutManager.getItemCount();
                trendingFirstVisible = trendingLayoutManager.findFirstVisibleItemPosition();

                if (!(trendingLoading || trendingEnded)) {
                    // Same end-of-list rule; page 1 of the feed is requested by loadTrendingData
                    // above.
                    if ((trendingChildCount + trendingFirstVisible) >= trendingItemCount && trendingFirstVisible >= 0 && trendingItemCount >= 5) {
                        trendingLoading = true;
                        trendingPage++;
                        loadTrendingData(trendingPage);
                    }
                }

            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });


        return view;
    }


    public final void loadTrendingMemories(int page) {

        // The memory page goes in a query parameter, while the other three loaders append the page
        // to the path.
        TrendingMemoryRequest request= new TrendingMemoryRequest("https://www.travelhub.example/api/user/trending-memory?page="+page
                ,new TrendingResponseListener2(this),new TravelerErrorListener(this));
        // With DefaultRetryPolicy, the first attempt waits 30 s; the single retry grows the
        // timeout by 30 s × 1 to 60 s before the error listener runs.
        int socketTimeout = 30000;//30 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                1,
                1f);
        request.setRetryPolicy(policy);
        MyApplication.mRequestQue.add(request);
    }

    public final void loadNewUsers(int page) {

        // Response and error both go to listeners holding this fragment, which update newUsers and
        // the paging flags.
        NewUserRequest request= new NewUserRequest("https://www.travelhub.example/api/user/new-users/"+page
                ,new NewUserResponseListener(this),new NewUserErrorListener(this));
        int socketTimeout = 30000;//30 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                1,
                1f);
        request.setRetryPolicy(policy);
        MyApplication.mRequestQue.add(request);
    }

    public final void loadFamousBloggers(int page) {

        // The blogger and feed loaders run the shared connection check first; the new-user and
        // memory loaders do not.
        MyUtils.checkConnection(getActivity());
        FamousBloggerRequest request= new FamousBloggerRequest("https://www.travelhub.example/api/blogger/list/"+page,
                new FamousBloggerResponseListener(this),new FamousBloggerErrorListener(this));
        int socketTimeout = 30000;//30 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                1,
                1f);
        request.setRetryPolicy(policy);
        MyApplication.mRequestQue.add(request);

    }

    public final void loadTrendingData(int page) {

        MyUtils.checkConnection(getActivity());
        TrendingDataRequest request= new TrendingDataRequest("https://www.travelhub.example/api/user/trending-data-v3/"+page
                ,new TrendingFeedListener(this,page),new TrendingDataErrorListener(this));
        int socketTimeout = 30000;//30 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                1,
                1f);
        request.setRetryPolicy(policy);
        MyApplication.mRequestQue.add(request);

    }


    @Override
    public void onResume() {
        super.onResume();

        try {
            // Wrapped so that any exception from analytics setup or logging is printed and does
            // not break onResume.
            MyUtils.FirebaseAnalyticsScreenView(
                    FirebaseAnalytics.getInstance(getActivity()),
                    "TravelerScreen",
                    "TravelerFragment"
                  );
        }catch (Exception e){e.printStackTrace();}



    }

    /**
     * Returns whatever list the latest onCreateView assigned, which is null before the first view
     * is built.
     */
    public static ArrayList getTrendingList(NewTrendingMainFragment fragment) {
        return fragment.trendingList;
    }

    /**
     * Like getTrendingList, this reflects the adapter from the most recent onCreateView.
     */
    public static MyTrendingFiveAdapter getTrendingAdapter(NewTrendingMainFragment fragment) {
        return fragment.trendingAdapter;
    }
}
