/*
 * Shows a paged vertical list of trips for the holiday location passed in the launching intent,
 * and loads more pages as the user scrolls. Each fetch queues a Volley GET request. Its response
 * listener parses the trips into the shared trips list and notifies the static adapter, reaching
 * the activity's fields and static accessors directly. The page, loading and reachedEnd fields
 * link scrolling, pull-to-refresh and the listeners: scrolling advances page only while no fetch
 * is pending and the end is not reached, and refresh rewinds both.
 */
package com.fenlazo.dralevio.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.TripsFeedGridAdapter;
import com.fenlazo.dralevio.Model.CustomizePlansModel;
import com.fenlazo.dralevio.Model.TaggedPeoplesModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.fenlazo.dralevio.Utils.SpeedyLinearLayoutManager;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class FellowTravellersActivity extends AppCompatActivity {


    /**
     * Scratch lists that the response listeners replace with a fresh list for each parsed trip and
     * then hand to that trip's model, so each holds only the latest parsed trip's entries.
     */
    public List<TaggedPeoplesModel> taggedPeoples;
    public List<CustomizePlansModel> customizePlans;
    public RecyclerView recyclerView;
    /**
     * Static so the listener classes can notify it through the class; initView replaces it each
     * time this activity is created.
     */
    public static TripsFeedGridAdapter adapter;
    /**
     * Items shown by the adapter; response listeners append parsed trips to it, and refresh
     * empties it before notifying the adapter.
     */
    public ArrayList trips;
    /**
     * Next page number to request. It starts at 1, is incremented on scroll and reset to 1 on refresh.
     */
    public int page = 1;
    public TextView noDataView;
    public SpeedyLinearLayoutManager layoutManager = null;
    /**
     * Scroll metrics refreshed on each onScrolled call and read only there.
     */
    public int childCount, itemCount, firstVisiblePosition;
    /**
     * Set when a scroll starts a page fetch and cleared by the fellow-traveller response listener;
     * while set, further scrolling requests no page.
     */
    public boolean loading = false;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set by the response listener when the server reports no more data. After that, scrolling
     * requests no further page until a refresh clears it.
     */
    public boolean reachedEnd = false;
    /**
     * Read from the intent extras in initView and URL-encoded into each fellow-traveller request.
     */
    public String holidayLocation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_all_trip_fellow_travellers);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);

        findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        initView();
    }

    /**
     * Reads the intent extras, so the launching intent must carry a bundle, then wires the list,
     * its scroll and refresh listeners, and requests the first page.
     */
    public void initView() {
        String tripId, userId, time, coverImg, title, startLoc, endLoc, tripDate, profilePic, userName, startTime, endTime, holidayLat, holidayLong;
        tripId = getIntent().getExtras().getString("trip_id");
        userId = getIntent().getExtras().getString("user_id");
        userName = getIntent().getExtras().getString("name");
        profilePic = getIntent().getExtras().getString("profile_pic");
        title = getIntent().getExtras().getString("title");
        startLoc = getIntent().getExtras().getString("start_location");
        endLoc = getIntent().getExtras().getString("end_location");
        tripDate = getIntent().getExtras().getString("trip_user_profile_url");
        coverImg = getIntent().getExtras().getString("cover_img");
        startTime = getIntent().getExtras().getString("start_time");
        endTime = getIntent().getExtras().getString("end_time");
        time = getIntent().getExtras().getString("time");
        holidayLocation = getIntent().getExtras().getString("holiday_location");
        holidayLat = getIntent().getExtras().getString("holiday_lat");
        holidayLong = getIntent().getExtras().getString("holiday_long");
        recyclerView = findViewById(R.id.recyclerView);
        noDataView = findViewById(R.id.noDataTv);
        TextView tripTitleTv = findViewById(R.id.titleTv);


        trips = new ArrayList<>();
        layoutManager = new SpeedyLinearLayoutManager(FellowTravellersActivity.this, SpeedyLinearLayoutManager.VERTICAL, false);
        adapter = new TripsFeedGridAdapter(FellowTravellersActivity.this, trips);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView.setAdapter(adapter);

        fetchFellowTravellers(page);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                childCount = layoutManager.getChildCount();
                itemCount = layoutManager.getItemCount();
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();

                // load the next page once the end of the list is visible
                if (!loading && !reachedEnd)
                    if ((childCount + firstVisiblePosition) >= itemCount && firstVisiblePosition >= 0 && itemCount >= 5) {
                        // Set before the request so the next scroll events of the same gesture do
                        // not ask for the same page again.
                        loading = true;
                        page++;
                        fetchFellowTravellers(page);
                    }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);


            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Emptying the list and rewinding page and reachedEnd restarts paging from the
                // first page; the fellow-traveller listeners stop the spinner when the reply or
                // error arrives.
                swipeRefreshLayout.setRefreshing(true);
                trips.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                reachedEnd = false;
                fetchFellowTravellers(page);
            }
        });


    }

    @Override

    public void onResume() {
        super.onResume();
        // Analytics failures are printed and ignored so they cannot interrupt resuming.
        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            MyUtils.FirebaseAnalyticsScreenView(firebaseAnalytics, "TripByCItyScreen", "FellowTravellersActivity");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the GET URL from the encoded holiday location and the given page, shows a progress
     * dialog that both fellow-traveller listeners dismiss, and queues the request on the app's
     * shared Volley queue; the trips arrive later through the response listener.
     */
    public final void fetchFellowTravellers(int page) {
        MyUtils.checkConnection(FellowTravellersActivity.this);
        String url = "";
        try {
            // String.valueOf turns a null holidayLocation into the text null before encoding.
            url = "https://www.travel-feed.example/api/user/get-fellow-traveller?holiday_location=" + URLEncoder.encode(String.valueOf(holidayLocation), "UTF-8") + "&page=" + page;


        } catch (Exception e) {
            e.printStackTrace();
        }
        MyUtils.showProgressDialog(FellowTravellersActivity.this, false);
        FellowTravellersRequest seeAllTrip = new FellowTravellersRequest(url, new FellowTravellersResponseListener(FellowTravellersActivity.this), new FellowTravellersErrorListener(FellowTravellersActivity.this));
        // 30 second timeout, one retry, Volley's default backoff multiplier.
        seeAllTrip.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(seeAllTrip);
    }


    /**
     * Requests one page of trips for a city, appending city and page as path segments as given;
     * for example, city Pune and page 2 end the path in /Pune/2. Its listeners append to the same
     * trips list.
     */
    public void getTripByCity(int page, String city) {
        MyUtils.checkConnection(FellowTravellersActivity.this);
        String url = "https://www.travel-feed.example/api/user/get-trip-by-city/" + city + "/" + page;
        TripByCityRequest searchByCity = new TripByCityRequest(url, new TripByCityResponseListener(FellowTravellersActivity.this), new TripByCityErrorListener(FellowTravellersActivity.this));
        searchByCity.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(searchByCity);
    }

    /**
     * Static accessors the fellow-traveller response listener uses to read the empty-state view
     * and to swap and read the per-trip scratch lists.
     */
    public static TextView getNoDataView(FellowTravellersActivity activity) {
        return activity.noDataView;
    }

    public static List getTaggedPeoples(FellowTravellersActivity activity) {
        return activity.taggedPeoples;
    }

    public static void setTaggedPeoples(FellowTravellersActivity activity, ArrayList taggedPeoples) {
        activity.taggedPeoples = taggedPeoples;
    }

    public static List getCustomizePlans(FellowTravellersActivity activity) {
        return activity.customizePlans;
    }

    public static void setCustomizePlans(FellowTravellersActivity activity, ArrayList customizePlans) {
        activity.customizePlans = customizePlans;
    }
}
