/*
 * Shows a friend's muse posts in a two-column grid, loaded one page at a time. onCreate reads the
 * friend id, privacy setting and friend status from the arguments. onCreateView resets paging,
 * attaches FriendMuseAdapter to a fresh museList and, unless the account is private, requests page
 * 1. Scrolling to the last item fetches the next page, and pull-to-refresh cancels pending
 * requests, clears the list and starts again at page 1. Every request is tagged with this
 * fragment; replies go to FriendMuseResponseListener, which appends to museList, or to
 * FriendMuseErrorListener.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.FriendMuseAdapter;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class FriendMuseFragment extends Fragment {

    public RecyclerView recyclerView;
    public FriendMuseAdapter museAdapter;
    public SwipeRefreshLayout swipeRefreshLayout;
    public TextView noDataText;
    /**
     * Created anew in each onCreateView and cleared in place on refresh; the response listener
     * appends each page here.
     */
    public ArrayList museList;
    public int pageNumber = 1;
    /**
     * List size at the last scroll-triggered fetch. It is -1 after a reset, so the first fetch can
     * fire at any size, 0 included.
     */
    private int lastRequestedSize = -1;
    public String friendId;
    public String privacySetting = "";
    public String friendStatus = "";
    /**
     * Stays false only when onCreateView takes the private-account branch; there, refresh just
     * stops the spinner.
     */
    public boolean canLoad = false;
    public LinearLayoutCompat accountPrivacyLayout;

    public FriendMuseFragment() {
        // Required empty public constructor
    }

    /**
     * These values hold only until onCreate, which replaces all three whenever arguments exist,
     * with null for any missing key. A fragment the system recreates gets them only from the
     * arguments.
     */
    public FriendMuseFragment(String friendId, String privacySetting, String friendStatus) {
        this.friendId = friendId;
        this.privacySetting = privacySetting;
        this.friendStatus = friendStatus;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            if (getArguments() != null) {
                friendId = getArguments().getString("idFriend");
                privacySetting = getArguments().getString("privacySetting");
                friendStatus = getArguments().getString("frnd_status");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_muse, container, false);
        // A recreated view starts again from page 1 with an empty list, so the paging state always
        // matches the list this view shows.
        museList = new ArrayList();
        pageNumber = 1;
        lastRequestedSize = -1;


        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        noDataText = (TextView) view.findViewById(R.id.noDataTv);
        accountPrivacyLayout = (LinearLayoutCompat) view.findViewById(R.id.LayoutAccountPrivacyView);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // pageNumber is an int, so the adapter receives its value at this moment, 1, and does not
        // see later increments.
        museAdapter = new FriendMuseAdapter(getContext(), museList, pageNumber, friendId, "FriendsMuse");
        recyclerView.setAdapter(museAdapter);
        // Own profile, friends and non-private accounts load; private accounts show the privacy notice
        try {
            // The profile is the user's own when the stored id matches friendId ignoring case; the
            // grid then loads with no privacy check.
            if (MyApplication.sharedPreferences.getKey("id").equalsIgnoreCase(friendId)) {
                accountPrivacyLayout.setVisibility(View.GONE);
                canLoad = true;
                loadPage(pageNumber);
            } else if (!TextUtils.isEmpty(friendStatus) && !friendStatus.equals("null")) {

                // A friend status of "1" loads regardless of privacySetting. Otherwise only a
                // setting of "y", in either case, shows the privacy notice, while null or the text
                // "null" loads.
                if (friendStatus.equalsIgnoreCase("1")) {
                    accountPrivacyLayout.setVisibility(View.GONE);
                    canLoad = true;
                    loadPage(pageNumber);
                } else {
                    if (privacySetting != null && ! privacySetting.equals("null")) {
                        if (privacySetting.equalsIgnoreCase("y")) {
                            accountPrivacyLayout.setVisibility(View.VISIBLE);
                            canLoad = false;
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
            // Any exception during the checks falls back to loading page 1 with the notice hidden.
            e.printStackTrace();
            accountPrivacyLayout.setVisibility(View.GONE);
            canLoad = true;
            loadPage(pageNumber);
        }

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                // A scroll event that sees the last item advances pageNumber by one and fetches
                // that page, once per list size.
                if (MyUtils.isLastItemDisplaying(recyclerView) && museList.size() != lastRequestedSize) {
                    // Example: at 20 posts with the last one visible, lastRequestedSize becomes 20
                    // and page 2 is fetched. Nothing more fires while the list stays at 20, so an
                    // empty page 2 ends paging.
                    lastRequestedSize = museList.size();
                    pageNumber++;
                    loadPage(pageNumber);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                if (canLoad) {
                    pageNumber = 1;
                    // The cancel matches the tag set in loadPage. Replies to earlier page requests
                    // are dropped and cannot append to the list cleared next.
                    MyApplication.mRequestQue.cancelAll(FriendMuseFragment.this);
                    museList.clear();
                    lastRequestedSize = -1;
                    museAdapter.notifyDataSetChanged();
                    loadPage(pageNumber);
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            MyUtils.FirebaseAnalyticsScreenView(mFirebaseAnalytics, "FriendMuseScreen", "FriendMuseFragment");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadPage(int pageNumber) {
        // Nothing here reads a result from MyUtils.checkConnection; the request is built right
        // after it.
        MyUtils.checkConnection(getActivity());
        // The friend id goes in the path and the page number in the page query parameter.
        FriendMuseRequest museRequest = new FriendMuseRequest("https://www.journeys.example/api/muse/list/" + friendId + "?page=" + pageNumber, new FriendMuseResponseListener(this), new FriendMuseErrorListener(this));
        // 30000 ms per attempt, with Volley's default retry count and backoff multiplier.
        museRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Tagging with this fragment lets onRefresh cancel every request this fragment has queued.
        museRequest.setTag(this);
        MyApplication.mRequestQue.add(museRequest);
    }


}
