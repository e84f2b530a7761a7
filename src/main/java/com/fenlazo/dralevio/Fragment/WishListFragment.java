/*
 * Shows the wish-list trips for the user id stored in preferences in a vertical list, loaded a
 * page at a time from a web service. onCreateView builds the list, queues page 1 and hooks up
 * scrolling and pull-to-refresh. loadTrips queues a Volley request whose response and error
 * listeners append to, or report on, the trips list this fragment shares with its adapter. A
 * broadcast receiver, registered in onCreate and unregistered in onDestroy, removes a trip by id,
 * or reloads from page 1 when the broadcast carries no extras.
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
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.TripsFeedFavouriteGridAdapter;
import com.fenlazo.dralevio.Model.CustomizePlansModel;
import com.fenlazo.dralevio.Model.TaggedPeoplesModel;
import com.fenlazo.dralevio.Model.TripsDataModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class WishListFragment extends Fragment {
    /**
     * The page to request next. It is incremented by bottom scrolls and reset to 1 by refresh or
     * an extras-free broadcast.
     */
    public int page = 1;
    /**
     * Trip count when the last scroll-triggered request was made, or -1 when none has been made
     * since a reset. For example, with 10 trips the first bottom scroll stores 10 and asks for
     * page 2; later scroll events at 10 ask for nothing, so an empty last page is requested only
     * once.
     */
    private int lastRequestedSize = -1;
    public TripsFeedFavouriteGridAdapter adapter;

    /**
     * Raw list of TripsDataModel items. The same object is passed to the adapter, and the response
     * listener appends to it before notifying the adapter.
     */
    public ArrayList trips;
    /**
     * Set by the response listener to the tagged-people list of the last trip it parsed; null
     * before that.
     */
    public List<TaggedPeoplesModel> taggedPeoples;
    public List<CustomizePlansModel> customizePlans;
    public SwipeRefreshLayout swipeRefresh;
    public TextView noDataText;
    
    public WishListFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_wish_list, container, false);

        //Init
        trips = new ArrayList();
        final RecyclerView mRecyclerView = view.findViewById(R.id.on_going_news_feed_recycler_view);
        noDataText = view.findViewById(R.id.noDataTv);
        swipeRefresh = view.findViewById(R.id.swipeRefreshLayout);
        // The adapter is built over the trips list created just above.
        adapter = new TripsFeedFavouriteGridAdapter(getActivity(), trips, "wishList");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);

        //Binding data
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);

        // Page 1 is queued as soon as the view is built, before the scroll and refresh listeners
        // are attached.
        loadTrips(page);

        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // A scroll callback that finds the last item on screen advances the page and queues
                // a request, once per list size.
                if(MyUtils.isLastItemDisplaying(recyclerView) && trips.size() != lastRequestedSize){
                    lastRequestedSize = trips.size();

                    page++;
                    loadTrips(page);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefresh.setRefreshing(true);
                // Clearing before notifying empties the list on screen at once; resetting
                // lastRequestedSize lets the next bottom scroll request again.
                trips.clear();
                lastRequestedSize = -1;
                adapter.notifyDataSetChanged();
                // These lists only exist once a trip has been parsed
                if (taggedPeoples != null) {
                    taggedPeoples.clear();
                }
                if (customizePlans != null) {
                    customizePlans.clear();
                }
                page=1;
                loadTrips(page);
            }
        });

        return  view;

    }

    /**
     * The request path joins the user id stored under "id", a fixed "w" segment and the page
     * number. The request gets a 30-second timeout with Volley's default retry count and backoff,
     * and goes on the app-wide queue.
     */
    public final void loadTrips(int page) {

        MyUtils.checkConnection(getActivity());

        String url = "https://www.wishlist-service.example/api/user/get-trip/" + MyApplication.sharedPreferences.getKey("id") + "/w" + "/" + page;
        TripsRequest jsonArrayRequest = new TripsRequest(url,
                new TripsResponseListener11(this), new TripsErrorListener10(this));
        jsonArrayRequest.setRetryPolicy(
                new DefaultRetryPolicy(
                        30000,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MyApplication.mRequestQue.add(jsonArrayRequest);
    }

    public BroadcastReceiver tripRemovedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if(intent.getExtras() != null){

                // The "trip_id" extra is parsed as an int, so a missing or non-numeric value
                // throws NumberFormatException.
                int tripId = Integer.parseInt(intent.getExtras().getString("trip_id"));

                // Only the first trip with that id is removed.
                for(int z = 0;z<trips.size();z++){
                    if(((TripsDataModel) trips.get(z)).getId() == tripId){
                        trips.remove(z);
                        break;
                    }
                }
            }else{
                // With no extras, the list is reloaded from page 1 as a pull-to-refresh would, but
                // the tagged-people and plan lists are left as they are.
                page = 1;
                trips.clear();
                lastRequestedSize = -1;
                loadTrips(page);
            }


            adapter.notifyDataSetChanged();

        }

    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Unregistering inside a try keeps destruction going if registration failed in
            // onCreate, since unregistering an unknown receiver throws.
            getActivity().unregisterReceiver(tripRemovedReceiver );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            // Logs a screen view each time the fragment resumes; failures are only logged.
            MyUtils.FirebaseAnalyticsScreenView(firebaseAnalytics, "WhishlistScreen", "WishListFragment");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Registered on the host activity for the "removedFromWhishList" action and not
            // exported, so only this app's broadcasts reach it; onDestroy undoes this.
            ContextCompat.registerReceiver(getActivity(), tripRemovedReceiver, new IntentFilter("removedFromWhishList"), ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These static accessors let TripsResponseListener11 read and replace this fragment's lists,
     * adapter and empty-list text.
     */
    public static ArrayList getTrips(WishListFragment fragment) {
        return fragment.trips;
    }

    public static List getTaggedPeoples(WishListFragment fragment) {
        return fragment.taggedPeoples;
    }

    public static void setTaggedPeoples(WishListFragment fragment, ArrayList taggedPeoples) {
        fragment.taggedPeoples = taggedPeoples;
    }

    public static List getCustomizePlans(WishListFragment fragment) {
        return fragment.customizePlans;
    }

    public static void setCustomizePlans(WishListFragment fragment, ArrayList customizePlans) {
        fragment.customizePlans = customizePlans;
    }

    public static TripsFeedFavouriteGridAdapter getAdapter(WishListFragment fragment) {
        return fragment.adapter;
    }

    public static TextView getNoDataText(WishListFragment fragment) {
        return fragment.noDataText;
    }

}
