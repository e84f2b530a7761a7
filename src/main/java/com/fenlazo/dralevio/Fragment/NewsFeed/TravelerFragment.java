/*
 * Screen with famous travellers in a vertical list inside a NestedScrollView and new users in a
 * horizontal RecyclerView. Each list loads its first page in onCreateView. It gets later pages
 * from its own scroll listener: reaching the bottom of the scroll view loads the next page of
 * travellers, and reaching the end of the strip loads the next page of new users. Requests go to
 * the shared Volley queue in MyApplication, and listener classes write results back into this
 * fragment's public fields. For new users, loading stops a second request while one is in flight,
 * and endReached stops paging for good.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

import android.os.Bundle;
import android.support.v4.media.UrlAndExtraHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.explore.AuthenticatedStringRequest;
import explore.FamousTravellersErrorListener;
import explore.FamousTravellersResponseListener;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.NewUserListAdapter;
import com.fenlazo.dralevio.Adapter.TrandingTravllersAdapter;
import com.fenlazo.dralevio.Model.UserBeanNewUser;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.fenlazo.dralevio.Utils.SpeedyLinearLayoutManager;

import java.util.ArrayList;

/**
 * Hosts two lists: famous travellers in a vertical list and new users in a horizontal strip. Each
 * list pages with its own counter below, so paging one list leaves the page number of the other
 * one alone.
 */
public class TravelerFragment extends Fragment {
    /**
     * Same list instance given to travellersAdapter, so items added to it show after a notify.
     */
    public ArrayList travellerList;
    public TrandingTravllersAdapter travellersAdapter;
    public TextView noDataView;
    public SwipeRefreshLayout refreshLayout;
    public NestedScrollView nestedScrollView;
    public ProgressBar progressBar;
    /**
     * Page of famous travellers; it rises by one each time the scroll view reaches its bottom.
     */
    public int page=1;
    public int newUsersPage=1;
    public RecyclerView newUsersRecycler;
    public NewUserListAdapter newUserAdapter;
    public ArrayList<UserBeanNewUser> newUsers;
    /**
     * Snapshot of the new-users layout manager, written on each scroll event and read straight
     * after.
     */
    public int visibleItemCount, totalItemCount, firstVisibleItem;
    /**
     * loading is set before each paged new-users request and cleared in NewUsersResponseListener;
     * endReached is set only in that listener.
     */
    public boolean loading = false,endReached=false;

    public TravelerFragment() {
        // Required empty public constructor
    }

    /**
     * Static, so the fragment is passed in; it checks the connection, then queues a request for
     * the given page of the famous-travellers endpoint.
     */
    public static void loadFamousTravellers(TravelerFragment travelerFragment, int page) {
        MyUtils.checkConnection(travelerFragment.getActivity());
        AuthenticatedStringRequest json = new AuthenticatedStringRequest(UrlAndExtraHelper.pageUrl("https://www.travelhub.example/api/user/get-famous-traveller?page=", page),
                new FamousTravellersResponseListener(travelerFragment), new FamousTravellersErrorListener(travelerFragment));
        // First timeout of 30000 ms, with Volley's default retry count and backoff multiplier.
        json.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(json);
    }

    /**
     * Queues one page of new users; the page number is added to the URL by pageUrl.
     */
    public final void loadNewUsers(int page) {
        Request request = new NewUsersRequest(
                    UrlAndExtraHelper.pageUrl("https://www.travelhub.example/api/user/new-users/", page),
                     new NewUsersResponseListener(this), new NewUsersErrorListener(this));

        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(request);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_traveler, container, false);
        travellerList=new ArrayList();
        // recyclerView1 holds the travellers, and recyclerView is used further down for the new
        // users.
        RecyclerView recyclerView=view.findViewById(R.id.recyclerView1);
        noDataView=view.findViewById(R.id.noDataTv);
        refreshLayout=view.findViewById(R.id.swipeRefreshLayout);
        nestedScrollView=view.findViewById(R.id.nestedscrollview);
        progressBar=view.findViewById(R.id.progress_bar);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        travellersAdapter=new TrandingTravllersAdapter(getActivity(),travellerList);
        recyclerView.setAdapter(travellersAdapter);
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // True only when scrolled exactly to the bottom: with content 3000 px tall and a
                // 1200 px viewport, it fires at scrollY 1800.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // Incremented before the call, so the first time the bottom is reached page 2
                    // is requested.
                    page++;
                    progressBar.setVisibility(View.VISIBLE);
                    loadFamousTravellers(TravelerFragment.this, page);
                }
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads whatever page the counter is at, without clearing travellerList.
                loadFamousTravellers(TravelerFragment.this, page);
            }
        });
        newUsersRecycler = (RecyclerView) view.findViewById(R.id.recyclerView);
        newUsers = new ArrayList<>();
        newUserAdapter = new NewUserListAdapter(newUsers, getActivity());
        // Keeps up to 10 off-screen item views, so they need not be rebound when scrolled back.
        newUsersRecycler.setItemViewCacheSize(10);
        newUsersRecycler.setDrawingCacheEnabled(true);
        newUsersRecycler.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // Effectively final, so the scroll listener below can read it.
        LinearLayoutManager layoutManager = new SpeedyLinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        newUsersRecycler.setLayoutManager(layoutManager);
        newUsersRecycler.setAdapter(newUserAdapter);

        // First pages of the famous travellers and of the new users, each from its own counter's
        // starting value of 1.
        loadFamousTravellers(TravelerFragment.this, page);
        loadNewUsers(newUsersPage);

        newUsersRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);

                        visibleItemCount = layoutManager.getChildCount();
                        totalItemCount = layoutManager.getItemCount();
                        // -1 when no item is visible, which the check below excludes.
                        firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                        if (!loading && !endReached) {
                            // Example: 10 items, first visible 7, 3 visible gives 10 >= 10, so the
                            // next page loads; with fewer than 5 users loaded the strip never
                            // pages.
                            if ((visibleItemCount + firstVisibleItem) >= totalItemCount
                                    && firstVisibleItem >= 0
                                    && totalItemCount >= 5) {
                                // Set before queuing, so more scroll events during the request do
                                // not send the same page again.
                                loading = true;
                                // Pre-increment requests the next page and also stores it in the
                                // new-users counter.
                                loadNewUsers(++newUsersPage);
                            }
                        }
                    }
                }
        );
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        // The analytics call is wrapped so an exception from it is only printed and does not crash
        // onResume.
        try {
            MyUtils.FirebaseAnalyticsScreenView(FirebaseAnalytics.getInstance(getActivity()), "TravelerScreen", "TravelerFragment");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
