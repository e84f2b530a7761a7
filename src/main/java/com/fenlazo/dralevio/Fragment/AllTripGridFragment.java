/*
 * Shows a vertical, paged list of trips fetched from the trips API, either the current user's
 * trips or a friend's. Which list it shows depends on friend fields set by the constructor or by
 * the arguments. initView binds the views, uses the friend status and privacy setting to either
 * show the privacy layout or call loadPage, and installs the adapter, scroll paging and
 * pull-to-refresh. loadPage queues an AuthenticatedStringRequest. Its TripsResponseListener
 * appends parsed trips to the trips list and notifies the static adapter, and its
 * ErrorResponseListener shows a no-data image. The scroll and refresh listeners share page,
 * requestedSize and canRefresh to keep page requests in step.
 */
package com.fenlazo.dralevio.Fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.TripsFeedGridAdapter;
import com.fenlazo.dralevio.Model.CustomizePlansModel;
import com.fenlazo.dralevio.Model.TaggedPeoplesModel;
import com.fenlazo.dralevio.Model.TripsDataModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class AllTripGridFragment extends Fragment {

    /**
     * Inflated layout that initView searches for every child view, so onCreateView must assign it
     * before initView runs.
     */
    private View rootView;
    RecyclerView tripsRecyclerView;
    /**
     * The one list instance given to the adapter: TripsResponseListener appends to it and the
     * refresh listener clears it in place, so the adapter never needs rebinding.
     */
    ArrayList<TripsDataModel> trips;
    /**
     * Static so the response listeners can call notifyDataSetChanged. Each initView call replaces
     * it with an adapter bound to this fragment's trips list.
     */
    public static TripsFeedGridAdapter adapter;
    /**
     * Both lists are overwritten by TripsResponseListener for every parsed trip. Each trip model
     * keeps the list built for it, so after a page these fields refer to the last trip's lists.
     */
    ArrayList<CustomizePlansModel> customizePlans;
    ArrayList<TaggedPeoplesModel> taggedPeoples;
    /**
     * Empty defaults. Arguments read in onCreate replace them, and a missing argument key yields
     * null, which the later checks must accept.
     */
    String friendType = "";
    String friendId = "";
    String privacySetting = "";
    String friendStatus = "";
    SwipeRefreshLayout swipeRefreshLayout;
    LinearLayoutCompat privacyView;
    /**
     * One-based page number sent to the API. The scroll listener raises it and refresh puts it
     * back to 1.
     */
    int page = 1;
    /**
     * trips.size() at the last page request. Example: 10 trips loaded and requestedSize 0, so
     * reaching the bottom asks for page 2 and sets requestedSize to 10. Later scroll events do
     * nothing while trips stays at 10.
     */
    int requestedSize = 0;
    /**
     * False only when the privacy layout is shown, which makes pull-to-refresh stop at once
     * without loading.
     */
    boolean canRefresh = false;
    /**
     * Shown or hidden by the response listeners through the static getters at the end of the
     * class.
     */
    private ImageView noDataImageView1;
    private ImageView noDataImageView2;
    private ImageView noDataImageView3;

    private TextView noDataTextView;

    public AllTripGridFragment() {
    }

    /**
     * Sets the friend fields directly. A fragment recreated by the system goes through the empty
     * constructor, so afterwards only values passed as arguments are restored by onCreate.
     */
    public AllTripGridFragment(String friendType, String frdId, String privacySetting, String friendStatus) {

        try {

            this.friendType = friendType;
            this.friendId = frdId;
            this.privacySetting = privacySetting;
            this.friendStatus = friendStatus;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {

            // The argument keys differ from the field names, and fields are replaced only when an
            // arguments bundle exists.
            if (getArguments() != null) {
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_all_trip_grid, container, false);

        // initView also starts the first load, so it has to run after rootView is inflated.
        initView();
        return rootView;
    }

    /**
     * Builds the URL for the given page and queues a GET request. The listeners update this
     * fragment later, when Volley delivers the result on the main thread.
     */
    public final void loadPage(int page) {

        MyUtils.checkConnection(getActivity());

        String url = "";

        try {

            if (TextUtils.isEmpty(friendType)) {//else of this, you are in the load page of current user trips, so no query string parameters need.

                url = "https://www.travel-feed.example/api/user/get-user-all-trip-v3?page=" + page;
            } else if (friendType.equalsIgnoreCase("friend")) {
                // friend_id is added only when friendType is friend, in any case. Any other
                // non-empty type requests the same URL as the empty case.
                url = "https://www.travel-feed.example/api/user/get-user-all-trip-v3?friend_id=" + friendId + "&page=" + page;
            } else {
                url = "https://www.travel-feed.example/api/user/get-user-all-trip-v3?page=" + page;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Both listeners keep a reference to this fragment so they can reach its views and trips
        // list when the result arrives.
        Request getRequest = new AuthenticatedStringRequest(url, new TripsResponseListener(this), new ErrorResponseListener(this));

        // 30-second first timeout, one retry and backoff multiplier 1, so under Volley's backoff
        // the retry waits 30000 + 30000 × 1 = 60000 ms.
        getRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1));
        MyApplication.mRequestQue.add(getRequest);

    }

    public void initView() {

        // Created before any loadPage call so the response listener always has a list to append
        // to.
        trips = new ArrayList<>();
        privacyView = rootView.findViewById(R.id.LayoutAccountPrivacyView);
        tripsRecyclerView = rootView.findViewById(R.id.recyclerView);

        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);

        noDataImageView1 = rootView.findViewById(R.id.noDataTv1);
        noDataImageView2 = rootView.findViewById(R.id.noDataTv2);
        noDataImageView3 = rootView.findViewById(R.id.noDataTv3);
        noDataTextView = rootView.findViewById(R.id.noDataTv);

        // Trips are laid out in a single vertical column.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);

        tripsRecyclerView.setLayoutManager(mLayoutManager);

        try {
            // On the user's own profile (stored id equals friendId, ignoring case) loading starts
            // whatever the friend status or privacy setting.
            if (MyApplication.sharedPreferences.getKey("id").equalsIgnoreCase(friendId)) {

                privacyView.setVisibility(View.GONE);
                this.canRefresh = true;
                loadPage(page);

            } else {
                // An empty status or the text null counts as no status and loads the trips.
                if (!TextUtils.isEmpty(friendStatus) && !friendStatus.equals("null")) {

                    // Status 1 loads regardless of the privacy setting.
                    if (friendStatus.equalsIgnoreCase("1")) {

                        privacyView.setVisibility(View.GONE);
                        this.canRefresh = true;
                        loadPage(page);


                    } else {
                        // A null privacy setting, or the text null, also loads the trips.
                        if (privacySetting == null || privacySetting.equals("null")) {

                            privacyView.setVisibility(View.GONE);
                            this.canRefresh = true;
                            loadPage(page);


                        } else {

                            // This is the only branch that blocks loading: a privacy setting of y
                            // in any case, with a status other than 1, shows the privacy layout
                            // and disables refresh.
                            if (privacySetting.equalsIgnoreCase("y")) {
                                privacyView.setVisibility(View.VISIBLE);
                                this.canRefresh = false;
                                swipeRefreshLayout.setRefreshing(false);

                            } else {

                                privacyView.setVisibility(View.GONE);
                                this.canRefresh = true;
                                loadPage(page);


                            }


                        }
                    }

                } else {
                    privacyView.setVisibility(View.GONE);
                    this.canRefresh = true;
                    loadPage(page);
                }

            }


        } catch (Exception ex) {
            ex.printStackTrace();
            privacyView.setVisibility(View.GONE);
            this.canRefresh = true;
            loadPage(page);
        }


        // Volley posts its result to the main thread after initView returns, so the static adapter
        // is set before either listener can use it.
        adapter = new TripsFeedGridAdapter(getActivity(), trips);
        tripsRecyclerView.setAdapter(adapter);


        /* load the next page once the last item is shown */
        tripsRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {

                // An onScrolled call made while the last item is displayed advances page and
                // sends another request only once the previous page has added items.
                if (MyUtils.isLastItemDisplaying(recyclerView) && trips.size() != requestedSize) {
                    requestedSize = trips.size();
                    page++;
                    loadPage(page);
                }

                super.onScrolled(recyclerView, dx, dy);

            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (AllTripGridFragment.this.canRefresh) {

                    // The spinner is switched on explicitly, and the response or error listener
                    // turns it off.
                    swipeRefreshLayout.setRefreshing(true);
                    // Page and list are reset before the request so the first page replaces the
                    // old items instead of following them. The adapter is told of the cleared list
                    // at once.
                    page = 1;
                    requestedSize = 0;
                    trips.clear();
                    adapter.notifyDataSetChanged();
                    loadPage(page);

                } else {
                    // With refresh disabled the spinner is stopped at once so it does not keep
                    // turning.
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        try {

            // Logs a screen view every time the fragment resumes. Failures are only printed.
            final FirebaseAnalytics mFireBaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            MyUtils.FirebaseAnalyticsScreenView(mFireBaseAnalytics, "AllTripGridScreen", "AllTripGridFragment");

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * These static accessors give the listeners in this package access to the private no-data
     * views.
     */
    public static ImageView getNoDataImageView1(AllTripGridFragment fragment) {
        return fragment.noDataImageView1;
    }

    public static ImageView getNoDataImageView2(AllTripGridFragment fragment) {
        return fragment.noDataImageView2;
    }

    public static ImageView getNoDataImageView3(AllTripGridFragment fragment) {
        return fragment.noDataImageView3;
    }

    public static TextView getNoDataTextView(AllTripGridFragment fragment) {
        return fragment.noDataTextView;
    }

}
