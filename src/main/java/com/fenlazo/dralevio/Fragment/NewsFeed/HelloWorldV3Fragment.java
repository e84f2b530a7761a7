/*
 * Shows a paged, pull-to-refresh feed of posts, either for the signed-in user or for a visited
 * friend. initView uses the friend status and privacy setting to decide whether the feed may load,
 * and if it may, requests page 1. Scrolling to the last row requests further pages, and a swipe
 * refresh starts again from page 1. Each page goes out as a FeedRequest, and its listeners write
 * back into the public items, adapter, noDataText and swipeRefresh fields, so those fields are
 * shared state. A button opens the posting screen, first asking to enable GPS when it is off.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Activity.HelloWorldActivity;
import com.fenlazo.dralevio.Bean.HelloWorldBean;
import com.fenlazo.dralevio.MyAdapter.HelloWorldAdapter;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import app.explore.CancelDialogClickListener;
import app.explore.HelloWorldDialogShowListener;
import app.explore.LocationSettingsClickListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HelloWorldV3Fragment extends Fragment {

    public static final int ZERO = 0;

    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Holds every post loaded since the last refresh. The response listener appends to it, and a
     * refresh replaces it with a new list.
     */
    public List<HelloWorldBean> items;
    /**
     * Built by the response listener over items, and built again whenever items has been replaced.
     */
    public HelloWorldAdapter adapter;
    public TextView noDataText;
    /**
     * The 1-based page number sent in the url. The scroll listener increments it.
     */
    public int page = 1;
    /**
     * The list size at the last scroll-triggered request. The value -1 matches no size, so the
     * first time the end is reached a request is always made.
     */
    private int lastRequestedSize = -1;

    //FOR VISIT PROFILE
    public String friendType, friendId;
    public LinearLayoutCompat privacyView;
    public String privacySetting = "", friendStatus = "";
    /**
     * True when the feed may be shown. While it is false, a swipe refresh only stops the spinner.
     */
    public boolean canLoad = false;

    public HelloWorldV3Fragment() {
    /*Required empty public constructor*/
    }

    /**
     * When the fragment has arguments, onCreate replaces these four values with the argument
     * values.
     */
    public HelloWorldV3Fragment(String friendType, String friendId, String privacySetting, String frnd_status) {
        this.friendType = friendType;
        this.friendId = friendId;
        this.privacySetting = privacySetting;
        this.friendStatus = frnd_status;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.hello_world_layout, container, false);

        initView(view);

        return view;
    }

    public void initView(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        noDataText = view.findViewById(R.id.noDataTv);
        swipeRefresh = view.findViewById(R.id.swipeRefreshLayout);

        // Created before any loadPage call, because the listeners add to this list.
        items = new ArrayList<>();

        privacyView = view.findViewById(R.id.LayoutAccountPrivacyView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        /*
         * Visit Profile check here
         * */
        try {
            // On the user's own profile, where friendId equals the stored id ignoring case, the
            // feed always loads. Any exception in these checks ends in the catch below, which also
            // loads.
            if (MyApplication.sharedPreferences.getKey("id").equalsIgnoreCase(friendId)) {
                privacyView.setVisibility(View.GONE);
                canLoad = true;
                loadPage(page);
            } else {

                // For another user, a friend status of 1 loads the feed. Otherwise a privacy
                // setting of y, in any case, hides the feed behind privacyView, while any other
                // setting, a null or the text null loads it. An empty or null-text friend status
                // also loads.
                if (!TextUtils.isEmpty(friendStatus) && !friendStatus.equals("null")) {
                    if (friendStatus.equalsIgnoreCase("1")) {
                        privacyView.setVisibility(View.GONE);
                        canLoad = true;
                        loadPage(page);
                    } else {
                        if (privacySetting != null && !privacySetting.equals("null")) {
                            if (privacySetting.equalsIgnoreCase("y")) {
                                privacyView.setVisibility(View.VISIBLE);
                                canLoad = false;
                                // No request is made on this path, so the spinner is stopped here.
                                swipeRefresh.setRefreshing(false);
                            } else {
                                privacyView.setVisibility(View.GONE);
                                canLoad = true;
                                loadPage(page);
                            }
                        } else {
                            privacyView.setVisibility(View.GONE);
                            canLoad = true;
                            loadPage(page);
                        }
                    }
                } else {
                    privacyView.setVisibility(View.GONE);
                    canLoad = true;
                    loadPage(page);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            privacyView.setVisibility(View.GONE);
            canLoad = true;
            loadPage(page);
        }
        /**
         * work for pagination
         */
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                // When the last row is visible the next page is requested, once per list size.
                // page only grows here and goes back to 1 on refresh.
                if (MyUtils.isLastItemDisplaying(recyclerView) && items.size() != lastRequestedSize) {
                    // Example: page 1 gives 10 posts, and reaching the end records 10 and asks for
                    // page 2. Further scroll events at size 10 ask for nothing. Once page 2 adds
                    // 10 the size is 20, and the next end asks for page 3. An empty page leaves
                    // the size unchanged, so paging stops until a refresh.
                    lastRequestedSize = items.size();
                    page = page + 1;
                    loadPage(page);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh only reloads when the privacy check allowed loading.
                if (canLoad) {
                    swipeRefresh.setRefreshing(true);
                    page = 1;
                    // The old list is emptied and the adapter notified before the list is
                    // replaced, so the screen clears at once. The response listener then sees a
                    // different list and builds a new adapter over it.
                    items.clear();
                    // Reset so that the first time the end is reached after a refresh, a new
                    // request is made.
                    lastRequestedSize = -1;
                    if (adapter != null) adapter.notifyDataSetChanged();
                    items = new ArrayList<>();
                    loadPage(page);
                } else {
                    swipeRefresh.setRefreshing(false);
                }
            }
        });

        view.findViewById(R.id.fabAdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
                // The posting screen opens only when the GPS provider is enabled; otherwise a
                // dialog asks the user to enable it.
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    /*Need to enable GPS*/
                    buildAlertMessageNoGps();
                } else {
                    Intent intent = new Intent(getActivity(), HelloWorldActivity.class);
                    intent.putExtra("type", "2");
                    startActivity(intent);
                }
            }
        });
    }

    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Not cancelable, so the dialog closes only through one of its two buttons.
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new LocationSettingsClickListener(this))
                .setNegativeButton("No", new CancelDialogClickListener());
        final AlertDialog alert = builder.create();
        alert.setOnShowListener(new HelloWorldDialogShowListener(this, alert));
        alert.show();
    }

    public final void loadPage(int page) {
        MyUtils.checkConnection(getActivity());
        String url;
        // friendType must be non-null here. The value friend adds the friend_id parameter, and any
        // other value loads the user's own feed.
        if (friendType.equalsIgnoreCase("friend")) {
            url = "https://www.feedapp.example/api/user/show-hello-world-v3?friend_id=" + friendId + "&page=" + page;
        } else {
            url = "https://www.feedapp.example/api/user/show-hello-world-v3?page=" + page;

        }
        MyApplication.sharedPreferences.getKey("apiToken");

        Request<String> request = new FeedRequest(url, new FeedResponseListener(HelloWorldV3Fragment.this), new FeedErrorListener(HelloWorldV3Fragment.this));
        // A 30 s timeout and one retry; the backoff multiplier of 1.0 gives the retry the same 30
        // s timeout.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        // Queued on the app-wide request queue, and the two listeners handle the result when it
        // completes.
        MyApplication.mRequestQue.add(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            if (getArguments() != null) {
                // Reads the argument keys typeFriend, idFriend, privacySetting and frnd_status. A
                // missing key gives null.
                friendType = getArguments().getString("typeFriend");
                friendId = getArguments().getString("idFriend");
                privacySetting = getArguments().getString("privacySetting");
                friendStatus = getArguments().getString("frnd_status");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Logs a screen view on each resume. Any failure is printed and ignored.
            MyUtils.FirebaseAnalyticsScreenView(FirebaseAnalytics.getInstance(getActivity()), "MyWorldV3sScreen", "HelloWorldV3Fragment");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
