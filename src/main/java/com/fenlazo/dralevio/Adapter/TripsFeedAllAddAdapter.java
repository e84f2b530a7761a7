/*
 * Binds a feed of trips into RecyclerView rows of two layouts: trips whose type is "unspecified",
 * and all others, which get dated rows. Binding a dated row uses diff to work out the trip's
 * length in days and how many days have passed since it started. Then, by category, it queues up
 * to three Google Places nearby searches, which all share one list and one SeekBarAdapter for that
 * row. Both kinds of row get click listeners built around their holder, text from TripsDataModel,
 * and images through Glide. showBottonSheet lists who liked a trip by fetching pages through
 * loadTripLikes, and it treats the progress bar's visibility as the flag for a request in flight.
 * sendLikeRequest queues a like action with the same Volley retry policy.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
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
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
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

import app.callbacks.RecyclerViewHelper;
import app.callbacks.TripExtras;
import app.network.NearByPlaceResponseListener;
import app.network.TripLikeErrorListener2;
import app.network.TripLikeRequest6;
import app.network.TripLikeResponseListener;
import app.network.TripsFeedErrorListener3;

import text.CountTextHelper;
import helpers.BottomSheetHelper;
import imaging.ProfileImageLoader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * View types are the ints 1 (TripViewHolder) and 2 (UnspecifiedTripViewHolder). getItemViewType,
 * onCreateViewHolder and onBindViewHolder must agree on these two values, or the holder casts in
 * binding fail.
 */
public class TripsFeedAllAddAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared by all rows. Each onCreateViewHolder call parses the stored "id" preference into
     * userDetail and attaches userDetail to flyHighModel again, so these objects hold the latest
     * value, not one value per row.
     */
    public UserDetailModel userDetail = new UserDetailModel();
    public FlighHighModel flyHighModel = new FlighHighModel();

    /**
     * The constructor keeps the caller's list by reference and does not copy it. getItemCount and
     * binding read it directly, so the caller must notify the adapter after changing its contents.
     */
    public List<TripsDataModel> trips;
    public Context context;
    /**
     * Only the TripViewHolder constructor assigns this field, so it points at the tagged-people
     * list of the dated row created last. onBindViewHolder does not read it.
     */
    public RecyclerView taggedPeopleRecyclerView;
    /**
     * Replaced on every showBottonSheet call, so only the latest likes sheet is referenced here.
     */
    public BottomSheetDialog bottomSheetDialog;
    /**
     * One-based page for the likes sheet. showBottonSheet resets it to 1 and its scroll listener
     * raises it. Because it is a single field, every sheet this adapter opens shares it.
     */
    public int page = 1;
    public String feedType;

    public TripsFeedAllAddAdapter(Context context, List<TripsDataModel> trips, String feedType) {
        this.context = context;
        this.trips = trips;
        this.feedType = feedType;
    }

    /**
     * Returns 2 only when the trip type equals "unspecified" exactly, since equals is
     * case-sensitive. A null type or any other value gives 1. For example, "Unspecified" gives 1.
     */
    @Override
    public int getItemViewType(int position) {

        if (trips.get(position).getTrip_type() != null) {
            if (trips.get(position).getTrip_type().equals("unspecified")) {
                return 2;
            } else {
                return 1;
            }
        } else {
            return 1;
        }
    }

    /**
     * Inflates the layout for the view type without attaching it to the parent, because
     * RecyclerView attaches it itself. Integer.parseInt throws NumberFormatException before any
     * holder is returned if the stored "id" is not a decimal integer. The final null return is not
     * reached, because getItemViewType yields only 1 or 2.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.my_trip_item_layout, parent, false);
            userDetail.setUserId(Integer.parseInt(MyApplication.sharedPreferences.getKey("id")));
            flyHighModel.setUserDetail(userDetail);
            return new TripViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.my_trip_unspecifieditem_layout, parent, false);
            userDetail.setUserId(Integer.parseInt(MyApplication.sharedPreferences.getKey("id")));
            flyHighModel.setUserDetail(userDetail);
            return new UnspecifiedTripViewHolder(view);
        }
        return null;
    }

    /**
     * The branch is chosen by calling getItemViewType again. This matches the type the holder was
     * created for as long as the trip at this position has not changed type since then.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TripsDataModel trip = trips.get(position);
        if (getItemViewType(position) == 1) {
            if (trip != null) {

                // A non-recyclable holder is kept out of RecyclerView's recycled pool. The
                // listeners, layout managers and nested adapters set below therefore stay with
                // this row and are not handed to another position.
                holder.setIsRecyclable(false);

                ((TripViewHolder) holder).flyHighTv.setOnClickListener(new TripsFeedBottomSheetClickListener((TripViewHolder) holder));
                ((TripViewHolder) holder).commentButton.setOnClickListener(new TripTitleCommentClickListener((TripViewHolder) holder));
                ((TripViewHolder) holder).taggedPeopleButton.setOnClickListener(new TaggedPeopleClickListener((TripViewHolder) holder));
                ((TripViewHolder) holder).viewAllCommentsButton.setOnClickListener(new TripCommentClickListener((TripViewHolder) holder));
                ((TripViewHolder) holder).flyHighOnOff.setOnClickListener(new TripLikeClickListener2((TripViewHolder) holder));
                ((TripViewHolder) holder).optionsButton.setOnClickListener(new TripInfoClickListener((TripViewHolder) holder));
                ((TripViewHolder) holder).tripStoryButton.setOnClickListener(new TripStoryClickListener((TripViewHolder) holder));
                ((TripViewHolder) holder).tripTimelineButton.setOnClickListener(new TripsFeedTimelineClickListener((TripViewHolder) holder));
                ((TripViewHolder) holder).tripMapLayout.setOnClickListener(new TripsFeedMapClickListener((TripViewHolder) holder));
                ((TripViewHolder) holder).userName.setOnClickListener(new FriendProfileClickListener5((TripViewHolder) holder));
                // Text, images and place searches are set only when the trip has a user. A row
                // without one still gets the listeners attached above.
                if (trip.getTripUser() != null) {

                    // The trip's length in whole days, taken from the year, month and day strings
                    // that MyUtils extracts from the start and end times. Integer.parseInt throws
                    // if any of them is not numeric. Example: a start and end ten calendar days
                    // apart give 10.
                    long daysDuration = diff(Integer.parseInt(MyUtils.convertYear(trip.getStartTime())), Integer.parseInt(MyUtils.convertMonth(trip.getStartTime())), Integer.parseInt(MyUtils.convertDate(trip.getStartTime())), Integer.parseInt(MyUtils.convertYear(trip.getEndTime())), Integer.parseInt(MyUtils.convertMonth(trip.getEndTime())), Integer.parseInt(MyUtils.convertDate(trip.getEndTime())));

                    // The present time is the current clock time in seconds, as the MyUtils converters read it.
                    long presentTime = System.currentTimeMillis() / 1000;
                    // Days from the trip's start to today, using the same converters on the
                    // current time. Before the start this is zero or negative, so none of the
                    // percentage thresholds below is exceeded while daysDuration is not negative.
                    // Example: a start three days ago gives 3.
                    long daysCompleted = diff(Integer.parseInt(MyUtils.convertYear(trip.getStartTime())), Integer.parseInt(MyUtils.convertMonth(trip.getStartTime())), Integer.parseInt(MyUtils.convertDate(trip.getStartTime())), Integer.parseInt(MyUtils.convertYear(presentTime + "")), Integer.parseInt(MyUtils.convertMonth(presentTime + "")), Integer.parseInt(MyUtils.convertDate(presentTime + "")));

                    String category = trip.getCategory();

                    // Categories are matched exactly and case-sensitively, in this order. A
                    // category that is not listed falls through to the last branch. A null
                    // category throws NullPointerException at this first comparison.
                    if (trip.getCategory().equals("Friends & Fun")) {
                        // Each bind builds a new list and a new SeekBarAdapter, so places found on
                        // earlier binds of this row are not carried over. Every search queued in
                        // this branch gets this same list and adapter.
                        ArrayList<NearByPlaceBean> nearByPlace = new ArrayList<>();
                        nearByPlace.toString();
                        // A horizontal, non-reversed layout for the row's strip of places, set
                        // again on every bind.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        ((TripViewHolder) holder).seekBarRecyclerView.setLayoutManager(layoutManager);
                        SeekBarAdapter seekBarAdapter = new SeekBarAdapter(context, nearByPlace);

                        // The returned float is the first threshold compared with daysCompleted,
                        // which is widened from long to float for that comparison. The other two
                        // thresholds are computed inline as integer percentages of daysDuration.
                        float ratio = TripExtras.setAdapterAndScale(((TripViewHolder) holder).seekBarRecyclerView, seekBarAdapter, daysDuration, 30, 100);

                        // The three checks are separate ifs, not else-ifs. Once daysCompleted
                        // passes all three thresholds, every bind of this row queues three
                        // separate searches.
                        if (daysCompleted > ratio) {
                            loadNearbyPlaces(this, trip.getEnd_lat(), trip.getEnd_lng(), "bar", nearByPlace, seekBarAdapter);
                        }
                        // Long division truncates. With daysDuration 10, 10*45/100 = 4, so the
                        // cafe search starts once daysCompleted reaches 5. With daysDuration 1 the
                        // threshold is 0, so any positive daysCompleted passes.
                        if (daysCompleted > (daysDuration * 45 / 100)) {
                            loadNearbyPlaces(this, trip.getEnd_lat(), trip.getEnd_lng(), "cafe", nearByPlace, seekBarAdapter);
                        }
                        // For a 30-day trip, 30*90/100 = 27, so the night_club search needs
                        // daysCompleted of at least 28.
                        if (daysCompleted > (daysDuration * 90 / 100)) {
                            loadNearbyPlaces(this, trip.getEnd_lat(), trip.getEnd_lng(), "night_club", nearByPlace, seekBarAdapter);
                        }
                    } else if (trip.getCategory().equals("Backpack Tour")) {
                        ArrayList<NearByPlaceBean> nearByPlace = new ArrayList<>();
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        ((TripViewHolder) holder).seekBarRecyclerView.setLayoutManager(layoutManager);
                        SeekBarAdapter seekBarAdapter = new SeekBarAdapter(context, nearByPlace);

                        // This category passes 20 for the first threshold. Its later thresholds
                        // are 65% and 90% of daysDuration.
                        float ratio = TripExtras.setAdapterAndScale(((TripViewHolder) holder).seekBarRecyclerView, seekBarAdapter, daysDuration, 20, 100);

                        if (daysCompleted > ratio) {
                            loadNearbyPlaces(this, trip.getEnd_lat(), trip.getEnd_lng(), "amusement_park", nearByPlace, seekBarAdapter);
                        }
                        // Example: daysDuration 20 gives 20*65/100 = 13, so campground is searched
                        // from day 14 onward.
                        if (daysCompleted > (daysDuration * 65 / 100)) {
                            loadNearbyPlaces(this, trip.getEnd_lat(), trip.getEnd_lng(), "campground", nearByPlace, seekBarAdapter);
                        }
                        if (daysCompleted > (daysDuration * 90 / 100)) {
                            loadNearbyPlaces(this, trip.getEnd_lat(), trip.getEnd_lng(), "restaurant", nearByPlace, seekBarAdapter);
                        }
                    } else if (trip.getCategory().equals("Music Festivals")) {
                        ArrayList<NearByPlaceBean> nearByPlace = new ArrayList<>();
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        ((TripViewHolder) holder).seekBarRecyclerView.setLayoutManager(layoutManager);
                        SeekBarAdapter seekBarAdapter = new SeekBarAdapter(context, nearByPlace);

                        float ratio = TripExtras.setAdapterAndScale(((TripViewHolder) holder).seekBarRecyclerView, seekBarAdapter, daysDuration, 10, 100);

                        if (daysCompleted > ratio) {
                            loadNearbyPlaces(this, trip.getEnd_lat(), trip.getEnd_lng(), "night_club", nearByPlace, seekBarAdapter);
                        }
                        // Example: a 9-day trip gives 9*50/100 = 4 and 9*90/100 = 8, so cafe
                        // starts on day 5 and restaurant on day 9.
                        if (daysCompleted > (daysDuration * 50 / 100)) {
                            loadNearbyPlaces(this, trip.getEnd_lat(), trip.getEnd_lng(), "cafe", nearByPlace, seekBarAdapter);
                        }
                        if (daysCompleted > (daysDuration * 90 / 100)) {
                            loadNearbyPlaces(this, trip.getEnd_lat(), trip.getEnd_lng(), "restaurant", nearByPlace, seekBarAdapter);
                        }
                    } else if (trip.getCategory().equals("Party Trip")) {
                        ArrayList<NearByPlaceBean> nearByPlace = new ArrayList<>();
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        ((TripViewHolder) holder).seekBarRecyclerView.setLayoutManager(layoutManager);
                        SeekBarAdapter seekBarAdapter = new SeekBarAdapter(context, nearByPlace);

                        float ratio = TripExtras.setAdapterAndScale(((TripViewHolder) holder).seekBarRecyclerView, seekBarAdapter, daysDuration, 20, 100);

                        if (daysCompleted > ratio) {
                            loadNearbyPlaces(this, trip.getEnd_lat(), trip.getEnd_lng(), "bar", nearByPlace, seekBarAdapter);
                        }
                        // The thresholds here are 40% and 70%. A 7-day trip gives 7*40/100 = 2 and
                        // 7*70/100 = 4, so cafe needs day 3 and night_club day 5.
                        if (daysCompleted > (daysDuration * 40 / 100)) {
                            loadNearbyPlaces(this, trip.getEnd_lat(), trip.getEnd_lng(), "cafe", nearByPlace, seekBarAdapter);
                        }
                        if (daysCompleted > (daysDuration * 70 / 100)) {
                            loadNearbyPlaces(this, trip.getEnd_lat(), trip.getEnd_lng(), "night_club", nearByPlace, seekBarAdapter);
                        }
                    } else if (trip.getCategory().equals("Winter Vacation")) {
                        ArrayList<NearByPlaceBean> nearByPlace = new ArrayList<>();
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        ((TripViewHolder) holder).seekBarRecyclerView.setLayoutManager(layoutManager);
                        SeekBarAdapter seekBarAdapter = new SeekBarAdapter(context, nearByPlace);

                        float ratio = TripExtras.setAdapterAndScale(((TripViewHolder) holder).seekBarRecyclerView, seekBarAdapter, daysDuration, 15, 100);

                        if (daysCompleted > ratio) {
                            loadNearbyPlaces(this, trip.getEnd_lat(), trip.getEnd_lng(), "amusement_park", nearByPlace, seekBarAdapter);
                        }
                        // The thresholds are 50% and 80%. A 5-day trip gives 2 and 4, so
                        // restaurant needs day 3 and movie_theater day 5.
                        if (daysCompleted > (daysDuration * 50 / 100)) {
                            loadNearbyPlaces(this, trip.getEnd_lat(), trip.getEnd_lng(), "restaurant", nearByPlace, seekBarAdapter);
                        }
                        if (daysCompleted > (daysDuration * 80 / 100)) {
                            loadNearbyPlaces(this, trip.getEnd_lat(), trip.getEnd_lng(), "movie_theater", nearByPlace, seekBarAdapter);
                        }
                    } else if (trip.getCategory().equals("Summer Vacation")) {
                        ArrayList<NearByPlaceBean> nearByPlace = new ArrayList<>();
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        ((TripViewHolder) holder).seekBarRecyclerView.setLayoutManager(layoutManager);
                        SeekBarAdapter seekBarAdapter = new SeekBarAdapter(context, nearByPlace);

                        float ratio = TripExtras.setAdapterAndScale(((TripViewHolder) holder).seekBarRecyclerView, seekBarAdapter, daysDuration, 20, 100);

                        if (daysCompleted > ratio) {
                            loadNearbyPlaces(this, trip.getEnd_lat(), trip.getEnd_lng(), "bar", nearByPlace, seekBarAdapter);
                        }
                        if (daysCompleted > (daysDuration * 60 / 100)) {
                            loadNearbyPlaces(this, trip.getEnd_lat(), trip.getEnd_lng(), "cafe", nearByPlace, seekBarAdapter);
                        }
                        if (daysCompleted > (daysDuration * 90 / 100)) {
                            loadNearbyPlaces(this, trip.getEnd_lat(), trip.getEnd_lng(), "night_club", nearByPlace, seekBarAdapter);
                        }
                    } else if (trip.getCategory().equals("Sun Shine Summers")) {
                        ArrayList<NearByPlaceBean> nearByPlace = new ArrayList<>();
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        ((TripViewHolder) holder).seekBarRecyclerView.setLayoutManager(layoutManager);
                        SeekBarAdapter seekBarAdapter = new SeekBarAdapter(context, nearByPlace);

                        float ratio = TripExtras.setAdapterAndScale(((TripViewHolder) holder).seekBarRecyclerView, seekBarAdapter, daysDuration, 20, 100);

                        if (daysCompleted > ratio) {
                            loadNearbyPlaces(this, trip.getEnd_lat(), trip.getEnd_lng(), "amusement_park", nearByPlace, seekBarAdapter);
                        }
                        // Example: a 9-day trip gives 9*50/100 = 4 for bar, and 9*70/100 = 6 for
                        // cafe on the next check.
                        if (daysCompleted > (daysDuration * 50 / 100)) {
                            loadNearbyPlaces(this, trip.getEnd_lat(), trip.getEnd_lng(), "bar", nearByPlace, seekBarAdapter);
                        }
                        if (daysCompleted > (daysDuration * 70 / 100)) {
                            loadNearbyPlaces(this, trip.getEnd_lat(), trip.getEnd_lng(), "cafe", nearByPlace, seekBarAdapter);
                        }
                    } else if (trip.getCategory().equals("Camping & Hiking")) {
                        ArrayList<NearByPlaceBean> nearByPlace = new ArrayList<>();
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        ((TripViewHolder) holder).seekBarRecyclerView.setLayoutManager(layoutManager);
                        SeekBarAdapter seekBarAdapter = new SeekBarAdapter(context, nearByPlace);

                        float ratio = TripExtras.setAdapterAndScale(((TripViewHolder) holder).seekBarRecyclerView, seekBarAdapter, daysDuration, 20, 100);

                        // All three checks in this branch send the same keyword, campground. Once
                        // every threshold is passed, this row queues three identical searches into
                        // the same list.
                        if (daysCompleted > ratio) {
                            loadNearbyPlaces(this, trip.getEnd_lat(), trip.getEnd_lng(), "campground", nearByPlace, seekBarAdapter);
                        }
                        if (daysCompleted > (daysDuration * 50 / 100)) {
                            loadNearbyPlaces(this, trip.getEnd_lat(), trip.getEnd_lng(), "campground", nearByPlace, seekBarAdapter);
                        }
                        if (daysCompleted > (daysDuration * 90 / 100)) {
                            loadNearbyPlaces(this, trip.getEnd_lat(), trip.getEnd_lng(), "campground", nearByPlace, seekBarAdapter);
                        }
                    } else if (trip.getCategory().equals("Adventure Trip")) {
                        ArrayList<NearByPlaceBean> nearByPlace = new ArrayList<>();
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        ((TripViewHolder) holder).seekBarRecyclerView.setLayoutManager(layoutManager);
                        SeekBarAdapter seekBarAdapter = new SeekBarAdapter(context, nearByPlace);

                        ((TripViewHolder) holder).seekBarRecyclerView.setAdapter(seekBarAdapter);
                        nearByPlace.toString();
                        // Unlike the branches that call TripExtras, this branch attaches the
                        // adapter directly. All three thresholds are integer percentages: 20%, 50%
                        // and 80%. Example: 10 days gives 2, 5 and 8.
                        if (daysCompleted > (daysDuration * 20 / 100)) {
                            loadNearbyPlaces(this, trip.getEnd_lat(), trip.getEnd_lng(), "campground", nearByPlace, seekBarAdapter);
                        }
                        if (daysCompleted > (daysDuration * 50 / 100)) {
                            loadNearbyPlaces(this, trip.getEnd_lat(), trip.getEnd_lng(), "campground", nearByPlace, seekBarAdapter);
                        }
                        if (daysCompleted > (daysDuration * 80 / 100)) {
                            loadNearbyPlaces(this, trip.getEnd_lat(), trip.getEnd_lng(), "campground", nearByPlace, seekBarAdapter);
                        }
                    } else if (trip.getCategory().equals("Friends Bachelors")) {
                        ArrayList<NearByPlaceBean> nearByPlace = new ArrayList<>();
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        ((TripViewHolder) holder).seekBarRecyclerView.setLayoutManager(layoutManager);
                        SeekBarAdapter seekBarAdapter = new SeekBarAdapter(context, nearByPlace);

                        ((TripViewHolder) holder).seekBarRecyclerView.setAdapter(seekBarAdapter);
                        // The tempDistance values are day counts: 20%, 35% and 70% of
                        // daysDuration. Example: a 20-day trip gives 4, 7 and 14, so bar starts on
                        // day 5, casino on day 8 and night_club on day 15. The adapter is also
                        // attached directly here.
                        long tempDistance = (daysDuration * 20 / 100);

                        if (daysCompleted > tempDistance) {
                            loadNearbyPlaces(this, trip.getEnd_lat(), trip.getEnd_lng(), "bar", nearByPlace, seekBarAdapter);
                        }
                        long tempDistance2 = (daysDuration * 35 / 100);

                        if (daysCompleted > tempDistance2) {
                            loadNearbyPlaces(this, trip.getEnd_lat(), trip.getEnd_lng(), "casino", nearByPlace, seekBarAdapter);
                        }
                        long tempDistance3 = (daysDuration * 70 / 100);
                        if (daysCompleted > tempDistance3) {
                            loadNearbyPlaces(this, trip.getEnd_lat(), trip.getEnd_lng(), "night_club", nearByPlace, seekBarAdapter);
                        }

                    } else if (trip.getCategory().equals("Solo Trip")) {
                        ArrayList<NearByPlaceBean> nearByPlace = new ArrayList<>();
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        ((TripViewHolder) holder).seekBarRecyclerView.setLayoutManager(layoutManager);
                        SeekBarAdapter seekBarAdapter = new SeekBarAdapter(context, nearByPlace);

                        float ratio = TripExtras.setAdapterAndScale(((TripViewHolder) holder).seekBarRecyclerView, seekBarAdapter, daysDuration, 20, 100);

                        if (daysCompleted > ratio) {
                            loadNearbyPlaces(this, trip.getEnd_lat(), trip.getEnd_lng(), "campground", nearByPlace, seekBarAdapter);
                        }
                        // Example: daysDuration 6 gives 6*50/100 = 3 and 6*80/100 = 4, so
                        // hindu_temple needs day 4 and church day 5.
                        if (daysCompleted > (daysDuration * 50 / 100)) {
                            loadNearbyPlaces(this, trip.getEnd_lat(), trip.getEnd_lng(), "hindu_temple", nearByPlace, seekBarAdapter);
                        }
                        if (daysCompleted > (daysDuration * 80 / 100)) {
                            loadNearbyPlaces(this, trip.getEnd_lat(), trip.getEnd_lng(), "church", nearByPlace, seekBarAdapter);
                        }
                    } else if (trip.getCategory().equals("Destination Wedding")) {
                        ArrayList<NearByPlaceBean> nearByPlace = new ArrayList<>();
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        ((TripViewHolder) holder).seekBarRecyclerView.setLayoutManager(layoutManager);
                        SeekBarAdapter seekBarAdapter = new SeekBarAdapter(context, nearByPlace);

                        // This branch passes 50 for the first threshold, where the fallback branch
                        // passes 20. The later thresholds are 75% and 90%.
                        float ratio = TripExtras.setAdapterAndScale(((TripViewHolder) holder).seekBarRecyclerView, seekBarAdapter, daysDuration, 50, 100);
                        if (daysCompleted > ratio) {
                            loadNearbyPlaces(this, trip.getEnd_lat(), trip.getEnd_lng(), "bar", nearByPlace, seekBarAdapter);
                        }
                        if (daysCompleted > (daysDuration * 75 / 100)) {
                            loadNearbyPlaces(this, trip.getEnd_lat(), trip.getEnd_lng(), "cafe", nearByPlace, seekBarAdapter);
                        }
                        if (daysCompleted > (daysDuration * 90 / 100)) {
                            loadNearbyPlaces(this, trip.getEnd_lat(), trip.getEnd_lng(), "night_club", nearByPlace, seekBarAdapter);
                        }

                    } else if (trip.getCategory().equals("Spiritual trip")) {
                        ArrayList<NearByPlaceBean> nearByPlace = new ArrayList<>();
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        ((TripViewHolder) holder).seekBarRecyclerView.setLayoutManager(layoutManager);
                        SeekBarAdapter seekBarAdapter = new SeekBarAdapter(context, nearByPlace);

                        float ratio = TripExtras.setAdapterAndScale(((TripViewHolder) holder).seekBarRecyclerView, seekBarAdapter, daysDuration, 50, 100);
                        if (daysCompleted > ratio) {
                            loadNearbyPlaces(this, trip.getEnd_lat(), trip.getEnd_lng(), "campground", nearByPlace, seekBarAdapter);
                        }
                        if (daysCompleted > (daysDuration * 60 / 100)) {
                            loadNearbyPlaces(this, trip.getEnd_lat(), trip.getEnd_lng(), "hindu_temple", nearByPlace, seekBarAdapter);
                        }
                        if (daysCompleted > (daysDuration * 80 / 100)) {
                            loadNearbyPlaces(this, trip.getEnd_lat(), trip.getEnd_lng(), "church", nearByPlace, seekBarAdapter);
                        }
                    } else if (trip.getCategory().equals("Business Trip")) {
                        ArrayList<NearByPlaceBean> nearByPlace = new ArrayList<>();
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        ((TripViewHolder) holder).seekBarRecyclerView.setLayoutManager(layoutManager);
                        SeekBarAdapter seekBarAdapter = new SeekBarAdapter(context, nearByPlace);

                        float ratio = TripExtras.setAdapterAndScale(((TripViewHolder) holder).seekBarRecyclerView, seekBarAdapter, daysDuration, 50, 100);
                        if (daysCompleted > ratio) {
                            // The first search here sends "car" as the name filter. Example:
                            // daysDuration 4 gives 4*60/100 = 2 and 4*80/100 = 3 for the cafe and
                            // restaurant checks.
                            loadNearbyPlaces(this, trip.getEnd_lat(), trip.getEnd_lng(), "car", nearByPlace, seekBarAdapter);
                        }
                        if (daysCompleted > (daysDuration * 60 / 100)) {
                            loadNearbyPlaces(this, trip.getEnd_lat(), trip.getEnd_lng(), "cafe", nearByPlace, seekBarAdapter);
                        }
                        if (daysCompleted > (daysDuration * 80 / 100)) {
                            loadNearbyPlaces(this, trip.getEnd_lat(), trip.getEnd_lng(), "restaurant", nearByPlace, seekBarAdapter);
                        }
                    } else if (trip.getCategory().equals("Natural Explorations")) {
                        ArrayList<NearByPlaceBean> nearByPlace = new ArrayList<>();
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        ((TripViewHolder) holder).seekBarRecyclerView.setLayoutManager(layoutManager);
                        SeekBarAdapter seekBarAdapter = new SeekBarAdapter(context, nearByPlace);

                        // As in Camping & Hiking, all three checks search for campground.
                        float ratio = TripExtras.setAdapterAndScale(((TripViewHolder) holder).seekBarRecyclerView, seekBarAdapter, daysDuration, 20, 100);
                        if (daysCompleted > ratio) {
                            loadNearbyPlaces(this, trip.getEnd_lat(), trip.getEnd_lng(), "campground", nearByPlace, seekBarAdapter);
                        }
                        if (daysCompleted > (daysDuration * 50 / 100)) {
                            loadNearbyPlaces(this, trip.getEnd_lat(), trip.getEnd_lng(), "campground", nearByPlace, seekBarAdapter);
                        }
                        if (daysCompleted > (daysDuration * 90 / 100)) {
                            loadNearbyPlaces(this, trip.getEnd_lat(), trip.getEnd_lng(), "campground", nearByPlace, seekBarAdapter);
                        }
                    } else {
                        // Fallback for any category not matched above. It sends the keyword "all"
                        // at each of the three thresholds.
                        ArrayList<NearByPlaceBean> nearByPlace = new ArrayList<>();
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        ((TripViewHolder) holder).seekBarRecyclerView.setLayoutManager(layoutManager);
                        SeekBarAdapter seekBarAdapter = new SeekBarAdapter(context, nearByPlace);

                        float ratio = TripExtras.setAdapterAndScale(((TripViewHolder) holder).seekBarRecyclerView, seekBarAdapter, daysDuration, 20, 100);
                        if (daysCompleted > ratio) {
                            loadNearbyPlaces(this, trip.getEnd_lat(), trip.getEnd_lng(), "all", nearByPlace, seekBarAdapter);
                        }
                        if (daysCompleted > (daysDuration * 50 / 100)) {
                            loadNearbyPlaces(this, trip.getEnd_lat(), trip.getEnd_lng(), "all", nearByPlace, seekBarAdapter);
                        }
                        if (daysCompleted > (daysDuration * 90 / 100)) {
                            loadNearbyPlaces(this, trip.getEnd_lat(), trip.getEnd_lng(), "all", nearByPlace, seekBarAdapter);
                        }
                    }

                    if (trip.getTripUser() != null) {
                        ((TripViewHolder) holder).userName.setText(trip.getTripUser().getName());
                    }
                    ((TripViewHolder) holder).titleTv.setText(trip.getTitle());
                    ((TripViewHolder) holder).categoryTv.setText(trip.getCategory());
                    ((TripViewHolder) holder).locationTv.setText(trip.getStartLocation() + " To " + trip.getEndLocation());
                    ((TripViewHolder) holder).dateTimeTv.setText(MyUtils.getDate(trip.getStartTime()) + " - " + MyUtils.getDate(trip.getEndTime()));
                    ((TripViewHolder) holder).timeTv.setText(MyUtils.getDate(trip.getTime()));
                    ((TripViewHolder) holder).flyHighTv.setText(trip.getFlyHighCount() + " Flying High");
                    ((TripViewHolder) holder).viewAllCommentsButton.setText("View all " + trip.getCommentCount());

                    // The tagged-people list is looked up on this holder's own row.
                    RecyclerView taggedPeopleRecyclerView = ((TripViewHolder) holder).itemView.findViewById(R.id.tagged_people_recycler_view);
                    // The tagged list drives both the nested adapter and the overflow count. If it
                    // is null, the more-tagged button is hidden instead.
                    List<TaggedPeoplesModel> taggedPeopleList = trip.getTaggedPeoples();

                    if (trip.getTaggedPeoples() != null) {
                        // A new horizontal layout manager and TaggedPeopleAdapter are built from
                        // the trip's current list on every bind.
                        taggedPeopleRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                        TaggedPeopleAdapter taggedPeopleAdapter = new TaggedPeopleAdapter(context, taggedPeopleList);
                        taggedPeopleRecyclerView.setAdapter(taggedPeopleAdapter);

                        // The count is shown only when more than five people are tagged. Example:
                        // 8 tagged gives moreTagged 3, passed with "+" to CountTextHelper. Five or
                        // fewer, including an empty list, hide the button.
                        if (taggedPeopleList.size() > 5) {
                            int moreTagged = taggedPeopleList.size() - 5;
                            CountTextHelper.setCountText(moreTagged, "+", ((TripViewHolder) holder).moreTaggedTv);
                        } else {
                            ((TripViewHolder) holder).taggedPeopleButton.setVisibility(View.GONE);
                        }
                    } else {
                        ((TripViewHolder) holder).taggedPeopleButton.setVisibility(View.GONE);
                    }
                    ((TripViewHolder) holder).storySeekBar.setEnabled(false);
                    ((TripViewHolder) holder).storySeekBar.setProgress(MyUtils.getAppCompatSeekBarProgress(trip.getStartTime(), trip.getEndTime()));

                    // Image addresses are the site base followed by the relative paths stored in
                    // the model, and the placeholder drawables show while loading. getTripUser()
                    // cannot be null here because of the check that encloses this block.
                    Glide.with(context).load("https://www.journeys.example/" + trip.getCoverImg()).placeholder(R.drawable.ic_no_image).into(((TripViewHolder) holder).postImage);
                    // The poster's picture comes from the trip's user. The comment-box avatar on
                    // the next line is built by ProfileImageLoader from the stored "profile_img"
                    // preference, not from trip data. Its result is cast to RequestBuilder so that
                    // into() can be called on it.
                    Glide.with(context).load("https://www.journeys.example/" + trip.getTripUser().getProfile_pic_url()).placeholder(R.drawable.ic_no_profile).into(((TripViewHolder) holder).profileImage);
                    ((RequestBuilder) ProfileImageLoader.load(MyApplication.sharedPreferences, "profile_img", new StringBuilder("https://www.journeys.example/"), Glide.with(context), R.drawable.ic_no_profile)).into(((TripViewHolder) holder).commentProfileImage);
                    // A like count of exactly 1 selects the flyhen drawable. 0 or any other value
                    // selects flyhblc.
                    if (trip.getIsLikeCount() == 1) {
                        ((TripViewHolder) holder).flyHighOnOff.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                    } else {
                        ((TripViewHolder) holder).flyHighOnOff.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                    }
                }
            }
        } else if (getItemViewType(position) == 2) {
            if (trip != null) {
                // These rows are also non-recyclable. They get their own listener classes, and no
                // place searches, seek bar or tagged-people adapter are set up for them.
                holder.setIsRecyclable(false);
                ((UnspecifiedTripViewHolder) holder).flyHighTv.setOnClickListener(new UnspecifiedTripBottomSheetClickListener((UnspecifiedTripViewHolder) holder));
                ((UnspecifiedTripViewHolder) holder).commentButton.setOnClickListener(new TripsFeedCommentClickListener((UnspecifiedTripViewHolder) holder));
                ((UnspecifiedTripViewHolder) holder).viewAllCommentsButton.setOnClickListener(new TripsFeedCommentFeedClickListener((UnspecifiedTripViewHolder) holder));
                ((UnspecifiedTripViewHolder) holder).flyHighOnOff.setOnClickListener(new TripLikeClickListener3((UnspecifiedTripViewHolder) holder));
                ((UnspecifiedTripViewHolder) holder).tripMapLayout.setOnClickListener(new TripMapClickListener((UnspecifiedTripViewHolder) holder));
                ((UnspecifiedTripViewHolder) holder).userNameTv.setOnClickListener(new TripUserProfileClickListener((UnspecifiedTripViewHolder) holder));

                if (trip.getTripUser() != null) {
                    if (trip.getTripUser() != null) {
                        ((UnspecifiedTripViewHolder) holder).userNameTv.setText(trip.getTripUser().getName());
                    }
                    // Title and holiday location are set only when present. A null value leaves
                    // whatever text the view already shows.
                    if (trip.getTitle() != null) {
                        ((UnspecifiedTripViewHolder) holder).titleTv.setText(trip.getTitle());
                    }
                    if (trip.getHoliday_location() != null) {
                        ((UnspecifiedTripViewHolder) holder).locationTv.setText(trip.getHoliday_location());
                    }
                    ((UnspecifiedTripViewHolder) holder).timeTv.setText(MyUtils.getDate(trip.getTime()));
                    ((UnspecifiedTripViewHolder) holder).flyHighTv.setText(trip.getFlyHighCount() + " Flying High");
                    ((UnspecifiedTripViewHolder) holder).viewAllCommentsButton.setText("View all " + trip.getCommentCount());

                    List<TaggedPeoplesModel> taggedPeopleList = trip.getTaggedPeoples();

                    // The cover goes into tripCoverImage and the poster's picture into
                    // userProfileImage. The enclosing user check keeps getTripUser() non-null
                    // here.
                    Glide.with(context).load("https://www.journeys.example/" + trip.getCoverImg()).placeholder(R.drawable.ic_no_image).into(((UnspecifiedTripViewHolder) holder).tripCoverImage);
                    Glide.with(context).load("https://www.journeys.example/" + trip.getTripUser().getProfile_pic_url()).placeholder(R.drawable.ic_no_profile).into(((UnspecifiedTripViewHolder) holder).userProfileImage);
                    ((RequestBuilder) ProfileImageLoader.load(MyApplication.sharedPreferences, "profile_img", new StringBuilder("https://www.journeys.example/"), Glide.with(context), R.drawable.ic_no_profile)).into(((UnspecifiedTripViewHolder) holder).commentProfileImage);
                    // The same icon rule as dated rows: exactly 1 selects flyhen, and anything
                    // else selects flyhblc.
                    if (trip.getIsLikeCount() == 1) {
                        ((UnspecifiedTripViewHolder) holder).flyHighOnOff.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                    } else {
                        ((UnspecifiedTripViewHolder) holder).flyHighOnOff.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The size is read from the shared list on every call, so it reflects the caller's latest
        // changes once the adapter is notified.
        return trips.size();
    }

    /**
     * Caches the dated row's views once, when the holder is created. onBindViewHolder passes this
     * holder to each listener it builds.
     */
    public final class TripViewHolder extends RecyclerView.ViewHolder {
        /**
         * Both fields refer to the enclosing adapter instance that was current when this holder
         * was created.
         */
        public final TripsFeedAllAddAdapter adapter = TripsFeedAllAddAdapter.this;
        public final TripsFeedAllAddAdapter owner = TripsFeedAllAddAdapter.this;
        public TextView userName, titleTv, categoryTv, locationTv, dateTimeTv, timeTv, moreTaggedTv, flyHighTv;
        public CircularImageView profileImage, commentProfileImage;
        public FloatingActionButton optionsButton;
        public LinearLayout tripMapLayout;
        public MaterialButton viewAllCommentsButton;
        public ImageView tripStoryButton, postImage, tripTimelineButton, flyHighOnOff;
        public AppCompatSeekBar storySeekBar;
        public View main_content, taggedPeopleButton, commentButton;
        public RecyclerView seekBarRecyclerView;

        public TripViewHolder(@NonNull View itemView) {
            super(itemView);
            userName = itemView.findViewById(R.id.name);
            profileImage = itemView.findViewById(R.id.news_feed_profile_image_view);
            CircularImageView profileImageOne = itemView.findViewById(R.id.news_feed_profile_image_view_one);
            CircularImageView profileImageTwo = itemView.findViewById(R.id.news_feed_profile_image_view_two);
            CircularImageView profileImageThree = itemView.findViewById(R.id.news_feed_profile_image_view_three);
            CircularImageView profileImageFour = itemView.findViewById(R.id.news_feed_profile_image_view_four);
            CircularImageView profileImageFive = itemView.findViewById(R.id.news_feed_profile_image_view_five);
            commentProfileImage = itemView.findViewById(R.id.comment_profile_image_view);
            optionsButton = itemView.findViewById(R.id.options_news_feed_button);
            tripMapLayout = itemView.findViewById(R.id.tripMap);
            // Binding hides this button when the tagged list is null or has five or fewer entries.
            taggedPeopleButton = itemView.findViewById(R.id.more_five_option_button);
            View flyHigh = itemView.findViewById(R.id.fly_high_news_feed_button);
            View simulate = itemView.findViewById(R.id.simulate_news_feed_button);
            postImage = itemView.findViewById(R.id.post_image_view);
            commentButton = itemView.findViewById(R.id.view_comment_buuton);
            ImageView moreUsers = itemView.findViewById(R.id.more_users_news_feed_button);
            main_content = itemView.findViewById(R.id.main_content_container);
            titleTv = itemView.findViewById(R.id.trip_tittle_text_view);
            categoryTv = itemView.findViewById(R.id.trip_decs_text_view);
            locationTv = itemView.findViewById(R.id.news_feed_location_name_text_view);
            dateTimeTv = itemView.findViewById(R.id.date_timeline_text_view);
            timeTv = itemView.findViewById(R.id.date_time_on_comment_text_view);
            viewAllCommentsButton = itemView.findViewById(R.id.view_all_comments_button);
            tripStoryButton = itemView.findViewById(R.id.trip_story_button);
            tripTimelineButton = itemView.findViewById(R.id.trip_timeline_button);
            // Binding disables this seek bar and sets its progress from the trip's start and end
            // times.
            storySeekBar = itemView.findViewById(R.id.plane_story_seek_bar);
            // This writes an adapter field, not a holder field. Each newly created dated row
            // replaces this adapter-wide RecyclerView.
            taggedPeopleRecyclerView = itemView.findViewById(R.id.tagged_people_recycler_view);
            moreTaggedTv = itemView.findViewById(R.id.more_tagged_feed_text_view);
            flyHighTv = itemView.findViewById(R.id.fly_high_text_view);
            flyHighOnOff = itemView.findViewById(R.id.fly_high_on_off);
            // Every bind gives this strip a new layout manager and SeekBarAdapter.
            seekBarRecyclerView = itemView.findViewById(R.id.seekBarRecyclerView);

        }
    }

    /**
     * Holder for rows whose trip type is "unspecified". It has no category, date range, seek bar
     * or tagged-people views.
     */
    public final class UnspecifiedTripViewHolder extends RecyclerView.ViewHolder {
        public final TripsFeedAllAddAdapter adapter = TripsFeedAllAddAdapter.this;
        public TextView userNameTv, titleTv, locationTv, timeTv, flyHighTv;
        public CircularImageView userProfileImage, commentProfileImage;
        public LinearLayout tripMapLayout;
        public MaterialButton viewAllCommentsButton;
        public View commentButton;
        public ImageView flyHighOnOff, tripCoverImage;

        public UnspecifiedTripViewHolder(@NonNull View itemView) {
            super(itemView);
            // The cover, avatar, name, title and location use different view ids from the dated
            // layout. The comment, like, map and time views reuse the same ids.
            tripCoverImage = itemView.findViewById(R.id.imageView1);
            userProfileImage = itemView.findViewById(R.id.user_profile_pic);
            userNameTv = itemView.findViewById(R.id.nameTv);
            titleTv = itemView.findViewById(R.id.titleTv);
            locationTv = itemView.findViewById(R.id.locationTv);
            commentProfileImage = itemView.findViewById(R.id.comment_profile_image_view);
            tripMapLayout = itemView.findViewById(R.id.tripMap);
            View flyHigh = itemView.findViewById(R.id.fly_high_news_feed_button);
            commentButton = itemView.findViewById(R.id.view_comment_buuton);
            View main_content = itemView.findViewById(R.id.main_content_container);
            timeTv = itemView.findViewById(R.id.date_time_on_comment_text_view);
            viewAllCommentsButton = itemView.findViewById(R.id.view_all_comments_button);
            flyHighTv = itemView.findViewById(R.id.fly_high_text_view);
            flyHighOnOff = itemView.findViewById(R.id.fly_high_on_off);
        }
    }

    /**
     * Opens a new likes sheet for one trip and loads its first page. The list, the list adapter
     * and the views are local to this call, while page and bottomSheetDialog are adapter fields
     * that each call overwrites.
     */
    public void showBottonSheet(Context context, String tripId) {
        // The reset must come before the first load, so that the request below asks for page 1
        // even after an earlier sheet scrolled further.
        page = 1;
        // Inflated with a null parent, because the dialog, not a view group, becomes the
        // container.
        View view = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
        bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
        bottomSheetDialog.setContentView(view);
        // design_bottom_sheet is the Material library's id for the sheet's container frame. It is
        // passed to the helper along with false and STATE_EXPANDED.
        BottomSheetHelper.setup((FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet), false, BottomSheetBehavior.STATE_EXPANDED);
        // The dialog is shown before the views are looked up. The lookups below still work because
        // they search the inflated view directly.
        bottomSheetDialog.show();

        RecyclerView recyclerView;
        ProgressBar progressBar;
        TextView noDataTv;

        recyclerView = view.findViewById(R.id.recyclerView);
        progressBar = view.findViewById(R.id.progressBar);
        noDataTv = view.findViewById(R.id.noDataTv);

        // This is the list the adapter displays and the list TripLikesListener2 adds to. Each
        // page's users are appended to it in place.
        List<UserBean> users = new ArrayList<>();
        UserLikesListAdapter userLikesListAdapter = new UserLikesListAdapter(users, context);
        RecyclerViewHelper.setupRecyclerView(context, 1, true, recyclerView, userLikesListAdapter);
        // The first load uses page, which is 1 at this point.
        loadTripLikes(context, tripId, progressBar, users, noDataTv, page, userLikesListAdapter);
        // setOnScrollListener replaces any earlier listener on this view. The anonymous listener
        // reads and writes the adapter's page field, not a copy.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                // A scroll event that occurs while the last item is displayed and no page is
                // loading advances the page and issues another request. Pages therefore arrive in
                // request order, appended to the same list.
                if (MyUtils.isLastItemDisplaying(recyclerView) && progressBar.getVisibility() != View.VISIBLE) {
                    // The page number advances even when the previous page had no users, so each
                    // later scroll at the end asks for the next number again.
                    page += 1;
                    loadTripLikes(context, tripId, progressBar, users, noDataTv, page, userLikesListAdapter);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Static helper that queues one like request for tripId with the given action on the shared
     * queue. The response listener receives the adapter, the action and the row position, and the
     * error listener receives the adapter.
     */
    public static void sendLikeRequest(TripsFeedAllAddAdapter adapter, int position, int tripId, String action) {
        TripLikeRequest6 likeRequest = new TripLikeRequest6(new TripLikeResponseListener(adapter, action, position), new TripLikeErrorListener2(adapter), tripId, action);
        // Volley's DefaultRetryPolicy(30000, 1, 1.0f) means a 30 s timeout and one retry. The
        // backoff multiplier of 1 doubles the timeout on the retry, so the second attempt waits up
        // to 60 s.
        likeRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(likeRequest);
    }

    /**
     * Shows the spinner, then queues one request for a page of likes. TripLikesListener2 hides the
     * spinner and adds the users on success, and TripLikesErrorListener reports the error and
     * hides it on failure. The visible spinner keeps the sheet's scroll listener from queuing an
     * overlapping page.
     */
    public final void loadTripLikes(Context context, String tripId, ProgressBar progressBar, List<UserBean> users,
                                    TextView emptyView, int page, UserLikesListAdapter userLikesListAdapter) {
        // The result of this check is not used here. The request below is built and queued in
        // either case.
        MyUtils.checkConnection(context);
        // Set before queuing, so a scroll event that arrives before the response sees the load as
        // in flight.
        progressBar.setVisibility(View.VISIBLE);
        // Example: tripId "42" with page 2 ends the address with get-trip-likes/42?page=2.
        String url = "https://www.journeys.example/api/user/get-trip-likes/" + tripId + "?page=" + page;
        TripLikesRequest tripLikesRequest = new TripLikesRequest(url, new TripLikesListener2(progressBar, emptyView, users, userLikesListAdapter), new TripLikesErrorListener(context, progressBar));
        // The same policy as sendLikeRequest: 30 s, then one retry at 60 s.
        tripLikesRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(tripLikesRequest);
    }

    /**
     * Queues a POST to the Places nearby-search endpoint around the trip's end point. Results go
     * to NearByPlaceResponseListener together with the caller's list and SeekBarAdapter, and
     * failures go to TripsFeedErrorListener3 with the adapter. The method is static, so the
     * adapter is passed in to supply its context.
     */
    public static void loadNearbyPlaces(TripsFeedAllAddAdapter adapter, String endLatitude, String endLongitdue, String keyword, ArrayList<NearByPlaceBean> nearByPlace, SeekBarAdapter seekBarAdapter) {

        // The API key comes from the string resource key_new, which the address below also reads
        // on its own.
        String key = adapter.context.getString(R.string.key_new);
        // The query sends location as "lat,lng" from the end coordinates as given, radius=2000
        // metres, types=all, and the keyword as the name filter, for example name=cafe.
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://maps.googleapis.com/maps/api/place/nearbysearch/json?location=" + endLatitude + "," + endLongitdue + "&radius=2000&types=all&name=" + keyword + "&key=" + adapter.context.getString(R.string.key_new),
                new NearByPlaceResponseListener(nearByPlace, seekBarAdapter),
                new TripsFeedErrorListener3(adapter));


        // The same retry policy as the likes requests: a 30 s timeout, then one retry.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(stringRequest);

    }

    /**
     * Whole days between two calendar dates. Calendar.set changes only year, month and day, so
     * both calendars keep the time of day from getInstance. The millisecond difference divided by
     * 86,400,000 then truncates to days. Example: an end three days after the start gives
     * 259,200,000 ms, which is 3. The intermediate seconds, minutes and hours values are not
     * returned.
     */
    public long diff(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {

        // Create Calendar instances
        Calendar startCal = Calendar.getInstance();
        // A few milliseconds may pass between the two getInstance calls. That is far less than a
        // day and disappears in the division.
        Calendar endCal = Calendar.getInstance();

        // Set the date for both of the calendar instance
        startCal.set(startYear, startMonth, startDay);
        endCal.set(endYear, endMonth, endDay);

        // Get the represented date in milliseconds
        long startTimeMillis = startCal.getTimeInMillis();
        long endTimeMillis = endCal.getTimeInMillis();

        // Calculate difference in milliseconds
        long diffMillis = endTimeMillis - startTimeMillis;

        // Calculate difference in seconds
        long diffSeconds = diffMillis / 1000;

        // Calculate difference in minutes
        long diffMinutes = diffMillis / (60 * 1000);

        // Calculate difference in hours
        long diffHours = diffMillis / (60 * 60 * 1000);

        // Calculate difference in days
        long diffDays = diffMillis / (24 * 60 * 60 * 1000);

        // The result is negative when the end comes before the start. Long division truncates
        // toward zero, so -36 hours gives -1 rather than -2.
        return diffDays;
    }
}
