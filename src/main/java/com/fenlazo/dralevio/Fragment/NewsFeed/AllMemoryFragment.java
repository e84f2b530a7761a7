/*
 * Shows a user's memories in a three-column grid that pages through the memory API. onCreate reads
 * the friend details from the arguments and registers backReceiver. onCreateView then decides from
 * the user id, friend status and privacy setting whether loading is allowed, and if so loads page
 * 1. Scrolling to the last item requests the next page, while pull-to-refresh and a "back_data"
 * broadcast clear memoryList and restart at page 1. Each page goes out as an AllMemoryRequest on
 * the shared MyApplication.mRequestQue, with listeners built around this fragment.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.AllMemoryAdapter;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public class AllMemoryFragment extends Fragment {

    public RecyclerView recyclerView;
    public AllMemoryAdapter adapter;
    public SwipeRefreshLayout swipeRefreshLayout;
    public TextView noDataText;
    /**
     * Passed unchanged to AllMemoryAdapter; nothing in this fragment gives it another value.
     */
    public String screenName = "";
    /**
     * Created fresh in onCreateView, then cleared in place by pull-to-refresh and by backReceiver
     * rather than replaced.
     */
    public ArrayList memoryList;
    public LinearLayoutCompat accountPrivacyLayout;
    /**
     * The page most recently requested. It starts at 1, grows by one with each scroll-triggered
     * load and returns to 1 on refresh or broadcast.
     */
    public int pageNumber = 1;
    /**
     * List size at the last scroll-triggered request. The value -1 means none since the last
     * reset, so a request can fire even while the list holds 0 items.
     */
    private int lastRequestedSize = -1;

    public String friendType = "";
    public String friendId = "";
    public String privacySetting = "";
    public String friendStatus = "";

    /**
     * Set by the access check in onCreateView. While false, pull-to-refresh only stops its spinner
     * and requests nothing.
     */
    public boolean canLoad = false;

    /**
     * Values set here last only until onCreate, which overwrites all four when arguments exist.
     * The system recreates fragments through the empty constructor, so after recreation only the
     * arguments Bundle carries these values.
     */
    public AllMemoryFragment(String friendType, String friendId, String privacySetting, String friendStatus) {
        this.friendType = friendType;
        this.friendId = friendId;
        this.privacySetting = privacySetting;
        this.friendStatus = friendStatus;
    }

    public AllMemoryFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Bundle.getString returns null for an absent key, so a Bundle missing one of these
            // keys replaces the constructor value with null.
            if (getArguments() != null) {
                friendType = getArguments().getString("typeFriend");
                friendId = getArguments().getString("idFriend");
                privacySetting = getArguments().getString("privacySetting");
                friendStatus = getArguments().getString("frnd_status");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts sent from within this app.
        try {
            // Registered once here, paired with the unregister in onDestroy.
            ContextCompat.registerReceiver(getContext(), backReceiver, new IntentFilter("back_data"), ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_all_memory, container, false);

        ArrayList<HashMap<String, String>> countryList = new ArrayList<>();

        memoryList = new ArrayList();

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        noDataText = (TextView) view.findViewById(R.id.noDataTv);
        accountPrivacyLayout = (LinearLayoutCompat) view.findViewById(R.id.LayoutAccountPrivacyView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Own profile, friends and non-private accounts load; private accounts show the privacy notice
        try {
            // The stored user id is compared ignoring case. A match means the user is viewing
            // their own memories, and the friend and privacy checks are skipped.
            if (MyApplication.sharedPreferences.getKey("id").equalsIgnoreCase(friendId)) {
                accountPrivacyLayout.setVisibility(View.GONE);
                canLoad = true;
                loadPage(pageNumber);
            } else if (!TextUtils.isEmpty(friendStatus) && !friendStatus.equals("null")) {

                // A friend status of "1" loads, whatever the privacy setting says.
                if (friendStatus.equalsIgnoreCase("1")) {
                    accountPrivacyLayout.setVisibility(View.GONE);
                    canLoad = true;
                    loadPage(pageNumber);
                } else {
                    // Null and the literal text "null" both count as no setting, which loads.
                    if (privacySetting != null && ! privacySetting.equals("null")) {
                        // Only "y", in either case, hides the grid behind the privacy notice. Any
                        // other value, including an empty string, loads.
                        if (privacySetting.equalsIgnoreCase("y")) {
                            canLoad = false;
                            accountPrivacyLayout.setVisibility(View.VISIBLE);
                            swipeRefreshLayout.setRefreshing(false);
                        } else {
                            accountPrivacyLayout.setVisibility(View.GONE);
                            canLoad = true;
                            loadPage(pageNumber);
                        }
                    } else {
                        accountPrivacyLayout.setVisibility(View.GONE);
                        canLoad = true;
                        loadPage(pageNumber);
                    }
                }
            } else {
                accountPrivacyLayout.setVisibility(View.GONE);
                canLoad = true;
                loadPage(pageNumber);
            }
        }catch (Exception e){
            // An exception anywhere in the checks, such as while reading the stored id, falls back
            // to loading as if the account were open.
            e.printStackTrace();
            accountPrivacyLayout.setVisibility(View.GONE);
            canLoad = true;
            loadPage(pageNumber);
        }


        // The adapter and listeners are set up after the first loadPage call. Volley posts
        // responses to the main thread, so none is handled before onCreateView returns.
        adapter = new AllMemoryAdapter(getActivity(), memoryList, screenName);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                // A scroll event that sees the last item advances pageNumber by one and requests
                // that page, once per list size.
                if (MyUtils.isLastItemDisplaying(recyclerView) && memoryList.size() != lastRequestedSize) {
                    // Example: with 18 items and the last one visible, lastRequestedSize becomes
                    // 18 and page 2 is requested. Further scroll events at 18 items do nothing,
                    // and if page 2 comes back empty the size stays 18, so paging stops there.
                    lastRequestedSize = memoryList.size();
                    pageNumber++;
                    loadPage(pageNumber);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });


        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Follows the access decision: a private account never reloads through the refresh
                // gesture.
                if (canLoad) {
                    try {

                        pageNumber = 1;
                        swipeRefreshLayout.setRefreshing(true);
                        // The list is emptied and lastRequestedSize reset before the adapter is
                        // notified and page 1 is requested. This way the grid shows no stale rows
                        // and the next bottom-of-list event can fire again.
                        memoryList.clear();
                        lastRequestedSize = -1;
                        adapter.notifyDataSetChanged();
                        loadPage(pageNumber);

                    } catch (Exception e) {
                        // On any exception the same reset runs without notifying the adapter, and
                        // page 1 is still requested.
                        e.printStackTrace();
                        pageNumber = 1;
                        memoryList.clear();
                        lastRequestedSize = -1;
                        loadPage(pageNumber);

                    }
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }


            }
        });
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered, for example after registration in onCreate failed. The catch absorbs it.
            getContext().unregisterReceiver(backReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        // Reports a screen view to Firebase Analytics each time the fragment resumes; a failure is
        // printed and otherwise ignored.
        super.onResume();
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            MyUtils.FirebaseAnalyticsScreenView(mFirebaseAnalytics, "AllMemorysScreen", "AllMemoryFragment");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the "back_data" action registered in onCreate and reloads from page 1, like
     * pull-to-refresh but without checking canLoad.
     */
    public BroadcastReceiver backReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only a "plan_back" extra equal to "back", ignoring case, triggers the reload; other
            // values leave the list as it is.
            if (intent.getExtras().getString("plan_back").equalsIgnoreCase("back")) {
                memoryList.clear();
                lastRequestedSize = -1;
                adapter.notifyDataSetChanged();
                pageNumber = 1;
                loadPage(pageNumber);

            }
        }
    };

    /**
     * Builds the URL for the given page and queues the request. The callers advance or reset
     * pageNumber; this method only reads its argument.
     */
    public final void loadPage(int pageNumberr) {
        String url = "";
        try{
            // Only a friendType of "friend" adds the friend_id query parameter; otherwise only the
            // page path is requested.
            if (!TextUtils.isEmpty(friendType) && friendType.equalsIgnoreCase("friend")) {
                url = "https://www.journeys.example/api/user/get-all-memory-v3/" + pageNumberr + "?friend_id=" + friendId;
            } else {
                url = "https://www.journeys.example/api/user/get-all-memory-v3/" + pageNumberr;
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

        AllMemoryRequest allMemoryRequest = new AllMemoryRequest(url, new AllMemoryResponseListener(this), new AllMemoryErrorListener(this));
        // Each attempt may take 30000 ms, with Volley's default retry count and backoff
        // multiplier.
        allMemoryRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(allMemoryRequest);
    }
}
