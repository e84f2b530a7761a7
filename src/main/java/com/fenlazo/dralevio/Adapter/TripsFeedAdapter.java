/*
 * Binds trip feed cards into a RecyclerView and sends the network work behind them through the
 * app-wide Volley queue. Binding a card fills its texts and images. By trip category, it also
 * sends up to three nearby-place lookups, whose first results fill a horizontal strip as today
 * moves past set fractions of the trip's length. The view holder wires each card's buttons once,
 * at creation, and reads the clicked row's trip at click time to open screens or sheets or to send
 * like and unlike requests. The likes sheet pages through a trip's likers, using the adapter-level
 * page counter and the sheet's progress bar as its in-flight guard.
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

import app.callbacks.RecyclerViewHelper;
import app.callbacks.TripExtras;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.network.TripLikeErrorListener;
import app.network.TripLikeListener2;
import app.network.TripLikeRequest5;

public class TripsFeedAdapter extends RecyclerView.Adapter<TripsFeedAdapter.TripViewHolder> {
    /**
     * Used for inflation, Glide, string resources and starting activities; the options button also
     * casts it to HomeActivity.
     */
    public Context context;
    /**
     * Reassigned by every TripViewHolder constructor, so it ends up pointing at the tagged-people
     * list of the most recently created row.
     */
    public RecyclerView taggedPeopleRecyclerView;
    /**
     * Stored by reference, so a caller that changes this list must then notify this adapter.
     */
    public List<TripsDataModel> trips;
    /**
     * Holds whichever sheet was opened last, the likes sheet or the tagged-people sheet; each open
     * replaces it.
     */
    public BottomSheetDialog bottomSheetDialog;

    /**
     * Passed unchanged to TripBottomSheetFragment from the options button.
     */
    public String feedType;

    /**
     * Given the signed-in user's id in every onCreateViewHolder and attached to flyHighModel
     * there.
     */
    public UserDetailModel userDetail = new UserDetailModel();
    public FlighHighModel flyHighModel = new FlighHighModel();
    /**
     * Likes page last requested. showBottonSheet resets it to 1 and the scroll listener advances
     * it; a single counter serves every sheet, because it lives on the adapter.
     */
    public int page = 1;


    public TripsFeedAdapter(Context context, List<TripsDataModel> trips, String feedType) {
        this.context = context;
        this.trips = trips;
        this.feedType = feedType;
    }

    /**
     * Sends one request for the given page of tripId's likes and shows progressBar until
     * LikesListResponseListener or LikesListErrorListener hides it again. That visibility is what
     * keeps the scroll listener from sending overlapping pages. Results are appended to users, so
     * users must be the list likesAdapter displays. The page argument is used, not the page field.
     */
    public final void loadTripLikes(Context context, String tripId, ProgressBar progressBar, List<UserBean> users, TextView noDataText, int page, UserLikesListAdapter likesAdapter) {
        MyUtils.checkConnection(context);
        progressBar.setVisibility(View.VISIBLE);

        String url = "https://www.journeys.example/api/user/get-trip-likes/" + tripId + "?page=" + page;
        StringRequest request = new LikesListRequest(
                url,
                new LikesListResponseListener(progressBar, noDataText, users, likesAdapter),
                new LikesListErrorListener(context, progressBar)
        );
        // Timeout of 30000 ms, one retry, and Volley's default backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(request);
    }

    /**
     * Asks the Google Places nearby search for placeType within 2000 m of latitude,longitude, with
     * the type sent as the name parameter and types fixed to all. The API key is read from
     * R.string.key_new. NearbyPlacesListener appends at most the first result to places and
     * refreshes adapter; a failure only shows an error.
     */
    public final void loadNearbyPlaces(String latitude, String longitude, String placeType, List<NearByPlaceBean> places, SeekBarAdapter adapter) {
        context.getString(R.string.key_new);

        String url = "https://maps.googleapis.com/maps/api/place/nearbysearch/json?location=" + latitude + "," + longitude +
                "&radius=2000&types=all&name=" + placeType + "&key=" + context.getString(R.string.key_new);

        // places must be an ArrayList at runtime, because it is cast before being handed to
        // NearbyPlacesListener.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new NearbyPlacesListener((ArrayList) places, adapter), new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
               MyUtils.showVolleyError(error,"TripsFeedAdapter",context);
            }
        });

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(stringRequest);
    }


    /**
     * The card is filled in only when the trip has a user and neither its start nor its end time
     * is the literal string "null". Otherwise this method sets nothing on the holder.
     */
    @Override
    public void onBindViewHolder(@NonNull TripViewHolder holder, int position) {
        TripsDataModel model = trips.get(position);


        // Both guards must pass. The start and end strings are compared with the text null, so
        // they must be non-null. The Glide call further down reads the trip user's picture with no
        // check of its own.
        if (model.getTripUser() != null) if (!model.getStartTime().equals("null") && !model.getEndTime().equals("null")) {


            // Despite its name, startTimeDays is the whole-day distance from the start date to the
            // end date, that is, the trip's length. MyUtils splits each date string into year,
            // month and day, which are parsed, so a non-numeric part throws NumberFormatException.
            // Example: start and end ten days apart give 10.
            long startTimeDays = diff(Integer.parseInt(MyUtils.convertYear(model.getStartTime())), Integer.parseInt(MyUtils.convertMonth(model.getStartTime())), Integer.parseInt(MyUtils.convertDate(model.getStartTime())), Integer.parseInt(MyUtils.convertYear(model.getEndTime())), Integer.parseInt(MyUtils.convertMonth(model.getEndTime())), Integer.parseInt(MyUtils.convertDate(model.getEndTime())));
            // The current clock time in seconds, as the MyUtils converters read it. currentTime is
            // the whole days from the start date to today.
            long current = System.currentTimeMillis() / 1000;
            // currentTime is negative before the trip starts, so no cutoff is passed. Past the end
            // date, every cutoff is passed.
            long currentTime = diff(Integer.parseInt(MyUtils.convertYear(model.getStartTime())), Integer.parseInt(MyUtils.convertMonth(model.getStartTime())), Integer.parseInt(MyUtils.convertDate(model.getStartTime())), Integer.parseInt(MyUtils.convertYear(current + "")), Integer.parseInt(MyUtils.convertMonth(current + "")), Integer.parseInt(MyUtils.convertDate(current + "")));

            model.getCategory();

            // The category picks the place types and cutoffs. Every branch builds a fresh list and
            // SeekBarAdapter for this row and compares currentTime with three cutoffs; each cutoff
            // passed sends one loadNearbyPlaces call, which adds at most one place. Responses
            // arrive asynchronously, so the strip's order follows arrival, not call order. Binding
            // the row again repeats the requests.
            if (model.getCategory().equals("Friends & Fun")) {
                ArrayList<NearByPlaceBean>list = new ArrayList<>();
                list.toString();
                holder.nearbyRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                SeekBarAdapter nearbyPlacesAdapter = new SeekBarAdapter(context, list);
                // The first cutoff is the float that TripExtras.setAdapterAndScale returns for the
                // 30/100 pair. The long currentTime is widened to float for the comparison.
                float thirty = TripExtras.setAdapterAndScale(holder.nearbyRecyclerView, nearbyPlacesAdapter, startTimeDays, 30, 100);



                if (currentTime > (thirty)) {

                    loadNearbyPlaces(model.getEnd_lat(),model.getEnd_lng(), "bar",list,nearbyPlacesAdapter);
                }

                // The inline cutoffs use long integer division, which truncates. For a 10-day
                // trip, 10*45/100 = 4, so cafe is requested once currentTime reaches 5. Likewise
                // 10*90/100 = 9, so night_club is requested from 10.
                if (currentTime > (startTimeDays * 45 / 100)) {
                    loadNearbyPlaces(model.getEnd_lat(),model.getEnd_lng(), "cafe",list,nearbyPlacesAdapter);
                }

                if (currentTime > (startTimeDays * 90 / 100)) {
                    loadNearbyPlaces(model.getEnd_lat(),model.getEnd_lng(), "night_club",list,nearbyPlacesAdapter);
                }

            }
            else if (model.getCategory().equals("Backpack Tour")) {
                ArrayList<NearByPlaceBean>list = new ArrayList<>();
                holder.nearbyRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                SeekBarAdapter nearbyPlacesAdapter = new SeekBarAdapter(context, list);
                float twenty = TripExtras.setAdapterAndScale(holder.nearbyRecyclerView, nearbyPlacesAdapter, startTimeDays, 20, 100);



                if (currentTime > (twenty)) {
                    loadNearbyPlaces(model.getEnd_lat(),model.getEnd_lng(), "amusement_park",list,nearbyPlacesAdapter);
                }

                if (currentTime > (startTimeDays * 65 / 100)) {
                    loadNearbyPlaces(model.getEnd_lat(),model.getEnd_lng(), "campground",list,nearbyPlacesAdapter);
                }

                if (currentTime > (startTimeDays * 90 / 100)) {

                    loadNearbyPlaces(model.getEnd_lat(),model.getEnd_lng(), "restaurant",list,nearbyPlacesAdapter);

                }

            }
            else if (model.getCategory().equals("Music Festivals")) {
                ArrayList<NearByPlaceBean>list = new ArrayList<>();
                holder.nearbyRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                SeekBarAdapter nearbyPlacesAdapter = new SeekBarAdapter(context, list);
                float ten = TripExtras.setAdapterAndScale(holder.nearbyRecyclerView, nearbyPlacesAdapter, startTimeDays, 10, 100);



                if (currentTime > (ten)) {

                    loadNearbyPlaces(model.getEnd_lat(),model.getEnd_lng(), "night_club",list,nearbyPlacesAdapter);
                }

                if (currentTime > (startTimeDays * 50 / 100)) {
                    loadNearbyPlaces(model.getEnd_lat(),model.getEnd_lng(), "cafe",list,nearbyPlacesAdapter);
                }

                if (currentTime > (startTimeDays * 90 / 100)) {
                    loadNearbyPlaces(model.getEnd_lat(),model.getEnd_lng(), "restaurant",list,nearbyPlacesAdapter);
                }
            }
            else if (model.getCategory().equals("Party Trip")) {
                ArrayList<NearByPlaceBean>list = new ArrayList<>();
                holder.nearbyRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                SeekBarAdapter nearbyPlacesAdapter = new SeekBarAdapter(context, list);
                float twenty = TripExtras.setAdapterAndScale(holder.nearbyRecyclerView, nearbyPlacesAdapter, startTimeDays, 20, 100);



                if (currentTime > (twenty)) {

                    loadNearbyPlaces(model.getEnd_lat(),model.getEnd_lng(), "bar",list,nearbyPlacesAdapter);
                }

                if (currentTime > (startTimeDays * 40 / 100)) {
                    loadNearbyPlaces(model.getEnd_lat(),model.getEnd_lng(), "cafe",list,nearbyPlacesAdapter);
                }

                if (currentTime > (startTimeDays * 70 / 100)) {
                    loadNearbyPlaces(model.getEnd_lat(),model.getEnd_lng(), "night_club",list,nearbyPlacesAdapter);
                }
            }
            else if (model.getCategory().equals("Winter Vacation")) {
                ArrayList<NearByPlaceBean>list = new ArrayList<>();
                holder.nearbyRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                SeekBarAdapter nearbyPlacesAdapter = new SeekBarAdapter(context, list);
                float fifteen = TripExtras.setAdapterAndScale(holder.nearbyRecyclerView, nearbyPlacesAdapter, startTimeDays, 15, 100);



                if (currentTime > (fifteen)) {

                    loadNearbyPlaces(model.getEnd_lat(),model.getEnd_lng(), "amusement_park",list,nearbyPlacesAdapter);
                }

                if (currentTime > (startTimeDays * 50 / 100)) {

                    loadNearbyPlaces(model.getEnd_lat(),model.getEnd_lng(), "restaurant",list,nearbyPlacesAdapter);
                }

                if (currentTime > (startTimeDays * 80 / 100)) {

                    loadNearbyPlaces(model.getEnd_lat(),model.getEnd_lng(), "movie_theater",list,nearbyPlacesAdapter);
                }
            }
            else if (model.getCategory().equals("Summer Vacation")) {
                ArrayList<NearByPlaceBean>list = new ArrayList<>();
                holder.nearbyRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                SeekBarAdapter nearbyPlacesAdapter = new SeekBarAdapter(context, list);
                float twenty = TripExtras.setAdapterAndScale(holder.nearbyRecyclerView, nearbyPlacesAdapter, startTimeDays, 20, 100);



                if (currentTime > (twenty)) {

                    loadNearbyPlaces(model.getEnd_lat(),model.getEnd_lng(), "bar",list,nearbyPlacesAdapter);
                }

                if (currentTime > (startTimeDays * 60 / 100)) {
                    loadNearbyPlaces(model.getEnd_lat(),model.getEnd_lng(), "cafe",list,nearbyPlacesAdapter);
                }

                if (currentTime > (startTimeDays * 90 / 100)) {

                    loadNearbyPlaces(model.getEnd_lat(),model.getEnd_lng(), "night_club",list,nearbyPlacesAdapter);
                }

            }
            else if (model.getCategory().equals("Sun Shine Summers")) {
                ArrayList<NearByPlaceBean>list = new ArrayList<>();
                holder.nearbyRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                SeekBarAdapter nearbyPlacesAdapter = new SeekBarAdapter(context, list);
                float twenty = TripExtras.setAdapterAndScale(holder.nearbyRecyclerView, nearbyPlacesAdapter, startTimeDays, 20, 100);



                if (currentTime > (twenty)) {

                    loadNearbyPlaces(model.getEnd_lat(),model.getEnd_lng(), "amusement_park",list,nearbyPlacesAdapter);
                }

                if (currentTime > (startTimeDays * 50 / 100)) {
                    loadNearbyPlaces(model.getEnd_lat(),model.getEnd_lng(), "bar",list,nearbyPlacesAdapter);
                }

                if (currentTime > (startTimeDays * 70 / 100)) {
                    loadNearbyPlaces(model.getEnd_lat(),model.getEnd_lng(), "cafe",list,nearbyPlacesAdapter);
                }

            }
            else if (model.getCategory().equals("Camping & Hiking")) {
                ArrayList<NearByPlaceBean>list = new ArrayList<>();
                holder.nearbyRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                SeekBarAdapter nearbyPlacesAdapter = new SeekBarAdapter(context, list);
                float twenty = TripExtras.setAdapterAndScale(holder.nearbyRecyclerView, nearbyPlacesAdapter, startTimeDays, 20, 100);



                if (currentTime > (twenty)) {

                    loadNearbyPlaces(model.getEnd_lat(),model.getEnd_lng(), "campground",list,nearbyPlacesAdapter);
                }

                if (currentTime > (startTimeDays * 50 / 100)) {

                    loadNearbyPlaces(model.getEnd_lat(),model.getEnd_lng(), "campground",list,nearbyPlacesAdapter);
                }

                if (currentTime > (startTimeDays * 90 / 100)) {

                    loadNearbyPlaces(model.getEnd_lat(),model.getEnd_lng(), "campground",list,nearbyPlacesAdapter);

                }
            }
            else if (model.getCategory().equals("Adventure Trip")) {
                ArrayList<NearByPlaceBean>list = new ArrayList<>();
                holder.nearbyRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                SeekBarAdapter nearbyPlacesAdapter = new SeekBarAdapter(context, list);
                holder.nearbyRecyclerView.setAdapter(nearbyPlacesAdapter);
                list.toString();
                long  twenty= (startTimeDays * 20 / 100);


                if (currentTime > (twenty)) {

                    loadNearbyPlaces(model.getEnd_lat(),model.getEnd_lng(), "campground",list,nearbyPlacesAdapter);
                }

                if (currentTime > (startTimeDays * 50 / 100)) {

                    loadNearbyPlaces(model.getEnd_lat(),model.getEnd_lng(), "campground",list,nearbyPlacesAdapter);
                }

                if (currentTime > (startTimeDays * 80 / 100)) {

                    loadNearbyPlaces(model.getEnd_lat(),model.getEnd_lng(), "campground",list,nearbyPlacesAdapter);

                }
            }
            else if (model.getCategory().equals("Friends Bachelors")) {
                ArrayList<NearByPlaceBean>list = new ArrayList<>();
                holder.nearbyRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                SeekBarAdapter nearbyPlacesAdapter = new SeekBarAdapter(context, list);
                holder.nearbyRecyclerView.setAdapter(nearbyPlacesAdapter);
                 long  twenty= (startTimeDays * 20 / 100);


                // Each place type is requested once currentTime passes its share of the trip.
                if (currentTime > twenty) {
                    loadNearbyPlaces(model.getEnd_lat(),model.getEnd_lng(), "bar",list,nearbyPlacesAdapter);
                }


                // For a 10-day trip this is 3, so casino follows once currentTime reaches 4.
                long  thirty= (startTimeDays * 35 / 100);


                if (currentTime > thirty) {
                    loadNearbyPlaces(model.getEnd_lat(),model.getEnd_lng(), "casino",list,nearbyPlacesAdapter);
                }




                long  seventy= (startTimeDays * 70 / 100);


                if (currentTime > seventy) {
                    loadNearbyPlaces(model.getEnd_lat(),model.getEnd_lng(), "night_club",list,nearbyPlacesAdapter);
                }

            }
            else if (model.getCategory().equals("Solo Trip")) {
                ArrayList<NearByPlaceBean>list = new ArrayList<>();
                holder.nearbyRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                SeekBarAdapter nearbyPlacesAdapter = new SeekBarAdapter(context, list);
                float twenty = TripExtras.setAdapterAndScale(holder.nearbyRecyclerView, nearbyPlacesAdapter, startTimeDays, 20, 100);



                if (currentTime > (twenty)) {

                    loadNearbyPlaces(model.getEnd_lat(),model.getEnd_lng(), "campground",list,nearbyPlacesAdapter);
                }

                if (currentTime > (startTimeDays * 50 / 100)) {
                    loadNearbyPlaces(model.getEnd_lat(),model.getEnd_lng(), "hindu_temple",list,nearbyPlacesAdapter);
                }

                if (currentTime > (startTimeDays * 80 / 100)) {

                    loadNearbyPlaces(model.getEnd_lat(),model.getEnd_lng(), "church",list,nearbyPlacesAdapter);
                }
            }
            else if (model.getCategory().equals("Destination Wedding")) {
                ArrayList<NearByPlaceBean>list = new ArrayList<>();
                holder.nearbyRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                SeekBarAdapter nearbyPlacesAdapter = new SeekBarAdapter(context, list);
                float fifty = TripExtras.setAdapterAndScale(holder.nearbyRecyclerView, nearbyPlacesAdapter, startTimeDays, 50, 100);


                if (currentTime > (fifty)) {

                    loadNearbyPlaces(model.getEnd_lat(),model.getEnd_lng(), "bar",list,nearbyPlacesAdapter);
                }

                if (currentTime > (startTimeDays * 75 / 100)) {
                    loadNearbyPlaces(model.getEnd_lat(),model.getEnd_lng(), "cafe",list,nearbyPlacesAdapter);
                }

                if (currentTime > (startTimeDays * 90 / 100)) {

                    loadNearbyPlaces(model.getEnd_lat(),model.getEnd_lng(), "night_club",list,nearbyPlacesAdapter);
                }

            }
            else if (model.getCategory().equals("Spiritual trip")) {
                ArrayList<NearByPlaceBean>list = new ArrayList<>();
                holder.nearbyRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                SeekBarAdapter nearbyPlacesAdapter = new SeekBarAdapter(context, list);
                float fifty = TripExtras.setAdapterAndScale(holder.nearbyRecyclerView, nearbyPlacesAdapter, startTimeDays, 50, 100);



                if (currentTime > (fifty)) {

                    loadNearbyPlaces(model.getEnd_lat(),model.getEnd_lng(), "campground",list,nearbyPlacesAdapter);
                }

                if (currentTime > (startTimeDays * 60 / 100)) {

                    loadNearbyPlaces(model.getEnd_lat(),model.getEnd_lng(), "hindu_temple",list,nearbyPlacesAdapter);
                }

                if (currentTime > (startTimeDays * 80 / 100)) {
                    loadNearbyPlaces(model.getEnd_lat(),model.getEnd_lng(), "church",list,nearbyPlacesAdapter);
                }

            }

            else if (model.getCategory().equals("Business Trip")) {
                ArrayList<NearByPlaceBean>list = new ArrayList<>();
                holder.nearbyRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                SeekBarAdapter nearbyPlacesAdapter = new SeekBarAdapter(context, list);
                float fifty = TripExtras.setAdapterAndScale(holder.nearbyRecyclerView, nearbyPlacesAdapter, startTimeDays, 50, 100);



                if (currentTime > (fifty)) {

                    loadNearbyPlaces(model.getEnd_lat(),model.getEnd_lng(), "car",list,nearbyPlacesAdapter);
                }

                if (currentTime > (startTimeDays * 60 / 100)) {
                    loadNearbyPlaces(model.getEnd_lat(),model.getEnd_lng(), "cafe",list,nearbyPlacesAdapter);
                }

                if (currentTime > (startTimeDays * 80 / 100)) {
                    loadNearbyPlaces(model.getEnd_lat(),model.getEnd_lng(), "restaurant",list,nearbyPlacesAdapter);
                }

            }
            else if (model.getCategory().equals("Natural Explorations")) {
                ArrayList<NearByPlaceBean>list = new ArrayList<>();
                holder.nearbyRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                SeekBarAdapter nearbyPlacesAdapter = new SeekBarAdapter(context, list);
                float twenty = TripExtras.setAdapterAndScale(holder.nearbyRecyclerView, nearbyPlacesAdapter, startTimeDays, 20, 100);


                if (currentTime > (twenty)) {

                    loadNearbyPlaces(model.getEnd_lat(),model.getEnd_lng(), "campground",list,nearbyPlacesAdapter);
                }

                if (currentTime > (startTimeDays * 50 / 100)) {

                    loadNearbyPlaces(model.getEnd_lat(),model.getEnd_lng(), "campground",list,nearbyPlacesAdapter);
                }

                if (currentTime > (startTimeDays * 90 / 100)) {

                    loadNearbyPlaces(model.getEnd_lat(),model.getEnd_lng(), "campground",list,nearbyPlacesAdapter);

                }
            }

            else {
                ArrayList<NearByPlaceBean>list = new ArrayList<>();
                holder.nearbyRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                SeekBarAdapter nearbyPlacesAdapter = new SeekBarAdapter(context, list);
                float twenty = TripExtras.setAdapterAndScale(holder.nearbyRecyclerView, nearbyPlacesAdapter, startTimeDays, 20, 100);



                if (currentTime > (twenty)) {

                    loadNearbyPlaces(model.getEnd_lat(),model.getEnd_lng(), "all",list,nearbyPlacesAdapter);
                }

                if (currentTime > (startTimeDays * 50 / 100)) {
                    loadNearbyPlaces(model.getEnd_lat(),model.getEnd_lng(), "all",list,nearbyPlacesAdapter);
                }

                if (currentTime > (startTimeDays * 90 / 100)) {
                    loadNearbyPlaces(model.getEnd_lat(),model.getEnd_lng(), "all",list,nearbyPlacesAdapter);
                }
            }


            if (model.getTripUser() != null)
                holder.userNameTextView.setText(model.getTripUser().getName());

            // Text fields come straight from the model, and the counts are joined into labels such
            // as "12 Flying High" and "View all 4".
            holder.titleTextView.setText(model.getTitle());
            holder.categoryTextView.setText(model.getCategory());
            holder.locationTextView.setText(model.getStartLocation() + " To " + model.getEndLocation());
            // Formatted by MyUtils.getDate from the same strings diff was given.
            holder.dateTextView.setText(MyUtils.getDate(model.getStartTime()) + " - " + MyUtils.getDate(model.getEndTime()));
            holder.commentDateTextView.setText(MyUtils.getDate(model.getTime()));
            holder.flyHighTextView.setText(model.getFlyHighCount() + " Flying High");
            holder.viewAllCommentsButton.setText("View all " + model.getCommentCount());

            List<TaggedPeoplesModel> taggedPeoples = model.getTaggedPeoples();

            if (model.getTaggedPeoples() != null) {

                // The tagged-people list is looked up on this holder's own row.
                RecyclerView taggedPeopleRecyclerView = holder.itemView.findViewById(R.id.tagged_people_recycler_view);
                taggedPeopleRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                // A new TaggedPeopleAdapter is built on every bind over the model's own list.
                TaggedPeopleAdapter adapter = new TaggedPeopleAdapter(context, taggedPeoples);

                taggedPeopleRecyclerView.setAdapter(adapter);

                // More than five tagged people show the overflow count, so 8 tagged gives "+3".
                // Five or fewer, like a null list, hide the more-users control.
                if (taggedPeoples.size() > 5) {
                    int count = taggedPeoples.size() - 5;
                    holder.moreTaggedTextView.setText("+" + count);

                } else {
                    holder.moreUsersLayout.setVisibility(View.GONE);
                }
            } else {
                holder.moreUsersLayout.setVisibility(View.GONE);
            }


            // Disabled so the bar only shows progress; MyUtils.getAppCompatSeekBarProgress
            // computes the value from the start and end strings.
            holder.progressSeekBar.setEnabled(false);
            holder.progressSeekBar.setProgress(MyUtils.getAppCompatSeekBarProgress(model.getStartTime(), model.getEndTime()));


            // The model's image paths are relative and are joined to the site's base address.
            // Glide shows the placeholder until the image loads.
            Glide.with(context).load("https://www.journeys.example/" + model.getCoverImg())
                    .placeholder(R.drawable.ic_no_image).into(holder.postImage);
            // getTripUser is non-null here because of the outer guard.
            Glide.with(context).load(("https://www.journeys.example/"+model.getTripUser().getProfile_pic_url()))
                    .placeholder(R.drawable.ic_no_profile).into(holder.profileImage);


            // The comment row shows the signed-in user's picture, taken from the profile_img
            // preference, not the trip owner's.
            Glide.with(context).load("https://www.journeys.example/"+
                                MyApplication.sharedPreferences.getKey("profile_img"))
                    .placeholder(R.drawable.ic_no_profile).into(holder.commentProfileImage);


            // A value of 1 means a click will send unlike_trip. It gets the flyhen drawable, and
            // any other value gets flyhblc; the click handler swaps between the same two.
            if (model.getIsLikeCount() == 1) {
                holder.flyHighButton.setImageDrawable(context.getDrawable(R.drawable.flyhen));
            } else {
                holder.flyHighButton.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
            }
        }
    }

    @NonNull
    @Override
    public TripViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent but not attached to it, as RecyclerView requires.
        View view = LayoutInflater.from(context).inflate(R.layout.my_trip_item_layout, parent, false);
        // Runs on every holder creation. The stored id must be a numeric string, or
        // Integer.parseInt throws NumberFormatException and the row cannot be created.
        userDetail.setUserId(Integer.parseInt(MyApplication.sharedPreferences.getKey("id")));
        flyHighModel.setUserDetail(userDetail);
        return new TripViewHolder(view);
    }


    @Override
    public int getItemCount() {
        // Row count is the current size of the shared trips list.
        return trips.size();
    }

    /**
     * Returns the whole days from (y1, m1, d1) to (y2, m2, d2), negative when the second date is
     * earlier. Both Calendars start at the current instant and only their date fields are
     * replaced, so their times of day nearly match and cancel out. Months go to Calendar.set as
     * given, so both dates must use the same numbering. Example: dates ten days apart give
     * 864,000,000 ms / 86,400,000 = 10.
     */
    public long diff(int y1, int m1, int d1, int y2, int m2, int d2) {


        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.set(y1, m1, d1);
        cal2.set(y2, m2, d2);
        long milis1 = cal1.getTimeInMillis();
        long milis2 = cal2.getTimeInMillis();
        long diff = milis2 - milis1;

        long diffSeconds = diff / 1000;
        long diffMinutes = diff / (60 * 1000);

        long diffHours = diff / (60 * 60 * 1000);

        // 1000*60*60*24 = 86,400,000 fits in an int, and the division truncates toward zero in
        // long arithmetic.
        long diffDays = diff / (1000 * 60 * 60 * 24);


        return diffDays;
    }

    /**
     * Opens a fully expanded likes sheet for tripId that cannot be dragged, and loads its first
     * page. Each call creates a new user list and adapter, so every sheet keeps its own data, but
     * all sheets share this adapter's page counter and bottomSheetDialog field.
     */
    public void showBottonSheet(Context context, String tripId){


        page=1;
        View view = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
        bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
        bottomSheetDialog.setContentView(view);
        // design_bottom_sheet is the container that BottomSheetDialog wraps the content in, so it
        // can only be found after setContentView.
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior.from(bottomSheet).setDraggable(false);
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);


        bottomSheetDialog.show();
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        ProgressBar progressBar = view.findViewById(R.id.progressBar);
        TextView noDataText = view.findViewById(R.id.noDataTv);
        ArrayList<UserBean> users = new ArrayList<>();
        UserLikesListAdapter likesAdapter = new UserLikesListAdapter(users,context);
        RecyclerViewHelper.setupRecyclerView(context, LinearLayoutManager.VERTICAL, true, recyclerView, likesAdapter);
        // page was just reset to 1, so the first request asks for page 1.
        loadTripLikes(context, tripId, progressBar, users, noDataText, page, likesAdapter);
        // The guard below works because loadTripLikes makes progressBar visible and both listeners
        // hide it again, on a response or on an error.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                if (MyUtils.isLastItemDisplaying(recyclerView) && progressBar.getVisibility() != View.VISIBLE) {
                    // onScrolled can fire several times while the last row stays visible; only a
                    // call with no page loading advances page and sends another request.
                    page++;
                    loadTripLikes(context, tripId, progressBar, users, noDataText, page, likesAdapter);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }



    // ViewHolder class
   public final class TripViewHolder extends RecyclerView.ViewHolder {
        public TextView userNameTextView;
        public CircularImageView profileImage;
        public CircularImageView commentProfileImage;
        public FloatingActionButton optionsButton;
        public LinearLayout tripMapLayout;


        public View moreUsersLayout;

        public ImageView postImage;
        public View viewCommentButton;
        public View mainContentLayout;
        public TextView titleTextView;
        public TextView categoryTextView;
        public TextView locationTextView;
        public TextView dateTextView;
        public TextView commentDateTextView;
        public MaterialButton viewAllCommentsButton;
        public ImageView storyButton;
        public ImageView timelineButton;
        public AppCompatSeekBar progressSeekBar;

        public TextView moreTaggedTextView;
        public TextView flyHighTextView;
        public ImageView flyHighButton;
        public RecyclerView nearbyRecyclerView;


        /**
         * Looks up the row's views once and attaches every click listener. Each handler indexes
         * trips with getAdapterPosition at click time, so it acts on whatever trip holds the row
         * then, not on the one first bound.
         */
        public TripViewHolder(@NonNull View itemView) {
            super(itemView);
            userNameTextView = itemView.findViewById(R.id.name);
            profileImage = itemView.findViewById(R.id.news_feed_profile_image_view);
            CircularImageView profileImageOne = itemView.findViewById(R.id.news_feed_profile_image_view_one);
            CircularImageView profileImageTwo = itemView.findViewById(R.id.news_feed_profile_image_view_two);
            CircularImageView profileImageThree = itemView.findViewById(R.id.news_feed_profile_image_view_three);
            CircularImageView profileImageFour = itemView.findViewById(R.id.news_feed_profile_image_view_four);
            CircularImageView profileImageFive = itemView.findViewById(R.id.news_feed_profile_image_view_five);
            commentProfileImage = itemView.findViewById(R.id.comment_profile_image_view);
            optionsButton = itemView.findViewById(R.id.options_news_feed_button);
            tripMapLayout = itemView.findViewById(R.id.tripMap);

            moreUsersLayout = itemView.findViewById(R.id.more_five_option_button);
            View flyHighButton = itemView.findViewById(R.id.fly_high_news_feed_button);
            View simulateButton = itemView.findViewById(R.id.simulate_news_feed_button);
            postImage = itemView.findViewById(R.id.post_image_view);
            viewCommentButton = itemView.findViewById(R.id.view_comment_buuton);
            ImageView moreUsersButton = itemView.findViewById(R.id.more_users_news_feed_button);
            mainContentLayout = itemView.findViewById(R.id.main_content_container);
            titleTextView = itemView.findViewById(R.id.trip_tittle_text_view);
            categoryTextView = itemView.findViewById(R.id.trip_decs_text_view);
            locationTextView = itemView.findViewById(R.id.news_feed_location_name_text_view);
            dateTextView = itemView.findViewById(R.id.date_timeline_text_view);
            commentDateTextView = itemView.findViewById(R.id.date_time_on_comment_text_view);
            viewAllCommentsButton = itemView.findViewById(R.id.view_all_comments_button);
            storyButton = itemView.findViewById(R.id.trip_story_button);
            timelineButton = itemView.findViewById(R.id.trip_timeline_button);
            progressSeekBar = itemView.findViewById(R.id.plane_story_seek_bar);
            // This writes the adapter's field, not a holder field.
            taggedPeopleRecyclerView = itemView.findViewById(R.id.tagged_people_recycler_view);
            moreTaggedTextView = itemView.findViewById(R.id.more_tagged_feed_text_view);
            flyHighTextView = itemView.findViewById(R.id.fly_high_text_view);
            this.flyHighButton = itemView.findViewById(R.id.fly_high_on_off);
            nearbyRecyclerView = itemView.findViewById(R.id.seekBarRecyclerView);

            flyHighTextView.setOnClickListener(view -> {
                // Opens the paged likes sheet for this trip, with the id turned into a string for
                // the request path.
                showBottonSheet(context, getOuterAdapter().trips.get(getAdapterPosition()).getId()+"");
            });

            // This button and the view-all button send the same title and trip_id extras to
            // TripFeedCommentActivity.
            viewCommentButton.setOnClickListener(view -> {
                Intent intent = new Intent(context, TripFeedCommentActivity.class);
                intent.putExtra("title", getOuterAdapter().trips.get(getAdapterPosition()).getTitle() + "");
                intent.putExtra("trip_id", getOuterAdapter().trips.get(getAdapterPosition()).getId() + "");
                context.startActivity(intent);
            });


            moreUsersLayout.setOnClickListener(view -> {
                // Opens a sheet listing every tagged person only when the list is present and not
                // empty, and stores that sheet in the adapter's bottomSheetDialog field.
                if (getOuterAdapter().trips.get(getAdapterPosition()).getTaggedPeoples() != null) {
                    List<TaggedPeoplesModel> taggedPeoples = getOuterAdapter().trips.get(getAdapterPosition()).getTaggedPeoples();
                    if (taggedPeoples.size() > 0) {
                        View sheetView = LayoutInflater.from(context).inflate(R.layout.user_list_layout, null);
                        bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
                        bottomSheetDialog.setContentView(sheetView);
                        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                        BottomSheetBehavior.from(bottomSheet).setDraggable(false);
                        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                        bottomSheetDialog.show();
                        RecyclerView recyclerView = sheetView.findViewById(R.id.recyclerView);
                        TagedUserListAdapter taggedUserListAdapter = new TagedUserListAdapter(taggedPeoples, context);
                        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                        recyclerView.setAdapter(taggedUserListAdapter);
                    }
                }
            });

            viewAllCommentsButton.setOnClickListener(view -> {
                Intent intent = new Intent(context, TripFeedCommentActivity.class);
                intent.putExtra("title", getOuterAdapter().trips.get(getAdapterPosition()).getTitle() + "");
                intent.putExtra("trip_id", getOuterAdapter().trips.get(getAdapterPosition()).getId() + "");
                context.startActivity(intent);
            });

            // Chooses the action from the model's like flag and swaps the icon at once, before the
            // request completes. This handler does not change the flag itself.
            this.flyHighButton.setOnClickListener(view -> {
                if (getOuterAdapter().trips.get(getAdapterPosition()).getIsLikeCount() == 1) {
                    likeTrip(getOuterAdapter(), getAdapterPosition(), getOuterAdapter().trips.get(getAdapterPosition()).getId(), "unlike_trip");
                    this.flyHighButton.setImageDrawable(getOuterAdapter().context.getDrawable(R.drawable.flyhblc));

                } else {
                    likeTrip(getOuterAdapter(), getAdapterPosition(), getOuterAdapter().trips.get(getAdapterPosition()).getId(), "like_trip");
                    this.flyHighButton.setImageDrawable(getOuterAdapter().context.getDrawable(R.drawable.flyhen));
                }
            });

            optionsButton.setOnClickListener(view -> {
                try {
                    // The fragment gets the trip's id, position, text fields, coordinates, owner
                    // details, holiday location and mainContentLayout. Fields prefixed with ""
                    // become the text null when the value is null.
                    TripBottomSheetFragment bottomSheetFragment = new TripBottomSheetFragment("" + getOuterAdapter().trips.get(getAdapterPosition()).getId(), getAdapterPosition(), "" + getOuterAdapter().trips.get(getAdapterPosition()).getTitle(), "" + getOuterAdapter().trips.get(getAdapterPosition()).getTripCategory(), "" + getOuterAdapter().trips.get(getAdapterPosition()).getCategory(), "" + getOuterAdapter().trips.get(getAdapterPosition()).getStartLocation(), "" + getOuterAdapter().trips.get(getAdapterPosition()).getEndLocation(), getOuterAdapter().trips.get(getAdapterPosition()).getTripUser().getProfile_pic_url(), getOuterAdapter().trips.get(getAdapterPosition()).getCoverImg(), getOuterAdapter().feedType, getOuterAdapter().trips.get(getAdapterPosition()).getStartTime(), getOuterAdapter().trips.get(getAdapterPosition()).getEndTime(), getOuterAdapter().trips.get(getAdapterPosition()).getStart_lat(), getOuterAdapter().trips.get(getAdapterPosition()).getStart_lng(), getOuterAdapter().trips.get(getAdapterPosition()).getEnd_lat(), getOuterAdapter().trips.get(getAdapterPosition()).getEnd_lng(), getOuterAdapter().trips.get(getAdapterPosition()).getTripUser().getUserId()+"", getOuterAdapter().trips.get(getAdapterPosition()).getTripUser().getName(), getOuterAdapter().trips.get(getAdapterPosition()).getTripUser().getProfile_pic_url(), getOuterAdapter().trips.get(getAdapterPosition()).getHoliday_location(), getOuterAdapter().trips.get(getAdapterPosition()).getHoliday_lat(), getOuterAdapter().trips.get(getAdapterPosition()).getHoliday_long(), mainContentLayout);
                    // The cast requires context to be a HomeActivity. Otherwise the
                    // ClassCastException, like any other exception here, is printed and no sheet
                    // opens.
                    bottomSheetFragment.show(((HomeActivity) context).getSupportFragmentManager(), bottomSheetFragment.getTag());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            // The story and timeline screens get only trip_id.
            storyButton.setOnClickListener(view -> {
                Intent intent = new Intent(context, SingleTripStoryActivity.class);
                intent.putExtra("trip_id", getOuterAdapter().trips.get(getAdapterPosition()).getId() + "");
                context.startActivity(intent);
            });

            timelineButton.setOnClickListener(view -> {
                Intent intent = new Intent(context, TripTimeLineActivity.class);
                intent.putExtra("trip_id", getOuterAdapter().trips.get(getAdapterPosition()).getId() + "");
                context.startActivity(intent);
            });

            // The map screen gets the trip's coordinates and endpoint names as the model holds
            // them.
            tripMapLayout.setOnClickListener(view -> {
                Intent intent = new Intent(context, TripMapActivity.class);
                intent.putExtra("trip_id", getOuterAdapter().trips.get(getAdapterPosition()).getId() + "");
                intent.putExtra("start_lat", getOuterAdapter().trips.get(getAdapterPosition()).getStart_lat());
                intent.putExtra("start_lng", getOuterAdapter().trips.get(getAdapterPosition()).getStart_lng());
                intent.putExtra("end_lat", getOuterAdapter().trips.get(getAdapterPosition()).getEnd_lat());
                intent.putExtra("end_lng", getOuterAdapter().trips.get(getAdapterPosition()).getEnd_lng());
                intent.putExtra("title", getOuterAdapter().trips.get(getAdapterPosition()).getTitle());
                intent.putExtra("start_location", getOuterAdapter().trips.get(getAdapterPosition()).getStartLocation());
                intent.putExtra("end_location", getOuterAdapter().trips.get(getAdapterPosition()).getEndLocation());
                context.startActivity(intent);
            });

            // Sends the signed-in user's id from preferences along with the trip owner's id, name
            // and picture.
            userNameTextView.setOnClickListener(view -> {
                Intent fintent = new Intent(context, FriendProfileActivity.class);
                fintent.putExtra("user_id", MyApplication.sharedPreferences.getKey("id") + "");
                fintent.putExtra("friend_id", getOuterAdapter().trips.get(getAdapterPosition()).getTripUser().getUserId() + "");
                fintent.putExtra("name", getOuterAdapter().trips.get(getAdapterPosition()).getTripUser().getName());
                fintent.putExtra("profile_pic", getOuterAdapter().trips.get(getAdapterPosition()).getTripUser().getProfile_pic_url());
                context.startActivity(fintent);
            });
        }

        /**
         * Names the enclosing adapter explicitly for the listeners above.
         */
        final TripsFeedAdapter getOuterAdapter() {
            return TripsFeedAdapter.this;
        }


    }
    /**
     * Sends like or unlike for tripId with action passed through as given. TripLikeListener2 gets
     * the adapter, action and position; TripLikeErrorListener gets the adapter. Uses a 30 s
     * timeout with Volley's default retry count.
     */
    public static void likeTrip(TripsFeedAdapter adapter, int position, int tripId, String action) {
        TripLikeListener2 responseListener = new TripLikeListener2(adapter, action, position);
        TripLikeErrorListener errorListener = new TripLikeErrorListener(adapter);

        Request<String> request = new TripLikeRequest5(responseListener, errorListener, tripId, action);

        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Added to the same app-wide queue as the likes and nearby-place requests.
        MyApplication.mRequestQue.add(request);
    }
}
