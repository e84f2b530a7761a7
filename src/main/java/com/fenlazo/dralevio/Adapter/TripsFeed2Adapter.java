/*
 * Binds each trip of a feed list into a card showing text, dates, tagged people, a read-only
 * progress seek bar, images and a horizontal row of nearby places. Which place types are requested
 * depends on the trip category and on how far today lies into the trip. Every network call goes
 * onto the shared queue in MyApplication: nearby results flow through NearbyPlaceListener into a
 * per-card SeekBarAdapter, and likes load page by page into a bottom sheet through
 * AuthorizedStringRequest, TripLikesListener and TripLikesErrorListener. Click handlers in the
 * holder read the trip at the holder's current adapter position, then open other screens or send
 * like and unlike requests.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Activity.SingleTripStoryActivity;
import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;
import com.fenlazo.dralevio.Activity.TripMapActivity;
import com.fenlazo.dralevio.Activity.TripTimeLineActivity;
import com.fenlazo.dralevio.Bean.NearByPlaceBean;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Model.FlighHighModel;
import com.fenlazo.dralevio.Model.TaggedPeoplesModel;
import com.fenlazo.dralevio.Model.TripsDataModel;
import com.fenlazo.dralevio.Model.UserDetailModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.mikhaellopez.circularimageview.CircularImageView;

import app.callbacks.DialogUtils;
import app.callbacks.RecyclerViewHelper;
import helpers.BottomSheetHelper;
import imaging.ProfileImageLoader;
import app.network.TripLikeListener;
import app.network.TripLikeUnlikeRequest;
import app.network.TripsFeedErrorListener2;
import text.CountTextHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * The adapter keeps the caller's trip list itself, and getItemCount, every bind and every click
 * read it live, so changes to the list need the usual notify calls to show.
 */
public class TripsFeed2Adapter extends RecyclerView.Adapter<TripsFeed2Adapter.TripViewHolder> {
    /**
     * One user detail is shared by all holders, and every onCreateViewHolder sets its id again
     * from the stored id.
     */
    public UserDetailModel userDetail = new UserDetailModel();
    public FlighHighModel flyHighModel = new FlighHighModel();
    public Context context;
    public List<TripsDataModel> trips;
    /**
     * Each showBottonSheet call replaces this with a new dialog, so only the latest sheet can be
     * reached from here.
     */
    public BottomSheetDialog bottomSheet;
    /**
     * Each TripViewHolder constructor assigns this, so it points to the tagged-people list of the
     * most recently created holder.
     */
    public RecyclerView taggedPeopleRecycler;
    /**
     * This likes page counter is shared by every sheet this adapter opens: showBottonSheet resets
     * it to 1, and the scroll listener pre-increments it before each further request.
     */
    public int page = 1;

    /**
     * The given list is kept by reference, so the caller and the adapter work on the same trips.
     */
    public TripsFeed2Adapter(Context context, List<TripsDataModel> trips, String isFrom) {
        this.context = context;
        this.trips = trips;
    }

    /**
     * The card layout is inflated without attaching it to the parent, as RecyclerView expects,
     * because it adds the view itself.
     */
    @NonNull
    @Override
    public TripViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewHolder = LayoutInflater.from(context).inflate(R.layout.my_trip_item2_layout, parent, false);
        // The stored id is parsed on every holder creation, and a value that is not a decimal
        // integer throws NumberFormatException here before any card appears.
        userDetail.setUserId(Integer.parseInt(MyApplication.sharedPreferences.getKey("id")));
        flyHighModel.setUserDetail(userDetail);
        return new TripViewHolder(viewHolder);
    }

    /**
     * Builds two Calendars at the current time of day, moves each to the given date and divides
     * the millisecond gap by 86,400,000. The result is whole days truncated toward zero: dates ten
     * days apart give 10, and swapping them gives -10. Month values go straight to Calendar.set,
     * which counts them from zero and rolls overflow into the next year. A gap that crosses a
     * daylight-saving change can come out an hour short and drop by one day.
     */
    public long diff(int year1, int month1, int day1, int year2, int month2, int day2) {
        Calendar cal = Calendar.getInstance();
        Calendar cal1 = Calendar.getInstance();
        cal.set(year1, month1, day1);
        cal1.set(year2, month2, day2);
        long milis1 = cal.getTimeInMillis();
        long milis2 = cal1.getTimeInMillis();
        long diff = milis2 - milis1;
        long diffSeconds = diff / 1000;
        long diffMinutes = diff / (60 * 1000);
        long diffHours = diff / (60 * 60 * 1000);
        long diffDays = diff / (24 * 60 * 60 * 1000);
        return diffDays;
    }


    /**
     * Queues a like or unlike call for one trip, with endPoint naming the action. The reply goes
     * to TripLikeListener, which is given this adapter, the endpoint and the card position.
     * Failures go to TripsFeedErrorListener2.
     */
    public static void sendLikeRequest(TripsFeed2Adapter adapter, int position, int id, String endPoint) {
        TripLikeUnlikeRequest tripLikeUnlikeRequest = new TripLikeUnlikeRequest(new TripLikeListener(adapter, endPoint, position), new TripsFeedErrorListener2(adapter), id, endPoint);
        // Every request in this adapter uses this policy: a 30-second first timeout, one retry,
        // and a backoff multiplier of 1, which makes Volley double the timeout to 60 seconds for
        // the retry.
        tripLikeUnlikeRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(tripLikeUnlikeRequest);
    }

    /**
     * Requests one page of likes for a trip. TripLikesListener appends the users into the given
     * list and refreshes the given adapter, while TripLikesErrorListener reports failures. Both of
     * them hide the progress bar, and that is what ends the loading state.
     */
    public final void loadTripLikes(Context context, String tripId, final ProgressBar progressBar, List<UserBean> users, TextView noDataTv, int page, UserLikesListAdapter userLikesListAdapter) {
        MyUtils.checkConnection(context);
        // The bar is shown before queuing, and its visibility doubles as the in-flight flag that
        // the sheet's scroll listener checks.
        progressBar.setVisibility(View.VISIBLE);
        // The page number goes into the query string, so one trip is fetched as page 1, then 2,
        // then 3 as the sheet scrolls.
        String url = "https://www.travelfeed.example/api/user/get-trip-likes/" + tripId + "?page=" + page;
        AuthorizedStringRequest stringRequest = new AuthorizedStringRequest(url, new TripLikesListener(progressBar, noDataTv, users, userLikesListAdapter), new TripLikesErrorListener(context, progressBar));
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(stringRequest);
    }

    /**
     * Opens a fresh likes sheet for one trip. It wires a new user list to a new
     * UserLikesListAdapter, loads the first page at once and adds a scroll listener that fetches
     * later pages into the same list.
     */
    public void showBottonSheet(Context context, String tripId) {
        // The reset comes first, so a sheet opened after scrolling another one starts at page 1
        // rather than where the last sheet stopped.
        page = 1;
        View view = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
        bottomSheet = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
        bottomSheet.setContentView(view);
        FrameLayout bottomSheet1 = bottomSheet.findViewById(R.id.design_bottom_sheet);
        BottomSheetHelper.configureBehavior(bottomSheet1, false , BottomSheetBehavior.STATE_EXPANDED);
        bottomSheet.show();
        final RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        final ProgressBar progressBar = view.findViewById(R.id.progressBar);
        final TextView noDataTv = view.findViewById(R.id.noDataTv);
        // This list is shared by the adapter, the likes listener and the scroll check. It is never
        // cleared, so each page appends to what earlier pages added.
        List<UserBean> users = new ArrayList<>();

        UserLikesListAdapter userLikesListAdapter = new UserLikesListAdapter(users, context);
        RecyclerViewHelper.setupRecyclerView(context, LinearLayoutManager.VERTICAL, true,recyclerView,userLikesListAdapter);

        loadTripLikes(context, tripId, progressBar, users, noDataTv, page, userLikesListAdapter);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // A value of -1 means no scroll request has been sent yet, so the first one is not
            // blocked even while the list is empty. For example, after page 1 adds 10 users,
            // scrolling sends page 2 and records 10; if page 2 adds nobody, the size stays 10 and
            // scrolling stops asking.
            private int lastRequestedSize = -1;

            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {

                // Load the next page once the last item is visible
                if (MyUtils.isLastItemDisplaying(recyclerView) && progressBar.getVisibility() != View.VISIBLE && users.size() != lastRequestedSize) {
                    // Pre-increment, so the page after 1 asks for 2. The request is sent only when
                    // no page is loading and the previous page added items.
                    lastRequestedSize = users.size();
                    // page here is the adapter field, so this listener and any later sheet read
                    // and change the same counter.
                    loadTripLikes(context, tripId, progressBar, users, noDataTv, ++page, userLikesListAdapter);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }


    /**
     * Fills one card from the trip at this position. For a known category, it also creates a new
     * nearby-places row and requests up to three place types. Each request is sent on every bind,
     * so scrolling a card back into view sends them again.
     */
    @Override
    public void onBindViewHolder(@NonNull TripViewHolder holder, final int position) {

        TripsDataModel tripSingle = trips.get(position);

        // Everything below runs only when the trip has a user, so for a null user the recycled
        // holder keeps the views an earlier bind set.
        if (tripSingle.getTripUser() != null) {

            // This is the whole days from the trip's start date to its end date, with each part
            // parsed from the time strings by the MyUtils converters. A part that is not numeric
            // throws NumberFormatException out of the bind.
            long totalDays = diff(Integer.parseInt(MyUtils.convertYear(tripSingle.getStartTime())), Integer.parseInt(MyUtils.convertMonth(tripSingle.getStartTime())), Integer.parseInt(MyUtils.convertDate(tripSingle.getStartTime())), Integer.parseInt(MyUtils.convertYear(tripSingle.getEndTime())), Integer.parseInt(MyUtils.convertMonth(tripSingle.getEndTime())), Integer.parseInt(MyUtils.convertDate(tripSingle.getEndTime())));
            // The current clock time in seconds, as the MyUtils converters read it. ans is the
            // whole days from the start date to today.
            long intialDays = System.currentTimeMillis() / 1000;
            // ans holds a whole number of days as a float. It is negative before the start date
            // and keeps growing after the end date, so once a trip is past every share, all three
            // types are requested on each bind.
            float ans = diff(Integer.parseInt(MyUtils.convertYear(tripSingle.getStartTime())), Integer.parseInt(MyUtils.convertMonth(tripSingle.getStartTime())), Integer.parseInt(MyUtils.convertDate(tripSingle.getStartTime())), Integer.parseInt(MyUtils.convertYear(intialDays + "")), Integer.parseInt(MyUtils.convertMonth(intialDays + "")), Integer.parseInt(MyUtils.convertDate(intialDays + "")));

            // Categories match only on exact, case-sensitive text. Each known one gets its own new
            // place list and SeekBarAdapter, so places from a previous bind of this holder are
            // dropped. Its three checks are independent, so replies land in the list in arrival
            // order, not check order.
            if (tripSingle.getCategory().equals("Friends & Fun")) {
                List<NearByPlaceBean> nearByPlaceBeanList = new ArrayList<>();
                holder.seekBarRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                SeekBarAdapter seekBarAdapter = new SeekBarAdapter(context, nearByPlaceBeanList);
                holder.seekBarRecycler.setAdapter(seekBarAdapter);
                // The share is computed in long arithmetic and only then widened, so it truncates.
                // For a 7-day trip, 7 × 30 / 100 is 2, so bars are requested once ans exceeds 2,
                // that is, from day 3.
                float temp = (totalDays * 30) / 100;
                if (ans > temp) {
                    loadNearbyPlaces(tripSingle.getEnd_lat(), tripSingle.getEnd_lng(), "bar", nearByPlaceBeanList, seekBarAdapter);
                }
                // For the same 7-day trip, 7 × 45 / 100 is 3, so cafes start at day 4. A zero-day
                // trip has every share at 0: nothing fires on the start day itself, and all three
                // types fire from the next day.
                if (ans > (totalDays * 45) / 100) {
                    loadNearbyPlaces(tripSingle.getEnd_lat(), tripSingle.getEnd_lng(), "cafe", nearByPlaceBeanList, seekBarAdapter);
                }
                // With 7 days, 7 × 90 / 100 is 6, so night clubs are requested only once ans
                // reaches 7.
                if (ans > (totalDays * 90) / 100) {
                    loadNearbyPlaces(tripSingle.getEnd_lat(), tripSingle.getEnd_lng(), "night_club", nearByPlaceBeanList, seekBarAdapter);
                }
            } else if (tripSingle.getCategory().equals("Backpack Tour")) {
                List<NearByPlaceBean> nearByPlaceBeanList = new ArrayList<>();
                holder.seekBarRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                SeekBarAdapter seekBarAdapter = new SeekBarAdapter(context, nearByPlaceBeanList);
                holder.seekBarRecycler.setAdapter(seekBarAdapter);

                float temp = (totalDays * 20) / 100;
                if (ans > temp) {
                    loadNearbyPlaces(tripSingle.getEnd_lat(), tripSingle.getEnd_lng(), "amusement_park", nearByPlaceBeanList, seekBarAdapter);
                }
                if (ans > (totalDays * 65) / 100) {
                    loadNearbyPlaces(tripSingle.getEnd_lat(), tripSingle.getEnd_lng(), "campground", nearByPlaceBeanList, seekBarAdapter);
                }
                if (ans > (totalDays * 90) / 100) {
                    loadNearbyPlaces(tripSingle.getEnd_lat(), tripSingle.getEnd_lng(), "restaurant", nearByPlaceBeanList, seekBarAdapter);
                }
            }
            else if (tripSingle.getCategory().equals("Music Festivals")) {
                List<NearByPlaceBean> nearByPlaceBeanList = new ArrayList<>();
                holder.seekBarRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                SeekBarAdapter seekBarAdapter = new SeekBarAdapter(context, nearByPlaceBeanList);
                holder.seekBarRecycler.setAdapter(seekBarAdapter);
                float temp = (totalDays * 10) / 100;
                if (ans > temp) {
                    loadNearbyPlaces(tripSingle.getEnd_lat(), tripSingle.getEnd_lng(), "night_club", nearByPlaceBeanList, seekBarAdapter);
                }
                if (ans > (totalDays * 50) / 100) {
                    loadNearbyPlaces(tripSingle.getEnd_lat(), tripSingle.getEnd_lng(), "cafe", nearByPlaceBeanList, seekBarAdapter);
                }
                if (ans > (totalDays * 90) / 100) {
                    loadNearbyPlaces(tripSingle.getEnd_lat(), tripSingle.getEnd_lng(), "restaurant", nearByPlaceBeanList, seekBarAdapter);
                }
            }
            else if (tripSingle.getCategory().equals("Party Trip")) {
                List<NearByPlaceBean> nearByPlaceBeanList = new ArrayList<>();
                holder.seekBarRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                SeekBarAdapter seekBarAdapter = new SeekBarAdapter(context, nearByPlaceBeanList);
                holder.seekBarRecycler.setAdapter(seekBarAdapter);

                float temp = (totalDays * 20) / 100;
                if (ans > temp) {
                    loadNearbyPlaces(tripSingle.getEnd_lat(), tripSingle.getEnd_lng(), "bar", nearByPlaceBeanList, seekBarAdapter);
                }
                if (ans > (totalDays * 40) / 100) {
                    loadNearbyPlaces(tripSingle.getEnd_lat(), tripSingle.getEnd_lng(), "cafe", nearByPlaceBeanList, seekBarAdapter);
                }
                if (ans > (totalDays * 70) / 100) {
                    loadNearbyPlaces(tripSingle.getEnd_lat(), tripSingle.getEnd_lng(), "night_club", nearByPlaceBeanList, seekBarAdapter);
                }
            }
            else if (tripSingle.getCategory().equals("Winter Vacation")) {
                List<NearByPlaceBean> nearByPlaceBeanList = new ArrayList<>();
                holder.seekBarRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                SeekBarAdapter seekBarAdapter = new SeekBarAdapter(context, nearByPlaceBeanList);
                holder.seekBarRecycler.setAdapter(seekBarAdapter);

                float temp = (totalDays * 15) / 100;
                if (ans > temp) {
                    loadNearbyPlaces(tripSingle.getEnd_lat(), tripSingle.getEnd_lng(), "amusement_park", nearByPlaceBeanList, seekBarAdapter);
                }
                if (ans > (totalDays * 50) / 100) {
                    loadNearbyPlaces(tripSingle.getEnd_lat(), tripSingle.getEnd_lng(), "restaurant", nearByPlaceBeanList, seekBarAdapter);
                }
                if (ans > (totalDays * 80) / 100) {
                    loadNearbyPlaces(tripSingle.getEnd_lat(), tripSingle.getEnd_lng(), "movie_theater", nearByPlaceBeanList, seekBarAdapter);
                }
            }
            else if (tripSingle.getCategory().equals("Summer Vacation")) {
                List<NearByPlaceBean> nearByPlaceBeanList = new ArrayList<>();
                holder.seekBarRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                SeekBarAdapter seekBarAdapter = new SeekBarAdapter(context, nearByPlaceBeanList);
                holder.seekBarRecycler.setAdapter(seekBarAdapter);

                float temp = (totalDays * 20) / 100;
                if (ans > temp) {
                    loadNearbyPlaces(tripSingle.getEnd_lat(), tripSingle.getEnd_lng(), "bar", nearByPlaceBeanList, seekBarAdapter);
                }
                if (ans > (totalDays * 60) / 100) {
                    loadNearbyPlaces(tripSingle.getEnd_lat(), tripSingle.getEnd_lng(), "cafe", nearByPlaceBeanList, seekBarAdapter);
                }
                if (ans > (totalDays * 90) / 100) {
                    loadNearbyPlaces(tripSingle.getEnd_lat(), tripSingle.getEnd_lng(), "night_club", nearByPlaceBeanList, seekBarAdapter);
                }
            }
            else if (tripSingle.getCategory().equals("Sun Shine Summers")) {
                List<NearByPlaceBean> nearByPlaceBeanList = new ArrayList<>();
                holder.seekBarRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                SeekBarAdapter seekBarAdapter = new SeekBarAdapter(context, nearByPlaceBeanList);
                holder.seekBarRecycler.setAdapter(seekBarAdapter);

                float temp = (totalDays * 20) / 100;
                if (ans > temp) {
                    loadNearbyPlaces(tripSingle.getEnd_lat(), tripSingle.getEnd_lng(), "amusement_park", nearByPlaceBeanList, seekBarAdapter);
                }
                if (ans > (totalDays * 50) / 100) {
                    loadNearbyPlaces(tripSingle.getEnd_lat(), tripSingle.getEnd_lng(), "bar", nearByPlaceBeanList, seekBarAdapter);
                }
                if (ans > (totalDays * 70) / 100) {
                    loadNearbyPlaces(tripSingle.getEnd_lat(), tripSingle.getEnd_lng(), "cafe", nearByPlaceBeanList, seekBarAdapter);
                }
            }
            else if (tripSingle.getCategory().equals("Camping & Hiking")) {
                List<NearByPlaceBean> nearByPlaceBeanList = new ArrayList<>();
                holder.seekBarRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                SeekBarAdapter seekBarAdapter = new SeekBarAdapter(context, nearByPlaceBeanList);
                holder.seekBarRecycler.setAdapter(seekBarAdapter);

                float temp = (totalDays * 20) / 100;
                if (ans > temp) {
                    loadNearbyPlaces(tripSingle.getEnd_lat(), tripSingle.getEnd_lng(), "campground", nearByPlaceBeanList, seekBarAdapter);
                }
                if (ans > (totalDays * 50) / 100) {
                    loadNearbyPlaces(tripSingle.getEnd_lat(), tripSingle.getEnd_lng(), "campground", nearByPlaceBeanList, seekBarAdapter);
                }
                if (ans > (totalDays * 90) / 100) {
                    loadNearbyPlaces(tripSingle.getEnd_lat(), tripSingle.getEnd_lng(), "campground", nearByPlaceBeanList, seekBarAdapter);
                }
            }
            else if (tripSingle.getCategory().equals("Adventure Trip")) {
                List<NearByPlaceBean> nearByPlaceBeanList = new ArrayList<>();
                holder.seekBarRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                SeekBarAdapter seekBarAdapter = new SeekBarAdapter(context, nearByPlaceBeanList);
                holder.seekBarRecycler.setAdapter(seekBarAdapter);

                float temp = (totalDays * 20) / 100;
                if (ans > temp) {
                    loadNearbyPlaces(tripSingle.getEnd_lat(), tripSingle.getEnd_lng(), "campground", nearByPlaceBeanList, seekBarAdapter);
                }
                if (ans > (totalDays * 50) / 100) {
                    loadNearbyPlaces(tripSingle.getEnd_lat(), tripSingle.getEnd_lng(), "campground", nearByPlaceBeanList, seekBarAdapter);
                }
                if (ans > (totalDays * 80) / 100) {
                    loadNearbyPlaces(tripSingle.getEnd_lat(), tripSingle.getEnd_lng(), "campground", nearByPlaceBeanList, seekBarAdapter);
                }
            }
            else if (tripSingle.getCategory().equals("Friends Bachelors")) {
                List<NearByPlaceBean> nearByPlaceBeanList = new ArrayList<>();
                holder.seekBarRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                SeekBarAdapter seekBarAdapter = new SeekBarAdapter(context, nearByPlaceBeanList);
                holder.seekBarRecycler.setAdapter(seekBarAdapter);

                // Each place type is requested once the trip's progress passes its share.
                long temp = (totalDays * 20) / 100;
                if (ans > temp) {
                    loadNearbyPlaces(tripSingle.getEnd_lat(), tripSingle.getEnd_lng(), "bar", nearByPlaceBeanList, seekBarAdapter);
                }
                // Here the shares are kept as long, but comparing them with the float ans gives
                // the same results as the other branches. On a 10-day trip, bars, casinos and
                // night clubs start at days 3, 4 and 8.
                long temp1 = (totalDays * 35) / 100;
                if (ans > temp1) {
                    loadNearbyPlaces(tripSingle.getEnd_lat(), tripSingle.getEnd_lng(), "casino", nearByPlaceBeanList, seekBarAdapter);
                }
                long temp2 = (totalDays * 70) / 100;
                if (ans > temp2) {
                    loadNearbyPlaces(tripSingle.getEnd_lat(), tripSingle.getEnd_lng(), "night_club", nearByPlaceBeanList, seekBarAdapter);
                }
            }
            else if (tripSingle.getCategory().equals("Solo Trip")) {
                List<NearByPlaceBean> nearByPlaceBeanList = new ArrayList<>();
                holder.seekBarRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                SeekBarAdapter seekBarAdapter = new SeekBarAdapter(context, nearByPlaceBeanList);
                holder.seekBarRecycler.setAdapter(seekBarAdapter);

                float temp = (totalDays * 20) / 100;
                if (ans > temp) {
                    loadNearbyPlaces(tripSingle.getEnd_lat(), tripSingle.getEnd_lng(), "campground", nearByPlaceBeanList, seekBarAdapter);
                }
                if (ans > (totalDays * 50) / 100) {
                    loadNearbyPlaces(tripSingle.getEnd_lat(), tripSingle.getEnd_lng(), "hindu_temple", nearByPlaceBeanList, seekBarAdapter);
                }
                if (ans > (totalDays * 80) / 100) {
                    loadNearbyPlaces(tripSingle.getEnd_lat(), tripSingle.getEnd_lng(), "church", nearByPlaceBeanList, seekBarAdapter);
                }
            }
            else if (tripSingle.getCategory().equals("Destination Wedding")) {
                List<NearByPlaceBean> nearByPlaceBeanList = new ArrayList<>();
                holder.seekBarRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                SeekBarAdapter seekBarAdapter = new SeekBarAdapter(context, nearByPlaceBeanList);
                holder.seekBarRecycler.setAdapter(seekBarAdapter);

                float temp = (totalDays * 50) / 100;
                if (ans > temp) {
                    loadNearbyPlaces(tripSingle.getEnd_lat(), tripSingle.getEnd_lng(), "bar", nearByPlaceBeanList, seekBarAdapter);
                }
                if (ans > (totalDays * 75) / 100) {
                    loadNearbyPlaces(tripSingle.getEnd_lat(), tripSingle.getEnd_lng(), "cafe", nearByPlaceBeanList, seekBarAdapter);
                }
                if (ans > (totalDays * 90) / 100) {
                    loadNearbyPlaces(tripSingle.getEnd_lat(), tripSingle.getEnd_lng(), "night_club", nearByPlaceBeanList, seekBarAdapter);
                }
            }
            else if (tripSingle.getCategory().equals("Spiritual trip")) {
                List<NearByPlaceBean> nearByPlaceBeanList = new ArrayList<>();
                holder.seekBarRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                SeekBarAdapter seekBarAdapter = new SeekBarAdapter(context, nearByPlaceBeanList);
                holder.seekBarRecycler.setAdapter(seekBarAdapter);

                float temp = (totalDays * 50) / 100;
                if (ans > temp) {
                    loadNearbyPlaces(tripSingle.getEnd_lat(), tripSingle.getEnd_lng(), "campground", nearByPlaceBeanList, seekBarAdapter);
                }
                if (ans > (totalDays * 60) / 100) {
                    loadNearbyPlaces(tripSingle.getEnd_lat(), tripSingle.getEnd_lng(), "hindu_temple", nearByPlaceBeanList, seekBarAdapter);
                }
                if (ans > (totalDays * 80) / 100) {
                    loadNearbyPlaces(tripSingle.getEnd_lat(), tripSingle.getEnd_lng(), "church", nearByPlaceBeanList, seekBarAdapter);
                }
            }
            else if (tripSingle.getCategory().equals("Business Trip")) {
                List<NearByPlaceBean> nearByPlaceBeanList = new ArrayList<>();
                holder.seekBarRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                SeekBarAdapter seekBarAdapter = new SeekBarAdapter(context, nearByPlaceBeanList);
                holder.seekBarRecycler.setAdapter(seekBarAdapter);

                float temp = (totalDays * 50) / 100;
                if (ans > temp) {
                    loadNearbyPlaces(tripSingle.getEnd_lat(), tripSingle.getEnd_lng(), "car", nearByPlaceBeanList, seekBarAdapter);
                }
                if (ans > (totalDays * 60) / 100) {
                    loadNearbyPlaces(tripSingle.getEnd_lat(), tripSingle.getEnd_lng(), "cafe", nearByPlaceBeanList, seekBarAdapter);
                }
                if (ans > (totalDays * 80) / 100) {
                    loadNearbyPlaces(tripSingle.getEnd_lat(), tripSingle.getEnd_lng(), "restaurant", nearByPlaceBeanList, seekBarAdapter);
                }
            }
            else if (tripSingle.getCategory().equals("Natural Explorations")) {
                List<NearByPlaceBean> nearByPlaceBeanList = new ArrayList<>();
                holder.seekBarRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                SeekBarAdapter seekBarAdapter = new SeekBarAdapter(context, nearByPlaceBeanList);
                holder.seekBarRecycler.setAdapter(seekBarAdapter);

                float temp = (totalDays * 20) / 100;
                if (ans > temp) {
                    loadNearbyPlaces(tripSingle.getEnd_lat(), tripSingle.getEnd_lng(), "campground", nearByPlaceBeanList, seekBarAdapter);
                }
                if (ans > (totalDays * 50) / 100) {
                    loadNearbyPlaces(tripSingle.getEnd_lat(), tripSingle.getEnd_lng(), "campground", nearByPlaceBeanList, seekBarAdapter);
                }
                if (ans > (totalDays * 90) / 100) {
                    loadNearbyPlaces(tripSingle.getEnd_lat(), tripSingle.getEnd_lng(), "campground", nearByPlaceBeanList, seekBarAdapter);
                }
            } else {
                // An unknown category detaches the row's adapter, so a recycled card does not keep
                // places from an earlier trip.
                holder.seekBarRecycler.setAdapter(null);
            }


            if (tripSingle.getTripUser() != null) {
                holder.nameText.setText(tripSingle.getTripUser().getName());
            }
            holder.titleText.setText(tripSingle.getTitle());
            holder.descriptionText.setText(tripSingle.getCategory());
            holder.locationText.setText(tripSingle.getStartLocation() + " To " + tripSingle.getEndLocation());
            // Start, end and posting times all go through MyUtils.getDate, so one method sets
            // their display format.
            holder.timelineDateText.setText(MyUtils.getDate(tripSingle.getStartTime()) + " - " + MyUtils.getDate(tripSingle.getEndTime()));
            holder.commentDateText.setText(MyUtils.getDate(tripSingle.getTime()));
            holder.flyHighText.setText(tripSingle.getFlyHighCount() + " Flying High");
            holder.viewAllCommentsButton.setText("View all " + tripSingle.getCommentCount());

            List<TaggedPeoplesModel> taggedPeoplesModelArrayList = tripSingle.getTaggedPeoples();

            // A null list hides the button that opens the tagged-users dialog. An empty list still
            // shows the button, and tapping it then does nothing.
            if (tripSingle.getTaggedPeoples() != null) {
                holder.moreOptionsButton.setVisibility(View.VISIBLE);
                holder.taggedPeopleRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                holder.taggedPeopleRecyclerView.setAdapter(new TaggedPeopleAdapter(context, taggedPeoplesModelArrayList));

                // From five people up, only the count beyond five is passed along with a plus
                // sign, so 7 people give 2 and "+". Below five, the full count goes in with no
                // sign.
                if (taggedPeoplesModelArrayList.size() >= 5) {
                    int n = taggedPeoplesModelArrayList.size() - 5;
                    CountTextHelper.setCountText(n, "+", holder.moreTaggedText);
                } else {
                    int n = taggedPeoplesModelArrayList.size();

                    CountTextHelper.setCountText(n, "", holder.moreTaggedText);
                }
            } else {
                // With no list, the tagged row and the count text are not touched, so they keep
                // whatever an earlier bind set.
                holder.moreOptionsButton.setVisibility(View.GONE);
            }

            // The seek bar is disabled so it cannot be dragged; it only shows how far the trip has
            // progressed, as MyUtils computes from the start and end times.
            holder.planeStorySeekBar.setEnabled(false);
            holder.planeStorySeekBar.setProgress(MyUtils.getAppCompatSeekBarProgress(tripSingle.getStartTime(), tripSingle.getEndTime()));
            // The model's cover and profile picture paths are appended to the site root, and the
            // placeholder shows until loading finishes or if it fails.
            Glide.with(context).load("https://www.travelfeed.example/" + tripSingle.getCoverImg()).placeholder(R.drawable.ic_no_image).into(holder.postImage);//This is trip image
            Glide.with(context).load("https://www.travelfeed.example/" + tripSingle.getTripUser().getProfile_pic_url()).placeholder(R.drawable.ic_no_profile).into(holder.profileImage); //This is user image who posted trip story.

            // The comment-row avatar comes from the stored profile_img preference rather than from
            // the trip, so every card shows the same picture there.
            RequestManager requestManager = Glide.with(context);
            StringBuilder profileUrlBuilder = new StringBuilder("https://www.travelfeed.example/");
            ((RequestBuilder) ProfileImageLoader.load(MyApplication.sharedPreferences, "profile_img", profileUrlBuilder, requestManager,
                    R.drawable.ic_no_profile)).into(holder.commentProfileImage);

            // Only a value of exactly 1 counts as liked, and any other value shows the empty bulb.
            if (tripSingle.getIsLikeCount()  == 1) {
                holder.flyHighIcon.setImageDrawable(context.getDrawable(R.drawable.ic_idea_bulb_full));
            } else {
                holder.flyHighIcon.setImageDrawable(context.getDrawable(R.drawable.ic_idea_bulb_empty));
            }
        }

    }

    @Override
    public int getItemCount() {
        return trips.size();
    }

    /**
     * Queues a Places nearby search within 2000 meters of the given coordinates, with type sent as
     * the name filter. NearbyPlaceListener appends the first match to placeList and refreshes the
     * row. A failure is only reported, so the row just ends up with fewer entries.
     */
    public final void loadNearbyPlaces(String latitude, String longitude, String type, List<NearByPlaceBean> placeList, SeekBarAdapter seekBarAdapter) {

        String Key = context.getString(R.string.key_new);
        // placeList is cast to ArrayList for the listener, which holds because every branch in
        // onBindViewHolder creates an ArrayList.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://maps.googleapis.com/maps/api/place/nearbysearch/json?" +
                "location=" + latitude + "," + longitude
                + "&radius=" + 2000 + "&types=all&name=" + type + "&key=" + context.getString(R.string.key_new),
                new NearbyPlaceListener((ArrayList) placeList, seekBarAdapter), new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only the error report happens here, and the row keeps whatever earlier replies
                // added.
                MyUtils.showVolleyError(error, "TripsFeedAdapter", context);
            }
        });
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(stringRequest);
    }

    /**
     * As an inner class, the holder's handlers reach the adapter's context and trips. Each one
     * looks up the trip at getAdapterPosition() when tapped, so it acts on the trip the card shows
     * at that moment, not the one it was created for.
     */
    public final class TripViewHolder extends RecyclerView.ViewHolder {
        public ImageView postImage;

        public View viewCommentButton;
        public LinearLayout tripMapLayout;
        public TextView nameText;
        public View moreOptionsButton;
        public CircularImageView profileImage;
        public CircularImageView commentProfileImage;
        public TextView titleText;
        public TextView descriptionText;
        public TextView locationText;
        public TextView timelineDateText;
        public TextView commentDateText;
        public MaterialButton viewAllCommentsButton;
        public TextView moreTaggedText;
        public ImageView flyHighIcon;
        public TextView flyHighText;
        public AppCompatSeekBar planeStorySeekBar;
        public MaterialButton tripTimelineButton;
        public MaterialButton tripStoryButton;
        public RecyclerView seekBarRecycler;
        public RecyclerView taggedPeopleRecyclerView;

        public TripViewHolder(@NonNull final View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.name);
            profileImage = itemView.findViewById(R.id.news_feed_profile_image_view);
            CircularImageView profileImageView1 = itemView.findViewById(R.id.news_feed_profile_image_view_one);
            CircularImageView profileImageView2 = itemView.findViewById(R.id.news_feed_profile_image_view_two);
            CircularImageView profileImageView3 = itemView.findViewById(R.id.news_feed_profile_image_view_three);
            CircularImageView profileImageView4 = itemView.findViewById(R.id.news_feed_profile_image_view_four);
            CircularImageView profileImageView5 = itemView.findViewById(R.id.news_feed_profile_image_view_five);
            commentProfileImage = itemView.findViewById(R.id.comment_profile_image_view);
            tripMapLayout = itemView.findViewById(R.id.tripMap);
            moreOptionsButton = itemView.findViewById(R.id.more_five_option_button);
            View flyHighButton = itemView.findViewById(R.id.fly_high_news_feed_button);
            View simulateButton = itemView.findViewById(R.id.simulate_news_feed_button);
            postImage = itemView.findViewById(R.id.post_image_view);
            viewCommentButton = itemView.findViewById(R.id.view_comment_buuton);
            ImageView moreButton = itemView.findViewById(R.id.more_users_news_feed_button);
            View contentContainer = itemView.findViewById(R.id.main_content_container);
            titleText = itemView.findViewById(R.id.trip_tittle_text_view);
            descriptionText = itemView.findViewById(R.id.trip_decs_text_view);
            locationText = itemView.findViewById(R.id.news_feed_location_name_text_view);
            timelineDateText = itemView.findViewById(R.id.date_timeline_text_view);
            commentDateText = itemView.findViewById(R.id.date_time_on_comment_text_view);
            viewAllCommentsButton = itemView.findViewById(R.id.view_all_comments_button);

            tripStoryButton = itemView.findViewById(R.id.trip_story_button);
            tripTimelineButton = itemView.findViewById(R.id.trip_timeline_button);

            planeStorySeekBar = itemView.findViewById(R.id.plane_story_seek_bar);
            // This also overwrites the adapter's taggedPeopleRecycler field, so that field follows
            // the newest holder.
            taggedPeopleRecyclerView = taggedPeopleRecycler = itemView.findViewById(R.id.tagged_people_recycler_view);
            moreTaggedText = itemView.findViewById(R.id.more_tagged_feed_text_view);
            flyHighText = itemView.findViewById(R.id.fly_high_text_view);
            flyHighIcon = itemView.findViewById(R.id.fly_high_on_off);
            seekBarRecycler = itemView.findViewById(R.id.seekBarRecyclerView);
            // Tapping the like count opens the likes sheet for this trip, with the id passed as
            // text.
            flyHighText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    showBottonSheet(context, trips.get(getAdapterPosition()).getId() + "");

                }
            });
            // This button and viewAllCommentsButton open the same comment screen with the same
            // title and trip id extras.
            viewCommentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, TripFeedCommentActivity.class);
                    intent.putExtra("title", trips.get(getAdapterPosition()).getTitle()+"");
                    intent.putExtra("trip_id", trips.get(getAdapterPosition()).getId() + "");
                    context.startActivity(intent);
                }
            });
            // The dialog uses the same list object the card's TaggedPeopleAdapter was given, and
            // it opens only when that list is non-null and has at least one entry.
            moreOptionsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (trips.get(getAdapterPosition()).getTaggedPeoples() != null) {
                        List<TaggedPeoplesModel> taggedPeoplesModels = trips.get(getAdapterPosition()).getTaggedPeoples();
                        if (taggedPeoplesModels.size() > 0) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            View dialogView = DialogUtils.inflateDialogView(context, R.layout.user_list_layout, null, false, builder, true);
                            AlertDialog dialog = builder.create();
                            dialog.show();
                            RecyclerView recyclerView=dialogView.findViewById(R.id.recyclerView);

                            TagedUserListAdapter tagedUserListAdapter=new TagedUserListAdapter(taggedPeoplesModels,context);
                            recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
                            recyclerView.setAdapter(tagedUserListAdapter);

                        }
                    }
                }
            });
            viewAllCommentsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context, TripFeedCommentActivity.class);
                    intent.putExtra("title",trips.get(getAdapterPosition()).getTitle()+"");
                    intent.putExtra("trip_id",trips.get(getAdapterPosition()).getId()+"");
                    context.startActivity(intent);
                }
            });

            // The stored like flag picks unlike or like. The icon flips at once, before any reply,
            // and this handler leaves the trip's flag itself unchanged.
            flyHighIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (trips.get(getAdapterPosition()).getIsLikeCount() == 1) {
                        sendLikeRequest(TripsFeed2Adapter.this, getAdapterPosition(), trips.get(getAdapterPosition()).getId(), "unlike_trip");
                        flyHighIcon.setImageDrawable(context.getDrawable(R.drawable.ic_idea_bulb_empty));
                    } else {
                        sendLikeRequest(TripsFeed2Adapter.this, getAdapterPosition(), trips.get(getAdapterPosition()).getId(), "like_trip");
                        flyHighIcon.setImageDrawable(context.getDrawable(R.drawable.ic_idea_bulb_full));
                    }

                }
            });

            // The story and timeline buttons each pass only the trip id, as text.
            tripStoryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, SingleTripStoryActivity.class);
                    intent.putExtra("trip_id", trips.get(getAdapterPosition()).getId() + "");
                    context.startActivity(intent);
                }
            });

            tripTimelineButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, TripTimeLineActivity.class);
                    intent.putExtra("trip_id", trips.get(getAdapterPosition()).getId() + "");
                    context.startActivity(intent);
                }
            });
            // The map screen receives both endpoints' coordinates and names as well as the id and
            // title, all read from the trip at tap time.
            tripMapLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, TripMapActivity.class);
                    intent.putExtra("trip_id", trips.get(getAdapterPosition()).getId() + "");
                    intent.putExtra("start_lat", trips.get(getAdapterPosition()).getStart_lat());
                    intent.putExtra("start_lng", trips.get(getAdapterPosition()).getStart_lng());
                    intent.putExtra("end_lat", trips.get(getAdapterPosition()).getEnd_lat());
                    intent.putExtra("end_lng", trips.get(getAdapterPosition()).getEnd_lng());
                    intent.putExtra("title", trips.get(getAdapterPosition()).getTitle());
                    intent.putExtra("start_location", trips.get(getAdapterPosition()).getStartLocation());
                    intent.putExtra("end_location", trips.get(getAdapterPosition()).getEndLocation());

                    context.startActivity(intent);
                }
            });
            // The signed-in user's stored id goes in as user_id and the trip owner's id as
            // friend_id, along with the owner's name and picture path.
            nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, FriendProfileActivity.class);
                    intent.putExtra("user_id", MyApplication.sharedPreferences.getKey("id") + "");
                    intent.putExtra("friend_id", trips.get(getAdapterPosition()).getTripUser().getUserId() + "");
                    intent.putExtra("name", trips.get(getAdapterPosition()).getTripUser().getName());
                    intent.putExtra("profile_pic", trips.get(getAdapterPosition()).getTripUser().getProfile_pic_url());
                    context.startActivity(intent);
                }
            });

        }
    }
}
