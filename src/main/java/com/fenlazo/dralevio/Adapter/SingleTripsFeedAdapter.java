/*
 * Binds trip rows in a RecyclerView feed and runs the network calls those rows trigger. For each
 * bound trip it counts the trip's length in days and the days since it started. By the trip's
 * category it then sends up to three nearby-place lookups, whose first results fill a per-row
 * SeekBarAdapter as set shares of the trip length are passed. Each holder wires its row's buttons
 * to activities, a likes bottom sheet, a tagged-people dialog, an options sheet and like or unlike
 * requests, reading the trip from the shared trips list by the holder's current position at click
 * time. Every request goes through MyApplication.mRequestQue with a 30-second timeout.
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
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.Activity.SingleTripStoryActivity;
import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;
import com.fenlazo.dralevio.Activity.TripMapActivity;
import com.fenlazo.dralevio.Activity.TripTimeLineActivity;
import com.fenlazo.dralevio.Bean.NearByPlaceBean;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.BottomSheetFragment.TripBottomSheetFragment;
import com.fenlazo.dralevio.Model.FlighHighModel;
import com.fenlazo.dralevio.Model.TaggedPeoplesModel;
import com.fenlazo.dralevio.Model.TripsDataModel;
import com.fenlazo.dralevio.Model.UserDetailModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.mikhaellopez.circularimageview.CircularImageView;

import app.callbacks.DialogUtils;
import app.callbacks.PreferenceReader;
import app.callbacks.RecyclerViewHelper;
import app.callbacks.TripExtras;

import imaging.ProfileImageLoader;

import app.network.SingleTripLikeRequest;
import app.network.SingleTripLikeResponse;
import app.network.SingleTripLikeError;

import helpers.BottomSheetHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SingleTripsFeedAdapter extends RecyclerView.Adapter<SingleTripsFeedAdapter.TripFeedViewHolder> {
    /**
     * Backing list for getItemCount and for every click handler, which index it with
     * getAdapterPosition when the click happens rather than at bind time.
     */
    public List<TripsDataModel> trips;
    public Context context;
    public RecyclerView taggedPeopleRecycler;
    /**
     * Not read during binding; it is passed unchanged to TripBottomSheetFragment by the options
     * button.
     */
    public String feedSource;
    /**
     * Both models are created once per adapter; each onCreateViewHolder call sets the stored user
     * id into userDetailModel and attaches it to flyHighModel again.
     */
    public UserDetailModel userDetailModel=new UserDetailModel();
    public FlighHighModel flyHighModel=new FlighHighModel();
    /**
     * Page number for the likes sheet: reset to 1 when a sheet opens and raised by that sheet's
     * scroll listener. One field serves every sheet this adapter opens, and the latest sheet
     * resets it.
     */
    public  int likesPage=1;
    /**
     * Holds the most recently opened likes sheet; each showBottonSheet call replaces it.
     */
    public BottomSheetDialog bottomSheetDialog;

    public SingleTripsFeedAdapter(Context context, List<TripsDataModel> trips, String feedSource) {
        this.context = context;
        this.trips = trips;
        this.feedSource = feedSource;
    }


    /**
     * Queues a like or unlike for one trip. The action string goes into the request and, together
     * with the adapter and row position, to SingleTripLikeResponse; SingleTripLikeError receives
     * the adapter. The retry policy sets a 30000 ms timeout with Volley's default retry count and
     * backoff multiplier.
     */
    public static void sendLikeAction(SingleTripsFeedAdapter adapter,int position,int tripId,String action){
        SingleTripLikeRequest singleTripLikeRequest=new SingleTripLikeRequest(new SingleTripLikeResponse(adapter,action,position),new SingleTripLikeError(adapter),tripId,action);
        singleTripLikeRequest.setRetryPolicy(new DefaultRetryPolicy(30000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(singleTripLikeRequest);
    }

    /**
     * Fetches one page of the users who liked a trip into users. The progress bar is made visible
     * before queueing and is hidden by TripLikesResponseListener or TripLikesErrorListener, so its
     * visibility marks a request in flight. The scroll listener in showBottonSheet depends on that
     * to avoid asking for the next page twice.
     */
    public final void loadTripLikes(Context context,String tripId, ProgressBar progressBar, List<UserBean> users, TextView noDataTv, int likesPage, UserLikesListAdapter adapter) {
        MyUtils.checkConnection(context);
        progressBar.setVisibility(View.VISIBLE);
        // The trip id and page number are placed straight into the path and query string; for
        // example, trip 42 and page 3 give .../get-trip-likes/42?page=3.
        String getLikesUrl="https://www.travelfeed.example/api/user/get-trip-likes/"+tripId+"?page="+likesPage;
        TripLikesRequest request=new TripLikesRequest(getLikesUrl,new TripLikesResponseListener(progressBar,noDataTv,users,adapter),new TripLikesErrorListener(context,progressBar));
        request.setRetryPolicy(new DefaultRetryPolicy(30000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(request);
    }


    /**
     * Sends one nearby-place search around lat,lon within 2000 m, with places as the name filter.
     * The response listener appends at most one bean, the first result, to nearByPlaceBeans and
     * then notifies adapter, so the list passed here must be the one adapter displays. On error,
     * MyUtils.showVolleyError is called with the "TripsFeedAdapter" tag and the list is left
     * untouched.
     */
    public final void loadNearbyPlaces(String lat, String lon, String places, List<NearByPlaceBean> nearByPlaceBeans, SeekBarAdapter adapter) {
        String key=context.getString(R.string.key_new);
        // Lat, lon and places are concatenated without URL encoding, so they must already be plain
        // tokens such as "bar" or "night_club"; the key comes from the key_new string resource.
        String url = "https://maps.googleapis.com/maps/api/place/nearbysearch/json?location="+lat+","+lon+"&radius=2000&types=all&name=" + places + "&key=" + context.getString(R.string.key_new);
        // The cast requires the caller's list to be an ArrayList; onBindViewHolder always passes
        // one, and any other List type would throw ClassCastException here.
        StringRequest request=new StringRequest(Request.Method.POST,url,new NearbyPlaceResponseListener((ArrayList) nearByPlaceBeans,adapter),new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                MyUtils.showVolleyError(error,"TripsFeedAdapter",context);
            }
        });
        request.setRetryPolicy(new DefaultRetryPolicy(30000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(request);
    }

    /**
     * Returns the whole days from the first date to the second. Both calendars start at the
     * current instant and only their date fields are replaced, so the time of day almost exactly
     * cancels in the subtraction; the month argument is read as Calendar's zero-based month.
     * Division by 86400000 truncates toward zero: dates 10 days apart give 10, and a span of 9
     * days and 23 hours gives 9. A negative result means the second date is earlier.
     */
    public long diff(int year1,int month1,int day1,int year2,int month2,int day2) {
        //create calendar object for start and end date
        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();

//set start and end date
        startCalendar.set(year1, month1, day1);
        endCalendar.set(year2, month2, day2);

        long milliseconds1 = startCalendar.getTimeInMillis();
        long milliseconds2 = endCalendar.getTimeInMillis();
        long diff = milliseconds2 - milliseconds1;
        long diffSeconds = diff / 1000;
        long diffMinutes = diff / (60 * 1000);
        long diffHours = diff / (60 * 60 * 1000);
        long diffDays = diff / (24 * 60 * 60 * 1000);

        return diffDays;
    }

    @NonNull
    @Override
    public TripFeedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent with attachToRoot false, so RecyclerView adds the row itself
        // while the layout params still come from parent.
        View view = LayoutInflater.from(context).inflate(R.layout.my_single_trip_item_layout, parent, false);
        // Runs for every new holder. Integer.parseInt throws NumberFormatException if the stored
        // "id" is missing or not numeric, which stops the row from being created.
        userDetailModel.setUserId(Integer.parseInt(MyApplication.sharedPreferences.getKey("id")));
        flyHighModel.setUserDetail(userDetailModel);



        return new TripFeedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TripFeedViewHolder holder, int position) {

        TripsDataModel trip = trips.get(position);

        // Everything below, including the profile image load, needs the trip user and both times;
        // a trip without a user, or with a time that is the text "null", leaves the holder
        // exactly as it was.
        if(trip.getTripUser() != null && !trip.getStartTime().equals("null") && !trip.getEndTime().equals("null")) {
            // Total trip length in days, for example 10. MyUtils splits each time string into
            // year, month and day text, and Integer.parseInt throws if any part is not numeric.
            long diff = diff(Integer.parseInt(MyUtils.convertYear(trip.getStartTime())), Integer.parseInt(MyUtils.convertMonth(trip.getStartTime())), Integer.parseInt(MyUtils.convertDate(trip.getStartTime())), Integer.parseInt(MyUtils.convertYear(trip.getEndTime())), Integer.parseInt(MyUtils.convertMonth(trip.getEndTime())), Integer.parseInt(MyUtils.convertDate(trip.getEndTime())));


            // The current clock time in seconds, as the MyUtils converters read it. diff1 runs from
            // the start date to today and is compared below against percentages of diff.
            long clock = System.currentTimeMillis() / 1000;
            // For example, six days after the start this is 6. For a trip that has not started it
            // is at most 0, which no inline threshold computed from a non-negative diff can
            // exceed.
            long diff1 = diff(Integer.parseInt(MyUtils.convertYear(trip.getStartTime())), Integer.parseInt(MyUtils.convertMonth(trip.getStartTime())), Integer.parseInt(MyUtils.convertDate(trip.getStartTime())), Integer.parseInt(MyUtils.convertYear(clock + "")), Integer.parseInt(MyUtils.convertMonth(clock + "")), Integer.parseInt(MyUtils.convertDate(clock + "")));

            String category = trip.getCategory();

            // Each category looks up nearby place types once the day count passes set shares of the trip length
            if (trip.getCategory().equals("Friends & Fun")) {
                // Each branch builds a fresh list and SeekBarAdapter on every bind, so the row
                // starts empty. Requests from an earlier bind of the same holder still append to
                // that earlier list, not to this one.
                List<NearByPlaceBean> nearByPlaceBeans = new ArrayList<>();
                String string = nearByPlaceBeans.toString();


                // The horizontal layout manager is set again on every bind, replacing the one set
                // last time.
                holder.seekBarRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

                SeekBarAdapter seekBarAdapter = new SeekBarAdapter(context, nearByPlaceBeans);

                // TripExtras.setAdapterAndScale receives the recycler, the new adapter, diff and
                // the pair 30, 100, and its return value is used as the first threshold. The later
                // thresholds are computed inline as diff * N / 100.
                float diffInPercentageBar = TripExtras.setAdapterAndScale(holder.seekBarRecycler, seekBarAdapter, diff, 30L, 100L);

                // The thresholds are tested separately rather than with else-if. A trip past its
                // last share therefore sends all three lookups in one bind, and each lookup
                // appends its own first result.
                if (diff1 > diffInPercentageBar) {
                    loadNearbyPlaces(trip.getEnd_lat(), trip.getEnd_lng(), "bar", nearByPlaceBeans, seekBarAdapter);
                }
                // The arithmetic is done on long values before widening to float. With diff 10:
                // 10*45/100 = 450/100 = 4, so the cafe lookup starts once diff1 reaches 5.
                float cafePercentagecafe = (diff * 45) / 100;
                if (diff1 > cafePercentagecafe) {
                    loadNearbyPlaces(trip.getEnd_lat(), trip.getEnd_lng(), "cafe", nearByPlaceBeans, seekBarAdapter);
                }

                // With diff 10 this is 9, so night_club needs diff1 of at least 10, which is the
                // end day or later.
                float diffInPercentageCamp = (diff * 90) / 100;
                if (diff1 > diffInPercentageCamp) {
                    loadNearbyPlaces(trip.getEnd_lat(), trip.getEnd_lng(), "night_club", nearByPlaceBeans, seekBarAdapter);
                }

            } else if (trip.getCategory().equals("Backpack Tour")) {
                List<NearByPlaceBean> nearByPlaceBeans = new ArrayList<>();
                holder.seekBarRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

                SeekBarAdapter seekBarAdapter = new SeekBarAdapter(context, nearByPlaceBeans);

                float diffInPercentageBar = TripExtras.setAdapterAndScale(holder.seekBarRecycler, seekBarAdapter, diff, 20, 100);

                if (diff1 > diffInPercentageBar) {
                    loadNearbyPlaces(trip.getEnd_lat(), trip.getEnd_lng(), "amusement_park", nearByPlaceBeans, seekBarAdapter);
                }
                // With diff 20: 20*65/100 = 13, so campground is searched from day 14 onward.
                float cafePercentagecafe = (diff * 65) / 100;
                if (diff1 > cafePercentagecafe) {
                    loadNearbyPlaces(trip.getEnd_lat(), trip.getEnd_lng(), "campground", nearByPlaceBeans, seekBarAdapter);
                }

                // With diff 7: 630/100 = 6, so the restaurant lookup needs diff1 of 7, the end
                // day.
                float diffInPercentageCamp = (diff * 90) / 100;
                if (diff1 > diffInPercentageCamp) {
                    loadNearbyPlaces(trip.getEnd_lat(), trip.getEnd_lng(), "restaurant", nearByPlaceBeans, seekBarAdapter);
                }
            } else if (trip.getCategory().equals("Music Festivals")) {
                List<NearByPlaceBean> nearByPlaceBeans = new ArrayList<>();
                holder.seekBarRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

                SeekBarAdapter seekBarAdapter = new SeekBarAdapter(context, nearByPlaceBeans);

                float diffInPercentageBar = TripExtras.setAdapterAndScale(holder.seekBarRecycler, seekBarAdapter, diff, 10L, 100L);

                if (diff1 > diffInPercentageBar) {
                    loadNearbyPlaces(trip.getEnd_lat(), trip.getEnd_lng(), "night_club", nearByPlaceBeans, seekBarAdapter);
                }
                // With diff 3: 150/100 = 1, so cafe is searched once diff1 is 2.
                float cafePercentagecafe = (diff * 50) / 100;
                if (diff1 > cafePercentagecafe) {
                    loadNearbyPlaces(trip.getEnd_lat(), trip.getEnd_lng(), "cafe", nearByPlaceBeans, seekBarAdapter);
                }

                float diffInPercentageCamp = (diff * 90) / 100;
                if (diff1 > diffInPercentageCamp) {
                    loadNearbyPlaces(trip.getEnd_lat(), trip.getEnd_lng(), "restaurant", nearByPlaceBeans, seekBarAdapter);
                }
            } else if (trip.getCategory().equals("Party Trip")) {
                List<NearByPlaceBean> nearByPlaceBeans = new ArrayList<>();
                holder.seekBarRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

                SeekBarAdapter seekBarAdapter = new SeekBarAdapter(context, nearByPlaceBeans);

                float diffInPercentageBar = TripExtras.setAdapterAndScale(holder.seekBarRecycler, seekBarAdapter, diff, 20, 100);

                if (diff1 > diffInPercentageBar) {
                    loadNearbyPlaces(trip.getEnd_lat(), trip.getEnd_lng(), "bar", nearByPlaceBeans, seekBarAdapter);
                }
                // Party trips reach each share earlier. With diff 10, cafe needs diff1 above 4,
                // and night_club below needs diff1 above 7.
                float cafePercentagecafe = (diff * 40) / 100;
                if (diff1 > cafePercentagecafe) {
                    loadNearbyPlaces(trip.getEnd_lat(), trip.getEnd_lng(), "cafe", nearByPlaceBeans, seekBarAdapter);
                }

                float diffInPercentageCamp = (diff * 70) / 100;
                if (diff1 > diffInPercentageCamp) {
                    loadNearbyPlaces(trip.getEnd_lat(), trip.getEnd_lng(), "night_club", nearByPlaceBeans, seekBarAdapter);
                }
            } else if (trip.getCategory().equals("Winter Vacation")) {
                List<NearByPlaceBean> nearByPlaceBeans = new ArrayList<>();
                holder.seekBarRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

                SeekBarAdapter seekBarAdapter = new SeekBarAdapter(context, nearByPlaceBeans);

                float diffInPercentageBar = TripExtras.setAdapterAndScale(holder.seekBarRecycler, seekBarAdapter, diff, 15L, 100L);

                if (diff1 > diffInPercentageBar) {
                    loadNearbyPlaces(trip.getEnd_lat(), trip.getEnd_lng(), "amusement_park", nearByPlaceBeans, seekBarAdapter);
                }
                // With diff 4: 200/100 = 2, so restaurant is searched from day 3. Movie_theater
                // below needs diff1 above 320/100 = 3, which is the end day.
                float cafePercentagecafe = (diff * 50) / 100;
                if (diff1 > cafePercentagecafe) {
                    loadNearbyPlaces(trip.getEnd_lat(), trip.getEnd_lng(), "restaurant", nearByPlaceBeans, seekBarAdapter);
                }

                float diffInPercentageCamp = (diff * 80) / 100;
                if (diff1 > diffInPercentageCamp) {
                    loadNearbyPlaces(trip.getEnd_lat(), trip.getEnd_lng(), "movie_theater", nearByPlaceBeans, seekBarAdapter);
                }
            } else if (trip.getCategory().equals("Summer Vacation")) {
                List<NearByPlaceBean> nearByPlaceBeans = new ArrayList<>();

                holder.seekBarRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

                SeekBarAdapter seekBarAdapter = new SeekBarAdapter(context, nearByPlaceBeans);

                float diffInPercentageBar = TripExtras.setAdapterAndScale(holder.seekBarRecycler, seekBarAdapter, diff, 20, 100);

                if (diff1 > diffInPercentageBar) {
                    loadNearbyPlaces(trip.getEnd_lat(), trip.getEnd_lng(), "bar", nearByPlaceBeans, seekBarAdapter);
                }
                // With diff 5: 300/100 = 3 for cafe and 450/100 = 4 for night_club below, so on
                // day 5 both lookups fire.
                float cafePercentagecafe = (diff * 60) / 100;
                if (diff1 > cafePercentagecafe) {
                    loadNearbyPlaces(trip.getEnd_lat(), trip.getEnd_lng(), "cafe", nearByPlaceBeans, seekBarAdapter);
                }

                float diffInPercentageCamp = (diff * 90) / 100;
                if (diff1 > diffInPercentageCamp) {
                    loadNearbyPlaces(trip.getEnd_lat(), trip.getEnd_lng(), "night_club", nearByPlaceBeans, seekBarAdapter);
                }
            } else if (trip.getCategory().equals("Sun Shine Summers")) {
                List<NearByPlaceBean> nearByPlaceBeans = new ArrayList<>();
                holder.seekBarRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

                SeekBarAdapter seekBarAdapter = new SeekBarAdapter(context, nearByPlaceBeans);

                float diffInPercentageBar = TripExtras.setAdapterAndScale(holder.seekBarRecycler, seekBarAdapter, diff, 20, 100);

                if (diff1 > diffInPercentageBar) {
                    loadNearbyPlaces(trip.getEnd_lat(), trip.getEnd_lng(), "amusement_park", nearByPlaceBeans, seekBarAdapter);
                }
                // Truncation matters for short trips. With diff 1, both this share and the 70%
                // share are 50/100 = 0 and 70/100 = 0, so any diff1 of 1 or more sends bar and
                // cafe.
                float cafePercentagecafe = (diff * 50) / 100;
                if (diff1 > cafePercentagecafe) {
                    loadNearbyPlaces(trip.getEnd_lat(), trip.getEnd_lng(), "bar", nearByPlaceBeans, seekBarAdapter);
                }

                float diffInPercentageCamp = (diff * 70) / 100;
                if (diff1 > diffInPercentageCamp) {
                    loadNearbyPlaces(trip.getEnd_lat(), trip.getEnd_lng(), "cafe", nearByPlaceBeans, seekBarAdapter);
                }
            } else if (trip.getCategory().equals("Camping & Hiking")) {
                List<NearByPlaceBean> nearByPlaceBeans = new ArrayList<>();
                holder.seekBarRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

                SeekBarAdapter seekBarAdapter = new SeekBarAdapter(context, nearByPlaceBeans);

                float diffInPercentageBar = TripExtras.setAdapterAndScale(holder.seekBarRecycler, seekBarAdapter, diff, 20, 100);

                if (diff1 > diffInPercentageBar) {
                    // All three shares search campground, so once diff1 passes 90% the same query
                    // is sent three times. The list can then hold the same first result three
                    // times.
                    loadNearbyPlaces(trip.getEnd_lat(), trip.getEnd_lng(), "campground", nearByPlaceBeans, seekBarAdapter);
                }
                float cafePercentagecafe = (diff * 50) / 100;
                if (diff1 > cafePercentagecafe) {
                    loadNearbyPlaces(trip.getEnd_lat(), trip.getEnd_lng(), "campground", nearByPlaceBeans, seekBarAdapter);
                }

                float diffInPercentageCamp = (diff * 90) / 100;
                if (diff1 > diffInPercentageCamp) {
                    loadNearbyPlaces(trip.getEnd_lat(), trip.getEnd_lng(), "campground", nearByPlaceBeans, seekBarAdapter);
                }
            } else if (trip.getCategory().equals("Adventure Trip")) {
                List<NearByPlaceBean> nearByPlaceBeans = new ArrayList<>();
                holder.seekBarRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

                SeekBarAdapter seekBarAdapter = new SeekBarAdapter(context, nearByPlaceBeans);
                // Here the adapter is attached directly and the first threshold is computed
                // inline, instead of going through TripExtras.setAdapterAndScale.
                holder.seekBarRecycler.setAdapter(seekBarAdapter);

                String s = nearByPlaceBeans.toString();
                // With diff 10: 200/100 = 2, so the first campground lookup starts on day 3. Every
                // share in this branch searches campground.
                float diffInPercentageBar = (diff * 20) / 100;

                if (diff1 > diffInPercentageBar) {
                    loadNearbyPlaces(trip.getEnd_lat(), trip.getEnd_lng(), "campground", nearByPlaceBeans, seekBarAdapter);
                }
                float cafePercentagecafe = (diff * 50) / 100;
                if (diff1 > cafePercentagecafe) {
                    loadNearbyPlaces(trip.getEnd_lat(), trip.getEnd_lng(), "campground", nearByPlaceBeans, seekBarAdapter);
                }

                // The last share here is 80%, where Camping & Hiking uses 90%; the query stays
                // campground.
                float diffInPercentageCamp = (diff * 80) / 100;
                if (diff1 > diffInPercentageCamp) {
                    loadNearbyPlaces(trip.getEnd_lat(), trip.getEnd_lng(), "campground", nearByPlaceBeans, seekBarAdapter);
                }
            } else if (trip.getCategory().equals("Friends Bachelors")) {

                // Each lookup is sent once the day count passes its share of the trip.
                List<NearByPlaceBean> nearByPlaceBeans = new ArrayList<>();
                holder.seekBarRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

                SeekBarAdapter seekBarAdapter = new SeekBarAdapter(context, nearByPlaceBeans);
                // The adapter is attached directly, as in Adventure Trip, and the 20% share is
                // computed inline below.
                holder.seekBarRecycler.setAdapter(seekBarAdapter);

                float diffInPercentageBar = (diff * 20) / 100;
                if (diff1 > diffInPercentageBar) {
                    loadNearbyPlaces(trip.getEnd_lat(), trip.getEnd_lng(), "bar", nearByPlaceBeans, seekBarAdapter);
                }
                // With diff 20: 700/100 = 7 for casino, and 1400/100 = 14 for night_club below.
                float diffInPercentageNSoRest = (diff * 35) / 100;
                if (diff1 > diffInPercentageNSoRest) {
                    loadNearbyPlaces(trip.getEnd_lat(), trip.getEnd_lng(), "casino", nearByPlaceBeans, seekBarAdapter);
                }

                float diffInPercentageNightclub = (diff * 70) / 100;
                if (diff1 > diffInPercentageNightclub) {
                    loadNearbyPlaces(trip.getEnd_lat(), trip.getEnd_lng(), "night_club", nearByPlaceBeans, seekBarAdapter);
                }

            } else if (trip.getCategory().equals("Solo Trip")) {
                List<NearByPlaceBean> nearByPlaceBeans = new ArrayList<>();
                holder.seekBarRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

                SeekBarAdapter seekBarAdapter = new SeekBarAdapter(context, nearByPlaceBeans);

                float diffInPercentageBar = TripExtras.setAdapterAndScale(holder.seekBarRecycler, seekBarAdapter, diff, 20, 100);

                if (diff1 > diffInPercentageBar) {
                    loadNearbyPlaces(trip.getEnd_lat(), trip.getEnd_lng(), "campground", nearByPlaceBeans, seekBarAdapter);
                }
                float cafePercentagecafe = (diff * 50) / 100;
                if (diff1 > cafePercentagecafe) {
                    // Hindu_temple is searched past half the trip. With diff 6: 300/100 = 3, so
                    // from day 4; church follows past 80%.
                    loadNearbyPlaces(trip.getEnd_lat(), trip.getEnd_lng(), "hindu_temple", nearByPlaceBeans, seekBarAdapter);
                }

                float diffInPercentageCamp = (diff * 80) / 100;
                if (diff1 > diffInPercentageCamp) {
                    loadNearbyPlaces(trip.getEnd_lat(), trip.getEnd_lng(), "church", nearByPlaceBeans, seekBarAdapter);
                }
            } else if (trip.getCategory().equals("Destination Wedding")) {
                List<NearByPlaceBean> nearByPlaceBeans = new ArrayList<>();
                holder.seekBarRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

                SeekBarAdapter seekBarAdapter = new SeekBarAdapter(context, nearByPlaceBeans);
                // The pair passed here is 50, 100. Cafe and night_club follow at 75% and 90% of
                // diff.
                float diffInPercentageBar = TripExtras.setAdapterAndScale(holder.seekBarRecycler, seekBarAdapter, diff, 50L, 100L);
                if (diff1 > diffInPercentageBar) {
                    loadNearbyPlaces(trip.getEnd_lat(), trip.getEnd_lng(), "bar", nearByPlaceBeans, seekBarAdapter);
                }
                float cafePercentagecafe = (diff * 75) / 100;
                if (diff1 > cafePercentagecafe) {
                    loadNearbyPlaces(trip.getEnd_lat(), trip.getEnd_lng(), "cafe", nearByPlaceBeans, seekBarAdapter);
                }

                float diffInPercentageCamp = (diff * 90) / 100;
                if (diff1 > diffInPercentageCamp) {
                    loadNearbyPlaces(trip.getEnd_lat(), trip.getEnd_lng(), "night_club", nearByPlaceBeans, seekBarAdapter);
                }
            } else if (trip.getCategory().equals("Spiritual trip")) {
                List<NearByPlaceBean> nearByPlaceBeans = new ArrayList<>();
                holder.seekBarRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

                SeekBarAdapter seekBarAdapter = new SeekBarAdapter(context, nearByPlaceBeans);
                // Same 50, 100 pair as Destination Wedding, but the lookups are campground, then
                // hindu_temple past 60%, then church past 80%.
                float diffInPercentageBar = TripExtras.setAdapterAndScale(holder.seekBarRecycler, seekBarAdapter, diff, 50L, 100L);
                if (diff1 > diffInPercentageBar) {
                    loadNearbyPlaces(trip.getEnd_lat(), trip.getEnd_lng(), "campground", nearByPlaceBeans, seekBarAdapter);
                }
                float cafePercentagecafe = (diff * 60) / 100;
                if (diff1 > cafePercentagecafe) {
                    loadNearbyPlaces(trip.getEnd_lat(), trip.getEnd_lng(), "hindu_temple", nearByPlaceBeans, seekBarAdapter);
                }

                float diffInPercentageCamp = (diff * 80) / 100;
                if (diff1 > diffInPercentageCamp) {
                    loadNearbyPlaces(trip.getEnd_lat(), trip.getEnd_lng(), "church", nearByPlaceBeans, seekBarAdapter);
                }
            } else if (trip.getCategory().equals("Business Trip")) {
                List<NearByPlaceBean> nearByPlaceBeans = new ArrayList<>();
                holder.seekBarRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

                SeekBarAdapter seekBarAdapter = new SeekBarAdapter(context, nearByPlaceBeans);
                float diffInPercentageBar = TripExtras.setAdapterAndScale(holder.seekBarRecycler, seekBarAdapter, diff, 50L, 100L);
                if (diff1 > diffInPercentageBar) {
                    // The text "car" goes into the name filter unchanged. Cafe follows past 60%
                    // and restaurant past 80%.
                    loadNearbyPlaces(trip.getEnd_lat(), trip.getEnd_lng(), "car", nearByPlaceBeans, seekBarAdapter);
                }
                float cafePercentagecafe = (diff * 60) / 100;
                if (diff1 > cafePercentagecafe) {
                    loadNearbyPlaces(trip.getEnd_lat(), trip.getEnd_lng(), "cafe", nearByPlaceBeans, seekBarAdapter);
                }

                float diffInPercentageCamp = (diff * 80) / 100;
                if (diff1 > diffInPercentageCamp) {
                    loadNearbyPlaces(trip.getEnd_lat(), trip.getEnd_lng(), "restaurant", nearByPlaceBeans, seekBarAdapter);
                }
            } else if (trip.getCategory().equals("Natural Explorations")) {
                List<NearByPlaceBean> nearByPlaceBeans = new ArrayList<>();
                holder.seekBarRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

                SeekBarAdapter seekBarAdapter = new SeekBarAdapter(context, nearByPlaceBeans);

                float diffInPercentageBar = TripExtras.setAdapterAndScale(holder.seekBarRecycler, seekBarAdapter, diff, 20, 100);

                if (diff1 > diffInPercentageBar) {
                    // All three shares search campground, as in Camping & Hiking.
                    loadNearbyPlaces(trip.getEnd_lat(), trip.getEnd_lng(), "campground", nearByPlaceBeans, seekBarAdapter);
                }
                float cafePercentagecafe = (diff * 50) / 100;
                if (diff1 > cafePercentagecafe) {
                    loadNearbyPlaces(trip.getEnd_lat(), trip.getEnd_lng(), "campground", nearByPlaceBeans, seekBarAdapter);
                }

                float diffInPercentageCamp = (diff * 90) / 100;
                if (diff1 > diffInPercentageCamp) {
                    loadNearbyPlaces(trip.getEnd_lat(), trip.getEnd_lng(), "campground", nearByPlaceBeans, seekBarAdapter);
                }
            } else {
                List<NearByPlaceBean> nearByPlaceBeans = new ArrayList<>();
                holder.seekBarRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

                SeekBarAdapter seekBarAdapter = new SeekBarAdapter(context, nearByPlaceBeans);

                // This fallback for any other category sends the same "all" query at each share,
                // so a trip past 90% sends three identical requests.
                float diffInPercentageBar = TripExtras.setAdapterAndScale(holder.seekBarRecycler, seekBarAdapter, diff, 20, 100);

                if (diff1 > diffInPercentageBar) {
                    loadNearbyPlaces(trip.getEnd_lat(), trip.getEnd_lng(), "all", nearByPlaceBeans, seekBarAdapter);
                }
                float cafePercentagecafe = (diff * 50) / 100;
                if (diff1 > cafePercentagecafe) {
                    loadNearbyPlaces(trip.getEnd_lat(), trip.getEnd_lng(), "all", nearByPlaceBeans, seekBarAdapter);
                }

                float diffInPercentageCamp = (diff * 90) / 100;
                if (diff1 > diffInPercentageCamp) {
                    loadNearbyPlaces(trip.getEnd_lat(), trip.getEnd_lng(), "all", nearByPlaceBeans, seekBarAdapter);
                }
            }


            //setting data for holder


            if (trip.getTripUser() != null) {
                holder.nameText.setText(trip.getTripUser().getName());
            }
            holder.titleText.setText(trip.getTitle());
            holder.descriptionText.setText(trip.getCategory());
            // Joins the start and end locations with " To ", giving "A To B".
            holder.locationText.setText(trip.getStartLocation() + " To " + trip.getEndLocation());
            // MyUtils.getDate formats each raw time, and the two results are joined as "start -
            // end".
            holder.dateText.setText(MyUtils.getDate(trip.getStartTime()) + " - " + MyUtils.getDate(trip.getEndTime()));
            holder.commentDateText.setText(MyUtils.getDate(trip.getTime()));
            holder.flyHighText.setText(trip.getFlyHighCount() + " Flying High");
            holder.viewAllCommentsButton.setText("View all " + trip.getCommentCount());


            List<TaggedPeoplesModel> taggedPeoples = trip.getTaggedPeoples();
            // Only a null list hides the button. An empty list still shows it with the count text
            // "0", and its click handler then opens nothing.
            if (trip.getTaggedPeoples() != null) {

                holder.moreFiveOptionButton.setVisibility(View.VISIBLE);
                // The tagged-people list is looked up on this holder's own row.
                RecyclerView taggedPeopleRecycler = holder.itemView.findViewById(R.id.tagged_people_recycler_view);
                taggedPeopleRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                // A new TaggedPeopleAdapter is built on every bind and wraps the trip's own list.
                TaggedPeopleAdapter taggedPeopleAdapter = new TaggedPeopleAdapter(context, taggedPeoples);
                taggedPeopleRecycler.setAdapter(taggedPeopleAdapter);

                // Five or more people show the count above five with a plus sign, so 7 gives "+2"
                // and exactly 5 gives "+0". Fewer than five show the plain count, so 3 gives "3".
                if (taggedPeoples.size() >= 5) {
                    holder.moreTaggedText.setText("+" + (taggedPeoples.size() - 5));
                } else {
                    holder.moreTaggedText.setText("" + taggedPeoples.size());
                }
            } else {
                holder.moreFiveOptionButton.setVisibility(View.GONE);
            }

            // Disabled so the user cannot drag it; the progress value comes from the start and end
            // times through MyUtils.
            holder.storySeekBar.setEnabled(false);
            holder.storySeekBar.setProgress(MyUtils.getAppCompatSeekBarProgress(trip.getStartTime(), trip.getEndTime()));
            // The stored relative image path is appended to the site root, and the placeholder
            // shows while the image loads.
            Glide.with(context).load("https://www.travelfeed.example/" + trip.getCoverImg()).placeholder(R.drawable.ic_no_image).into(holder.postImage);
            // GetTripUser is non-null here because the outer guard requires it.
            Glide.with(context).load("https://www.travelfeed.example/" + trip.getTripUser().getProfile_pic_url()).placeholder(R.drawable.ic_no_profile).into(holder.profileImage);
            // Built from the "profile_img" preference key and the site root, not from the trip, so
            // every row gets the same image.
            ProfileImageLoader.load(MyApplication.sharedPreferences, "profile_img", new StringBuilder("https://www.travelfeed.example/"), Glide.with(context), R.drawable.ic_no_profile).into(holder.commentProfileImage);

            // A like flag of 1 shows fly_high_blac and any other value shows fly_high_red; the
            // flyHighIcon click handler uses the same mapping.
            if (trip.getIsLikeCount() == 1) {
                holder.flyHighIcon.setImageDrawable(context.getDrawable(R.drawable.fly_high_blac));
            } else {
                holder.flyHighIcon.setImageDrawable(context.getDrawable(R.drawable.fly_high_red));
            }


        }
    }

    @Override
    public int getItemCount() {
        // One row per trip, including trips whose rows the bind guard leaves unfilled.
        return trips.size();
    }

    /**
     * Opens a fresh likes sheet for one trip and pages through its likers. LikesPage goes back to
     * 1 and page 1 is requested at once. Each later page is requested when the last row is on
     * screen and no request is in flight. The users list and adapter are local to this call and
     * captured by the scroll listener, so pages append to the sheet they belong to, while
     * likesPage is the shared field.
     */
    public void showBottonSheet(Context context,String tripId) {
        likesPage=1;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent; the dialog takes the view through setContentView.
        View myView = inflater.inflate(R.layout.trip_memory_likes_layout, null);
        bottomSheetDialog = new BottomSheetDialog(context,R.style.BottomSheetDialogThemeTrip);
        bottomSheetDialog.setContentView(myView);
        // BottomSheetHelper receives the sheet's design_bottom_sheet frame, false and
        // STATE_EXPANDED before the sheet is shown.
        BottomSheetHelper.configure((FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet), false, BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetDialog.show();

        RecyclerView recyclerView=myView.findViewById(R.id.recyclerView);
        ProgressBar progressBar=myView.findViewById(R.id.progressBar);
        TextView noDataTv=myView.findViewById(R.id.noDataTv);

        List<UserBean> users=new ArrayList<UserBean>();
        UserLikesListAdapter adapter=new UserLikesListAdapter(users,context);
       RecyclerViewHelper.setupRecyclerView(context, RecyclerView.VERTICAL, true, recyclerView, adapter);

        loadTripLikes(context,tripId,progressBar,users,noDataTv,likesPage,adapter);

        // SetOnScrollListener replaces any listener already set. The recycler is new for each
        // sheet, so there is none to replace.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                // The visibility check stops a second request for a page that is still loading:
                // loadTripLikes shows the bar and both listeners hide it. After any reply,
                // including an empty last page, reaching the end again raises likesPage and sends
                // another request.
                if (MyUtils.isLastItemDisplaying(recyclerView) && progressBar.getVisibility() != View.VISIBLE) {
                    likesPage++;
                    loadTripLikes(context,tripId,progressBar,users,noDataTv,likesPage,adapter);

                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }



    /**
     * Finds each view of one row once and wires its click handlers. Every handler reads the trip
     * from trips at the holder's adapter position at click time, so it follows insertions and
     * removals made after the bind. GetAdapterPosition returns -1 while the holder has no
     * position.
     */
    public final class TripFeedViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, titleText, descriptionText, locationText;

        public TextView commentDateText;
        public TextView dateText;
        public TextView moreTaggedText;
        public TextView flyHighText;
        public ImageView postImage;
        public ImageView storyButton;
        public ImageView timelineButton;
        public ImageView flyHighIcon;
        public View moreFiveOptionButton;
        public View mainContent;
        public View commentButton;
        public AppCompatSeekBar storySeekBar;
        public FloatingActionButton optionsButton;

        public MaterialButton viewAllCommentsButton;

        public CircularImageView profileImage;
        public LinearLayout tripMapLayout;

        public CircularImageView commentProfileImage;



        /**
         * Receives a new nearby-place adapter on each bind.
         */
        public RecyclerView seekBarRecycler;





        public TripFeedViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.name);
            profileImage = itemView.findViewById(R.id.news_feed_profile_image_view);
            CircularImageView profileImageOne = itemView.findViewById(R.id.news_feed_profile_image_view_one);
            CircularImageView profileImageTwo = itemView.findViewById(R.id.news_feed_profile_image_view_two);
            CircularImageView profileImageThree = itemView.findViewById(R.id.news_feed_profile_image_view_three);
            CircularImageView profileImageFour = itemView.findViewById(R.id.news_feed_profile_image_view_four);
            CircularImageView profileImageFive = itemView.findViewById(R.id.news_feed_profile_image_view_five);
            commentProfileImage = itemView.findViewById(R.id.comment_profile_image_view);
            optionsButton = itemView.findViewById(R.id.options_news_feed_button);
            tripMapLayout = itemView.findViewById(R.id.tripMap);
            moreFiveOptionButton = itemView.findViewById(R.id.more_five_option_button);
            View flyHighButton = itemView.findViewById(R.id.fly_high_news_feed_button);
            View simulateButton = itemView.findViewById(R.id.simulate_news_feed_button);
            postImage = itemView.findViewById(R.id.post_image_view);
            commentButton = itemView.findViewById(R.id.view_comment_buuton);
            ImageView moreUsersButton = itemView.findViewById(R.id.more_users_news_feed_button);
            mainContent = itemView.findViewById(R.id.main_content_container);
            titleText = itemView.findViewById(R.id.trip_tittle_text_view);
            descriptionText = itemView.findViewById(R.id.trip_decs_text_view);
            locationText = itemView.findViewById(R.id.news_feed_location_name_text_view);
            dateText = itemView.findViewById(R.id.date_timeline_text_view);
            commentDateText = itemView.findViewById(R.id.date_time_on_comment_text_view);
            viewAllCommentsButton = itemView.findViewById(R.id.view_all_comments_button);
            storyButton = itemView.findViewById(R.id.trip_story_button);
            timelineButton = itemView.findViewById(R.id.trip_timeline_button);
            storySeekBar = itemView.findViewById(R.id.plane_story_seek_bar);
            // This sets the adapter-wide field, not a holder field, so the most recently
            // constructed holder's view replaces the previous one; the binding looks up its own.
            taggedPeopleRecycler = itemView.findViewById(R.id.tagged_people_recycler_view);
            moreTaggedText = itemView.findViewById(R.id.more_tagged_feed_text_view);
            flyHighText = itemView.findViewById(R.id.fly_high_text_view);
            flyHighIcon = itemView.findViewById(R.id.fly_high_on_off);
            seekBarRecycler = itemView.findViewById(R.id.seekBarRecyclerView);

            // Tapping the like count opens the likes sheet for this row's trip id, passed as text.
            flyHighText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showBottonSheet(context,""+trips.get(getAdapterPosition()).getId());
                }
            });

            // Both comment entry points, this one and viewAllCommentsButton, start
            // TripFeedCommentActivity with the same title and trip_id extras, each as text.
            commentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, TripFeedCommentActivity.class);
                    intent.putExtra("title", "" + trips.get(getAdapterPosition()).getTitle());
                    intent.putExtra("trip_id", trips.get(getAdapterPosition()).getId() + "");
                    context.startActivity(intent);
                }
            });

            moreFiveOptionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog opens only for a list that is non-null and non-empty, while the
                    // bind shows this button whenever the list is non-null.
                    if (trips.get(getAdapterPosition()).getTaggedPeoples() != null) {
                        List<TaggedPeoplesModel> taggedPeopleList = trips.get(getAdapterPosition()).getTaggedPeoples();

                        if (taggedPeopleList.size() > 0) {

                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            // The dialog view comes from DialogUtils with builder, and after show
                            // the RecyclerView inside it is filled with the tagged people.
                            View dialogView = DialogUtils.inflateDialogView(context, R.layout.user_list_layout, null, false, builder, true);
                            AlertDialog alertDialog = builder.create();

                            alertDialog.show();

                            RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerView);
                            TagedUserListAdapter adapter = new TagedUserListAdapter(taggedPeopleList, context);
                            recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                            recyclerView.setAdapter(adapter);

                        }


                    }

                }
            });

            viewAllCommentsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, TripFeedCommentActivity.class);
                    intent.putExtra("title", "" + trips.get(getAdapterPosition()).getTitle());
                    intent.putExtra("trip_id", "" + trips.get(getAdapterPosition()).getId());
                    context.startActivity(intent);

                }
            });

            flyHighIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The icon changes at once, before any reply. A liked trip (flag 1) sends
                    // unlike_trip and turns red; any other flag sends like_trip and shows
                    // fly_high_blac. This handler does not change the trip's flag itself; the
                    // action and position go on to SingleTripLikeResponse.
                    if(trips.get(getAdapterPosition()).getIsLikeCount() == 1){

                        sendLikeAction(SingleTripsFeedAdapter.this,getAdapterPosition(),trips.get(getAdapterPosition()).getId(),"unlike_trip");
                        flyHighIcon.setImageDrawable(context.getDrawable(R.drawable.fly_high_red));
                    }else{
                        sendLikeAction(SingleTripsFeedAdapter.this,getAdapterPosition(),trips.get(getAdapterPosition()).getId(),"like_trip");
                        flyHighIcon.setImageDrawable(context.getDrawable(R.drawable.fly_high_blac));
                    }
                }
            });



            optionsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Any exception is printed and the sheet is not shown. Examples are a
                    // ClassCastException when context is not a HomeActivity, or a
                    // NullPointerException when the trip has no user.
                    try {
                        TripFeedViewHolder holder = TripFeedViewHolder.this;
                        // The fragment receives the trip's fields, some converted to text and
                        // others as stored, along with the row position, feedSource and
                        // mainContent. The user's profile picture URL fills two argument slots.
                        TripBottomSheetFragment tripBottomSheetFragment = new TripBottomSheetFragment("" + trips.get(holder.getAdapterPosition()).getId(), holder.getAdapterPosition(), "" + trips.get(holder.getAdapterPosition()).getTitle(), "" + trips.get(holder.getAdapterPosition()).getTripCategory(), "" + trips.get(holder.getAdapterPosition()).getCategory(), "" + trips.get(holder.getAdapterPosition()).getStartLocation(), "" + trips.get(holder.getAdapterPosition()).getEndLocation(), trips.get(holder.getAdapterPosition()).getTripUser().getProfile_pic_url(), trips.get(holder.getAdapterPosition()).getCoverImg(), feedSource, trips.get(holder.getAdapterPosition()).getStartTime(), trips.get(holder.getAdapterPosition()).getEndTime(), trips.get(holder.getAdapterPosition()).getStart_lat(), trips.get(holder.getAdapterPosition()).getStart_lng(), trips.get(holder.getAdapterPosition()).getEnd_lat(), trips.get(holder.getAdapterPosition()).getEnd_lng(), "" + trips.get(holder.getAdapterPosition()).getTripUser().getUserId(), trips.get(holder.getAdapterPosition()).getTripUser().getName(), trips.get(holder.getAdapterPosition()).getTripUser().getProfile_pic_url(), trips.get(holder.getAdapterPosition()).getHoliday_location(), trips.get(holder.getAdapterPosition()).getHoliday_lat(), trips.get(holder.getAdapterPosition()).getHoliday_long(), mainContent);
                        tripBottomSheetFragment.show(((HomeActivity) context).getSupportFragmentManager(), tripBottomSheetFragment.getTag());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            storyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The story, timeline and map screens each receive trip_id as text.
                    Intent intent = new Intent(context, SingleTripStoryActivity.class);
                    intent.putExtra("trip_id", trips.get(getAdapterPosition()).getId() + "");
                    context.startActivity(intent);
                }
            });

            timelineButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, TripTimeLineActivity.class);
                    intent.putExtra("trip_id", trips.get(getAdapterPosition()).getId() + "");
                    context.startActivity(intent);
                }
            });

            tripMapLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The map screen also receives both coordinate pairs as stored, the title and
                    // both location names.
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

            nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, FriendProfileActivity.class);
                    // User_id is the stored "id" preference read through PreferenceReader;
                    // friend_id, name and profile_pic come from the trip's user.
                    intent.putExtra("user_id", PreferenceReader.appendPreference(MyApplication.sharedPreferences, "id", new StringBuilder(), "") + "");
                    intent.putExtra("friend_id", trips.get(getAdapterPosition()).getTripUser().getUserId() + "");
                    intent.putExtra("name", trips.get(getAdapterPosition()).getTripUser().getName());
                    intent.putExtra("profile_pic", trips.get(getAdapterPosition()).getTripUser().getProfile_pic_url());
                    context.startActivity(intent);
                }
            });

        }
    }
}
