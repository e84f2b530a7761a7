/*
 * Shows a trip's memories as a paged timeline that switches between a vertical list and a
 * three-column grid. initView binds the views and makes a list adapter over the memories list,
 * then requests page 1. It also installs a scroll listener that requests later pages and a button
 * that toggles layouts. Each request's MemoryResponseListener2 appends to memories, fills the
 * header views through the static getters and notifies an adapter, while ErrorResponseListener
 * shows the no-data text. The grid adapter is built on the first toggle over the same list, so
 * both layouts show the same loaded memories.
 */
package com.fenlazo.dralevio.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Model.TripMemoryBean;
import com.fenlazo.dralevio.MyAdapter.MyTripTimeLineAdater;
import com.fenlazo.dralevio.MyAdapter.MyTripTimeLineGridAdater2;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class TripTimeLineActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public TextView noDataText;
    public ArrayList<TripMemoryBean> memories;
    public RelativeLayout timelineContainer;
    /**
     * Static, so it is shared by every instance, and each initView replaces it.
     * MemoryResponseListener2 reaches the list adapter through this field.
     */
    public static MyTripTimeLineAdater adapter;
    /**
     * The first request asks for page 1, and each accepted scroll-to-end adds one.
     */
    public int currentPage=1;
    /**
     * Starts at -1 so the first scroll check passes even with an empty list. Example: page 1 loads
     * 10 memories, and scrolling to the end records 10 and requests page 2. If page 2 adds
     * nothing, the size stays 10 and further scrolls send no request.
     */
    private int lastRequestedSize = -1;
    public ImageView gridButton;
    /**
     * Starts false, so the activity opens in list mode.
     */
    public boolean gridMode;
    public String tripId;
    public MyTripTimeLineGridAdater2 gridAdapter;
    private RecyclerView.ItemDecoration gridDecoration;
    public CircularImageView userImage;
    public TextView userName;
    public TextView tripTitle,tripDescription,locationText,dateTimeText;
    public ImageView postImage;
    public ImageView locationIcon;
    public AppCompatSeekBar storySeekBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_time_line);

        findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onBackPressed();
            }
        });

        initView();
    }

    public void initView(){
        gridButton=findViewById(R.id.grid);
        ImageView grid_off=  findViewById(R.id.grid_off);
        // The launching intent must carry extras containing "trip_id". getExtras returns null when
        // there are none.
        tripId=getIntent().getExtras().getString("trip_id");
        recyclerView= findViewById(R.id.recyclerView);
        noDataText= findViewById(R.id.noDataTv);
        timelineContainer=findViewById(R.id.main_timeline_container);
        userImage=findViewById(R.id.userImage);
        userName=findViewById(R.id.name);
        tripTitle=findViewById(R.id.trip_tittle_text_view);
        tripDescription=findViewById(R.id.trip_decs_text_view);
        locationText=findViewById(R.id.locationTv);
        dateTimeText=findViewById(R.id.dateTimeTv);
        postImage=findViewById(R.id.post_image_view);
        locationIcon=findViewById(R.id.location_icon);
        storySeekBar=findViewById(R.id.plane_story_seek_bar);
        memories=new ArrayList<>();
        // The memories list is shared with the response listeners, which append to it. Both
        // adapters render this same instance.
        adapter = new MyTripTimeLineAdater(TripTimeLineActivity.this, memories);

        LinearLayoutManager layoutManager
                = new LinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL,
                false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Page 1 is requested before the scroll listener exists, so the first page never depends
        // on scrolling.
        getTripTimeLine(currentPage,gridMode);

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                // A scroll callback that sees the last item advances the page and sends a request
                // only when the list has grown since the last request.
                if (MyUtils.isLastItemDisplaying(recyclerView) && memories.size() != lastRequestedSize) {
                    lastRequestedSize = memories.size();
                    currentPage++;
                    getTripTimeLine(currentPage, gridMode);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        gridButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The grid adapter is created once, on the first switch to grid, and reused
                // afterwards. A new spacing decoration is added on each switch to grid. The field
                // keeps the current one so the switch back removes exactly that decoration.
                if(!gridMode){
                    gridMode=true;
                    if(gridAdapter!=null){
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(TripTimeLineActivity.this, 3);
                        recyclerView.setLayoutManager(gridLayoutManager);
                    }
                    else{
                        gridAdapter= new MyTripTimeLineGridAdater2(TripTimeLineActivity.this,memories);
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(TripTimeLineActivity.this, 3);
                        recyclerView.setLayoutManager(gridLayoutManager);
                    }
                    gridDecoration = new MyUtils.GridSpacingItemDecoration(2, MyUtils.dpToPx(2,TripTimeLineActivity.this), false);
                    recyclerView.addItemDecoration(gridDecoration);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    // Detaching and reattaching the adapter makes the RecyclerView rebuild its
                    // views for the new layout manager.
                    recyclerView.setAdapter(null);

                    recyclerView.setAdapter(gridAdapter);
                    gridAdapter.notifyDataSetChanged();
                }
                else {
                    gridMode=false;
                    recyclerView.removeItemDecoration(gridDecoration);
                    LinearLayoutManager layoutManager
                            = new LinearLayoutManager(
                            TripTimeLineActivity.this,
                            LinearLayoutManager.VERTICAL,
                            false);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(null);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Analytics failures are caught so they cannot interrupt resuming the screen.
        try {
            MyUtils.FirebaseAnalyticsScreenView(FirebaseAnalytics.getInstance
                            (this), "TripTimeLineScreen",
                    "TripTimeLineActivity");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the URL from the trip id and page number, as in
     * ".../get-trip-timeline/{tripId}/{page}". The gridMode argument is captured by the response
     * listener, which later picks the adapter with it. The request uses a 30000 ms initial timeout
     * with Volley's default retry count and backoff, and goes onto the application-wide queue.
     */
    public void getTripTimeLine(int page,boolean gridMode) {
        MyUtils.checkConnection(TripTimeLineActivity.this);

        TimelineRequest timelineMemories
                = new TimelineRequest(
                "https://www.journeys.example/api/user/get-trip-timeline/"+tripId+"/"+page,
                new MemoryResponseListener2(this,gridMode),new ErrorResponseListener(this));
        timelineMemories.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(timelineMemories);
    }

    /**
     * These static getters give the response listener access to the header views it overwrites.
     */
    public static CircularImageView getUserImageView(TripTimeLineActivity tripTimeLineActivity)
    {
        return tripTimeLineActivity.userImage;
    }

    public static TextView getUserNameView(TripTimeLineActivity activity)
    {
        return activity.userName;
    }

    public static TextView getTripTitleView(TripTimeLineActivity activity){
        return activity.tripTitle;
    }
    public static TextView getTripDescriptionView(TripTimeLineActivity activity){
        return  activity.tripDescription;
    }
    public static TextView getLocationTextView(TripTimeLineActivity activity){
        return activity.locationText;
    }
    public static TextView getDateTimeView(TripTimeLineActivity activity){
        return activity.dateTimeText;
    }

}
