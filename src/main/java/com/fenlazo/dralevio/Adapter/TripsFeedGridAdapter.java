/*
 * Shows a feed of trips in a RecyclerView with two row layouts. Rows whose type is "unspecified"
 * are bound inline in onBindViewHolder, and every other row gets the trip layout, which
 * AllMemoryHolderTwo.bind fills only when the type is "trip". Both bindings load images with Glide
 * from paths appended to the server's base address, fill nested lists of fly-high users and latest
 * commenters, and attach listeners that open activities or bottom sheets or queue Volley requests
 * through sendLikeRequest and sendBeenThereRequest. The been-there user sheet pages through the
 * server list using the page field, loadBeenThereList and the UserList request and listener
 * classes, which treat the sheet's progress bar as an in-flight flag. The trips list is kept by
 * reference, so removals made from the trip options sheet change the caller's list in place.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Activity.LocationMapActivity;
import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;
import com.fenlazo.dralevio.Activity.TripTimeLineActivity;
import com.fenlazo.dralevio.Activity.ZoomMemoryPostImageActivity;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.BottomSheetFragment.TripBottomSheetTwoFragment;
import com.fenlazo.dralevio.BottomSheetFragment.TripunspecifiedBottomSheetFragment;
import com.fenlazo.dralevio.Model.TaggedPeoplesModel;
import com.fenlazo.dralevio.Model.TripsDataModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.fenlazo.dralevio.Utils.OnItemClick;
import com.mikhaellopez.circularimageview.CircularImageView;

import app.callbacks.RecyclerViewHelper;

import helpers.BottomSheetHelper;

import app.network.BeenThereResponse;
import app.network.TripBeenThereRequest;
import app.network.TripLikeRequest2;
import app.network.TripsFeedGridError;
import app.network.TripsFeedGridErrorListener;
import app.network.TripsFeedGridLikeResponseListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Adapter over the trips list. Both the view type and the binding key off each model's getType()
 * text, and every holder that gets bound is marked non-recyclable.
 */
public class TripsFeedGridAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder> {

    /**
     * Used to inflate rows and sheets, load images with Glide, read drawables and colours, and
     * start activities. The trip options button casts it to AppCompatActivity, so it must be one
     * when that button is tapped.
     */
    public Context context;
    /**
     * Held by reference, not copied: the caller's list is read on every bind and shrunk in place
     * when the options sheet reports a removal.
     */
    public List<TripsDataModel> trips;
    /**
     * Replaced each time the tagged-people list is opened from a trip row, so only the latest
     * dialog is kept.
     */
    public BottomSheetDialog userListSheet;
    public TripunspecifiedBottomSheetFragment unspecifiedSheet;
    /**
     * Set when a trip row's options button is tapped. Its removal callback dismisses whichever
     * sheet this field holds at that moment.
     */
    public TripBottomSheetTwoFragment tripSheet;
    /**
     * Created once in the constructor and passed to the like and been-there analytics calls in
     * MyUtils.
     */
    public FirebaseAnalytics analytics;

    public TripsFeedGridAdapter(Context context, List<TripsDataModel> trips) {
        this.context = context;
        this.trips = trips;
        analytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Maps the type text to a view type by exact, case-sensitive match: "unspecified" gives 1,
     * "trip" gives 2, and anything else, including "Trip", gives 0.
     */
    @Override
    public int getItemViewType(int position) {
        String type = trips.get(position).getType();
        int id = trips.get(position).getId();
        switch (trips.get(position).getType()) {
            case "unspecified":
                return 1;
            case "trip":
                return 2;
            default:
                return 0;
        }

    }

    /**
     * Geocodes free address text with the platform Geocoder, asking for up to 5 matches and using
     * the first. Its latitude and longitude are stored as text in the start coordinates of
     * trips[pos]. A null or empty result leaves the model unchanged, an IOException is only
     * printed, and no change notification is sent, so the row shows the new values only after its
     * next bind.
     */
    public void getLocationFromAddress(Context context,String strAddress,int pos) {
        Geocoder coder = new Geocoder(context);
        List<Address> address;
        LatLng p1 = null;
        try {
            address = coder.getFromLocationName(strAddress,5);
            if (address==null) {
                return ;
            }
            if (address.size()>0) {
                Address location=address.get(0);
                p1 = new LatLng(location.getLatitude(), location.getLongitude() );
                p1.toString();
                location.getLatitude();
                location.getLongitude();

                // Appending "" turns each double into text for the string setters, e.g. 48.85
                // becomes "48.85".
                trips.get(pos).setStart_lat(location.getLatitude()+"");
                trips.get(pos).setStart_lng(location.getLongitude()+"");

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues a like or unlike for tripId. id is the row's adapter position and goes, with the
     * action and the adapter, to the response listener; errors go to a listener that also receives
     * the adapter.
     */
    public static void sendLikeRequest(TripsFeedGridAdapter adapter, int id, int tripId, String action){
        Request<String> request = new TripLikeRequest2(new TripsFeedGridLikeResponseListener(adapter, action, id), new TripsFeedGridErrorListener(adapter), tripId, action);
        // Volley retry policy: 30000 ms initial timeout, 1 retry and backoff multiplier 1.0. The
        // single retry therefore waits up to 60000 ms (30000 plus 30000 × 1.0).
        request.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                1,
                1.0f
        ));
        // Queued on the app-wide request queue held in MyApplication. The outcome arrives later on
        // the listeners, not as a return value.
        MyApplication.mRequestQue.add(request);
    }
    /**
     * Queues a been-there or not-been-there action for tripId with the same retry policy as likes.
     * The response listener gets only the action, and the error listener gets the adapter.
     */
    public static void sendBeenThereRequest(TripsFeedGridAdapter adapter, int tripId, String action){
        Request<String> request = new TripBeenThereRequest(new BeenThereResponse(action), new TripsFeedGridError(adapter), tripId, action);
        request.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                1,
                1.0f
        ));
        MyApplication.mRequestQue.add(request);
    }
    /**
     * Binds the "unspecified" layout inline and hands trip layouts to AllMemoryHolderTwo.bind. A
     * holder whose model type matches neither check, such as a view-type 0 row whose type is not
     * "trip" in any letter case, is left without data.
     */
    @Override
    public void onBindViewHolder(@NonNull  RecyclerView.ViewHolder holder, int position) {

        // Read once for the type checks. The unspecified branch below looks its data up again by
        // the holder's adapter position.
        TripsDataModel trip = trips.get(position);

        if (holder instanceof AllMemoryHolder) {
        if (trip.getType().equalsIgnoreCase("unspecified")) {
            // A non-recyclable holder is kept out of the recycled pool while the flag is set, so
            // the listeners and nested adapters attached below are not handed to another row.
            holder.setIsRecyclable(false);

            int idMain = trips.get(((AllMemoryHolder) holder).getAdapterPosition()).getId();
            String typeMain = trips.get(((AllMemoryHolder) holder).getAdapterPosition()).getType();
            // The row whose id is 1 gets no options button and every other id shows it. Visibility
            // is set both ways because a holder may be bound more than once.
            if (trips.get(((AllMemoryHolder) holder).getAdapterPosition()).getId() == 1) {
                ((AllMemoryHolder) holder).optionsButton.setVisibility(View.GONE);
            } else {
                ((AllMemoryHolder) holder).optionsButton.setVisibility(View.VISIBLE);
            }

            ((AllMemoryHolder) holder).viewAllCommentButton.setText("View All " +trips.get(((AllMemoryHolder) holder).getAdapterPosition()).getCommentCount()+"");
            ((AllMemoryHolder) holder).likesText.setText("Fly High " + trips.get(((AllMemoryHolder) holder).getAdapterPosition()).getFligh_high_count());

            ((AllMemoryHolder) holder).beenThereText.setText("Been there "+trips.get(((AllMemoryHolder) holder).getAdapterPosition()).getBeen_there_user_count());

            // The filled icon appears only when the value is exactly the text "1"; any other text,
            // such as "0", shows the empty icon. A null value makes equals throw here.
            if (trips.get(((AllMemoryHolder) holder).getAdapterPosition()).getBeen_there_count().equals("1")){
                ((AllMemoryHolder) holder).beenThereIcon.setImageDrawable(context.getDrawable(R.drawable.been_there_fill));
            } else {
                ((AllMemoryHolder) holder).beenThereIcon.setImageDrawable(context.getDrawable(R.drawable.been_there_unfill));
            }
            ((AllMemoryHolder) holder).beenThereText.setOnClickListener(new TripBeenThereSheetClickListener(((AllMemoryHolder) holder)));

            // In this branch the comment-entry avatar always shows the signed-in user's stored
            // profile image, with ic_no_profile shown while it loads.
            Glide.with(context).load("https://www.travelfeed.example/" + MyApplication.sharedPreferences.getKey("profile_img")).placeholder(R.drawable.ic_no_profile).into(((AllMemoryHolder) holder).commentProfileImage);

            ((AllMemoryHolder) holder).optionsButton.setOnClickListener(new TripCardClickListener((AllMemoryHolder) holder));
            // The cover path from the model is appended to the server's base address. The tap
            // listener receives the holder rather than the model.
            Glide.with(context).load(new StringBuilder("https://www.travelfeed.example/").append(trips.get(((AllMemoryHolder) holder).getAdapterPosition()).getCoverImg()).toString()).into(((AllMemoryHolder) holder).coverImage);
            ((AllMemoryHolder) holder).coverImage.setOnClickListener(new MemoryImageClickListener2((AllMemoryHolder)holder));
            // With a trip owner, the row shows the owner's picture and name, and the been-there
            // icon is clickable only when the owner's id differs from the stored "id" key. Without
            // an owner, the row shows the signed-in user's stored picture and name, and the icon
            // is not clickable. A stored id that is not a number makes parseInt throw.
            if (trips.get(((AllMemoryHolder) holder).getAdapterPosition()).getTripUser() != null) {
                Glide.with(context).load("https://www.travelfeed.example/" + trips.get(((AllMemoryHolder) holder).getAdapterPosition()).getTripUser().getProfile_pic_url()).into(((AllMemoryHolder) holder).profilePic);
                ((AllMemoryHolder) holder).nameText.setText(trips.get(((AllMemoryHolder) holder).getAdapterPosition()).getTripUser().getName());
                if (trips.get(((AllMemoryHolder) holder).getAdapterPosition()).getTripUser().getUserId() == Integer.parseInt(MyApplication.sharedPreferences.getKey("id"))){
                    ((AllMemoryHolder) holder).beenThereIcon.setClickable(false);
                } else {
                    ((AllMemoryHolder) holder).beenThereIcon.setClickable(true);
                }
            } else {
                Glide.with(context).load("https://www.travelfeed.example/" + MyApplication.sharedPreferences.getKey("profile_img")).into(((AllMemoryHolder) holder).profilePic);
                ((AllMemoryHolder) holder).nameText.setText(MyApplication.sharedPreferences.getKey("name"));
                ((AllMemoryHolder) holder).beenThereIcon.setClickable(false);
            }

            try {
                // Fly-high avatars are shown in a horizontal list with a new adapter and layout
                // manager on each bind, or hidden when the list is null or empty. Any exception
                // here is printed and the rest of the bind continues.
                if (trips.get(((AllMemoryHolder) holder).getAdapterPosition()).getUserBeanNewUserList() != null && trips.get(((AllMemoryHolder) holder).getAdapterPosition()).getUserBeanNewUserList().size()>0) {


                    ((AllMemoryHolder) holder).flyHighRecycler.setVisibility(View.VISIBLE);
                    RecyclerView.Adapter adapterFlyHigh = new FlighHighUserListAdapter(context, trips.get(((AllMemoryHolder) holder).getAdapterPosition()).getUserBeanNewUserList());

                    RecyclerView.LayoutManager layoutManagerList = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                    ((AllMemoryHolder) holder).flyHighRecycler.setLayoutManager(layoutManagerList);
                    ((AllMemoryHolder) holder).flyHighRecycler.setAdapter(adapterFlyHigh);
                    adapterFlyHigh.notifyDataSetChanged();
                } else {
                    ((AllMemoryHolder) holder).flyHighRecycler.setVisibility(View.GONE);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            try{
                // Latest commenters follow the same pattern in a vertical list and are hidden when
                // there are none.
                if (trips.get(((AllMemoryHolder) holder).getAdapterPosition()).getLatestCommentedUserList() != null && trips.get(((AllMemoryHolder) holder).getAdapterPosition()).getLatestCommentedUserList().size()>0){
                    ((AllMemoryHolder) holder).latestCommentRecycler.setVisibility(View.VISIBLE);
                    RecyclerView.Adapter commentAadapter = new LatestCommentUserAdapter(context,trips.get(((AllMemoryHolder) holder).getAdapterPosition()).getLatestCommentedUserList());
                    RecyclerView.LayoutManager layoutManagerCommentUser = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
                    ((AllMemoryHolder) holder).latestCommentRecycler.setLayoutManager(layoutManagerCommentUser);
                    ((AllMemoryHolder) holder).latestCommentRecycler.setAdapter(commentAadapter);
                    commentAadapter.notifyDataSetChanged();
                } else {
                    ((AllMemoryHolder) holder).latestCommentRecycler.setVisibility(View.GONE);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            // When the location is null, the text view keeps whatever it showed before rather than
            // being cleared.
            if (trips.get(((AllMemoryHolder) holder).getAdapterPosition()).getHoliday_location() != null) {
                ((AllMemoryHolder) holder).locationText.setText(trips.get(((AllMemoryHolder) holder).getAdapterPosition()).getHoliday_location());
            }
            // Post time is formatted by MyUtils.convertChatDateTime. As with the location, a null
            // time leaves the previous text.
            if (trips.get(((AllMemoryHolder) holder).getAdapterPosition()).getTime() != null) {
                ((AllMemoryHolder) holder).dateTime.setText(MyUtils.convertChatDateTime(trips.get(((AllMemoryHolder) holder).getAdapterPosition()).getTime() + ""));
            }
            ((AllMemoryHolder) holder).titleText.setText(trips.get(((AllMemoryHolder) holder).getAdapterPosition()).getTitle());
            ((AllMemoryHolder) holder).memoriesButton.setOnClickListener(new TripTimelineClickListener((AllMemoryHolder) holder));

            // As on trip rows, this icon follows the user's own like (getIsLikeCount) being
            // exactly 1.
            if (trips.get(((AllMemoryHolder) holder).getAdapterPosition()).getIsLikeCount() == 1){
                ((AllMemoryHolder) holder).likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
            }else {
                ((AllMemoryHolder) holder).likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
            }
            ((AllMemoryHolder) holder).commentLayout.setOnClickListener(new GridTripCommentClickListener((AllMemoryHolder) holder));
            ((AllMemoryHolder) holder).viewAllCommentButton.setOnClickListener(new GridCommentClickListener((AllMemoryHolder) holder));
            ((AllMemoryHolder) holder).likeIcon.setOnClickListener(new TripLikeClickListener((AllMemoryHolder) holder));

            // Setting a click listener makes the icon clickable again, so the owner rule above is
            // put back after it.
            boolean beenThereClickable = ((AllMemoryHolder) holder).beenThereIcon.isClickable();
            ((AllMemoryHolder) holder).beenThereIcon.setOnClickListener(new BeenThereClickListener((AllMemoryHolder) holder));
            ((AllMemoryHolder) holder).beenThereIcon.setClickable(beenThereClickable);

        }
    }

    else if (holder instanceof AllMemoryHolderTwo){
            // The trip layout is bound only for models whose type is "trip" in any letter case.
            // Other types that reach this layout through view type 0 stay unbound.
            if (trip.getType().equalsIgnoreCase("trip")) {
                // Uses the same non-recyclable flag as unspecified rows, because the listeners set
                // by bind capture this row's model directly.
                holder.setIsRecyclable(false);

                ((AllMemoryHolderTwo)holder).bind(trip);
            }
        }
    }

    /**
     * View type 1 inflates tripcart_new, and types 0 and 2 both inflate tripcart_twonew. Inflating
     * against parent without attaching gives the row the parent's layout params.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.tripcart_new,parent,false);
            return new AllMemoryHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.tripcart_twonew,parent,false);
            return new AllMemoryHolderTwo(itemView);
        }
    }
    /**
     * The been-there dialog opened most recently, replaced on each open.
     */
    public BottomSheetDialog beenThereSheet;
    /**
     * Page number of the been-there list, shared by the whole adapter. It is reset to 1 when a
     * sheet opens and increased by that sheet's scroll listener, so only one sheet's paging is
     * tracked at a time.
     */
    public int page = 1;

    /**
     * Opens a sheet listing the users who marked trip_id as been there, loads page 1 and attaches
     * paging on scroll. userBeans and its UserLikesListAdapter belong to this sheet only. Each
     * response appends to that list, so pages add up: 10 users on page 1 and 4 on page 2 give 14
     * rows.
     */
    public void showBottonSheetBeenThere(Context context,String trip_id){
        // Reset before the first load so a new sheet starts at page 1 instead of continuing an
        // earlier sheet's count.
        page =1;
        View bottomSheetLayoutTwo = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
        beenThereSheet = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
        beenThereSheet.setContentView(bottomSheetLayoutTwo);
        // The sheet's design_bottom_sheet frame is passed to BottomSheetHelper with STATE_EXPANDED
        // before show().
        BottomSheetHelper.setup((FrameLayout) beenThereSheet.findViewById(R.id.design_bottom_sheet), false,  BottomSheetBehavior.STATE_EXPANDED);
        beenThereSheet.show();
        RecyclerView rvfav = bottomSheetLayoutTwo.findViewById(R.id.recyclerView);
        ProgressBar progressBar  = bottomSheetLayoutTwo.findViewById(R.id.progressBar);
        TextView noDataTv = bottomSheetLayoutTwo.findViewById(R.id.noDataTv);
        // Backing list shared by this sheet's adapter and by every response listener created for
        // its pages.
        final List<UserBean> userBeans = new ArrayList<>();
        UserLikesListAdapter adapter = new UserLikesListAdapter(userBeans,context);
        RecyclerViewHelper.setupRecyclerView(context, 1, true, rvfav, adapter);
        // The first load makes the progress bar visible at once, which also stops the scroll
        // listener from sending a second request before page 1 returns.
        loadBeenThereList(context,trip_id, progressBar, userBeans, noDataTv, page, adapter);
        // A scroll callback while the last row is visible and no page is loading bumps page and
        // sends another request.
        rvfav.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                // Load the next page once the last item is visible
                if (MyUtils.isLastItemDisplaying(recyclerView) && progressBar.getVisibility() != View.VISIBLE) {
                    // Increments the adapter's field, not a local copy, then passes the new value:
                    // page 1 becomes 2 and the request asks for page=2.
                    TripsFeedGridAdapter.this.page++;
                    loadBeenThereList(context,trip_id, progressBar, userBeans, noDataTv, page, adapter);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }
    /**
     * Shows the progress bar and queues an authenticated GET for one page of the been-there list.
     * The progress bar also serves as the in-flight flag: it stays visible until
     * UserListResponseListener or UserListErrorListener hides it, and the sheet's scroll listener
     * sends no request while it is visible.
     */
    public final void loadBeenThereList(Context context, String tripId, ProgressBar progressBar, List<UserBean> userBeans, TextView nodata, int page, UserLikesListAdapter adapter) {
        MyUtils.checkConnection(context);
        progressBar.setVisibility(View.VISIBLE);
        // The query carries the trip id and page number, e.g. tripId "42" and page 3 give
        // trip_id=42&page=3.
        String url =new StringBuilder()
                .append( "https://www.travelfeed.example/api/user/get-beenthere-list?trip_id=")
                .append(tripId).append("&page=").append(page)
                .toString();
        // The response listener appends parsed users to userBeans and refreshes adapter, and the
        // error listener reports the failure in context. Both hide progressBar.
        Request request = new UserListRequest(url, new UserListResponseListener(progressBar, nodata, userBeans, adapter), new UserListErrorListener(context,  progressBar));
        // Same 30000 ms timeout with one retry as the like and been-there requests.
        request.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                1,
                1.0f
        ));
        MyApplication.mRequestQue.add(request);
    }



    @Override
    public int getItemCount() {
        // Counts the shared trips list, so any removal from it must be followed by
        // notifyItemRemoved, as the options sheet's callback does.
        return trips.size();
    }


    ///////////////
    ///////UNSPECIFIED
    //////////////////
    public class AllMemoryHolder extends RecyclerView.ViewHolder{
        /**
         * All three fields hold the same enclosing adapter instance, so code given only this
         * holder can reach the adapter's list, context and request helpers through any of them.
         */
        public final TripsFeedGridAdapter adapter = TripsFeedGridAdapter.this;
        public final TripsFeedGridAdapter outer = TripsFeedGridAdapter.this;
        public final TripsFeedGridAdapter owner = TripsFeedGridAdapter.this;
        /**
         * Text views for the owner's name, the fly-high count, location, title, post time and the
         * been-there count.
         */
        public TextView nameText,likesText,locationText,titleText,dateTime,beenThereText;
        public CircularImageView profilePic;
        public CircularImageView commentProfileImage;
        /**
         * Nested lists, each given a new adapter and layout manager on every bind.
         */
        public RecyclerView flyHighRecycler, latestCommentRecycler;
        public ImageView memoriesButton, likeIcon, beenThereIcon;
        public ImageView coverImage;
        public RelativeLayout commentLayout;
        /**
         * Hidden for the row whose id is 1 and shown otherwise.
         */
        public FloatingActionButton optionsButton;
        public RelativeLayout mainContainer;
        public MaterialButton viewAllCommentButton;

        /**
         * Looks up each view once from the tripcart_new row. An id missing from the layout leaves
         * its field null, and the first bind that uses that field throws.
         */
        public AllMemoryHolder(@NonNull View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.imageView1);
            profilePic = itemView.findViewById(R.id.user_profile_pic);
            nameText = itemView.findViewById(R.id.nameTv);
            titleText = itemView.findViewById(R.id.titletv);
            dateTime = itemView.findViewById(R.id.date_time);
            locationText = itemView.findViewById(R.id.locationtv);
            optionsButton = itemView.findViewById(R.id.optionsButton);
            memoriesButton = itemView.findViewById(R.id.memories);

            commentProfileImage = itemView.findViewById(R.id.commentProfileIv);
            likesText = itemView.findViewById(R.id.likesTv);
            likeIcon = itemView.findViewById(R.id.likeIv);
            commentLayout = itemView.findViewById(R.id.commentLayout);
            mainContainer = itemView.findViewById(R.id.main_content_container);
            viewAllCommentButton = itemView.findViewById(R.id.viewAllCommentButton);
            flyHighRecycler = itemView.findViewById(R.id.fligh_highRecyclerView);
            beenThereText = itemView.findViewById(R.id.been_thereTv);
            beenThereIcon = itemView.findViewById(R.id.been_thereIv);
            latestCommentRecycler = itemView.findViewById(R.id.LatestCommentedRecyclerView);
        }

    }
    ////////////////////////
    //////TRIP
    ////////////////////////

    public class AllMemoryHolderTwo extends RecyclerView.ViewHolder{
        /**
         * Trip rows add start and end dates, an end location, a tagged-people count label and a
         * category label to the fields of the unspecified row.
         */
        public TextView nameText,likesText,locationText,titleText,dateTime,beenThereText,startDateText,endDateText,moreTaggedText,endLocationText;
        public ImageView coverImage,moreUsersButton,memoriesButton,likeIcon,beenThereIcon,startLocationIcon,endLocationIcon;
        public RecyclerView taggedPeopleList,flyHighRecycler, latestCommentRecycler;
        public CircularImageView profilePic;
        public RelativeLayout commentLayout,moreOptionsLayout;
        public FloatingActionButton optionsButton;
        public RelativeLayout mainContainer;
        public MaterialButton viewAllCommentButton;
        /**
         * Shows progress between the trip's start and end times. Touches are swallowed by
         * ConsumeTouchListener.
         */
        public AppCompatSeekBar tripProgressBar;
        public CircularImageView commentProfileImage;
        public TextView categoryText;


        /**
         * Looks up each view once from the tripcart_twonew row. It reuses the unspecified layout's
         * id names for the parts the two rows share.
         */
        public AllMemoryHolderTwo(@NonNull View itemView) {
            super(itemView);
            beenThereText = itemView.findViewById(R.id.been_thereTv);
            beenThereIcon = itemView.findViewById(R.id.been_thereIv);
            coverImage = itemView.findViewById(R.id.imageView1);
            profilePic = itemView.findViewById(R.id.user_profile_pic);
            nameText = itemView.findViewById(R.id.nameTv);
            titleText = itemView.findViewById(R.id.titletv);
            dateTime = itemView.findViewById(R.id.date_time);
            locationText = itemView.findViewById(R.id.locationtv);
            startDateText = itemView.findViewById(R.id.date_timetrip);
            endDateText = itemView.findViewById(R.id.dateEnd_timetrip);
            taggedPeopleList = itemView.findViewById(R.id.tagged_people_recycler_view);
            moreUsersButton = itemView.findViewById(R.id.more_users_news_feed_button);
            moreTaggedText = itemView.findViewById(R.id.more_tagged_feed_text_view);
            optionsButton = itemView.findViewById(R.id.optionsButton);
            tripProgressBar = itemView.findViewById(R.id.trip_progress_seek_bar);
            memoriesButton = itemView.findViewById(R.id.memories);
            startLocationIcon = itemView.findViewById(R.id.location_icon);
            endLocationText = itemView.findViewById(R.id.locationtv_End);
            endLocationIcon = itemView.findViewById(R.id.location_icon_end);
            moreOptionsLayout = itemView.findViewById(R.id.more_five_option_button);
            mainContainer = itemView.findViewById(R.id.main_content_container);
            commentProfileImage = itemView.findViewById(R.id.commentProfileIv);
            likesText = itemView.findViewById(R.id.likesTv);
            likeIcon = itemView.findViewById(R.id.likeIv);
            commentLayout = itemView.findViewById(R.id.commentLayout);
            viewAllCommentButton = itemView.findViewById(R.id.viewAllCommentButton);
            categoryText = itemView.findViewById(R.id.category);
            flyHighRecycler = itemView.findViewById(R.id.fligh_highRecyclerView);
            latestCommentRecycler = itemView.findViewById(R.id.LatestCommentedRecyclerView);

        }

        /**
         * Fills every view of a trip row from model and attaches its click listeners. Each
         * listener captures model itself, so taps act on the object held in the trips list, and
         * been-there taps change that object in place. The whole body sits in a try with an empty
         * catch, so an exception at any step silently skips the remaining steps and leaves their
         * views as they were.
         */
        public final void bind(TripsDataModel model) {
            int id = model.getId();
            String image = model.getCoverImg();
            try {
                memoriesButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, TripTimeLineActivity.class);
                        // The trip id is sent as text, e.g. id 42 becomes "42".
                        intent.putExtra("trip_id", new StringBuilder().append(model.getId()).append("").toString());
                        context.startActivity(intent);
                    }
                });
                try{
                    // Fly-high users and latest commenters are handled as on unspecified rows: a
                    // new horizontal or vertical list when there are entries, hidden otherwise.
                    // Exceptions are printed so binding continues.
                    if (model.getUserBeanNewUserList() != null && model.getUserBeanNewUserList().size()>0) {
                        flyHighRecycler.setVisibility(View.VISIBLE);
                        RecyclerView.Adapter adapterFlyHigh = new FlighHighUserListAdapter(context,model.getUserBeanNewUserList());
                        RecyclerView.LayoutManager layoutManagerList = new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false);
                        flyHighRecycler.setLayoutManager(layoutManagerList);
                        flyHighRecycler.setAdapter(adapterFlyHigh);
                        adapterFlyHigh.notifyDataSetChanged();
                    } else {
                        flyHighRecycler.setVisibility(View.GONE);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    if (model.getLatestCommentedUserList() != null && model.getLatestCommentedUserList().size()>0){
                        latestCommentRecycler.setVisibility(View.VISIBLE);
                        RecyclerView.Adapter commentAadapter = new LatestCommentUserAdapter(context,model.getLatestCommentedUserList());
                        RecyclerView.LayoutManager layoutManagerCommentUser = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
                        latestCommentRecycler.setLayoutManager(layoutManagerCommentUser);
                        latestCommentRecycler.setAdapter(commentAadapter);
                        commentAadapter.notifyDataSetChanged();
                    } else {
                        latestCommentRecycler.setVisibility(View.GONE);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                // The category shows only when it is neither null nor the text "null"; both of
                // those cases hide the label.
                if (model.getCategory()!=null && !model.getCategory().equals("null") ){
                    categoryText.setVisibility(View.VISIBLE);
                    categoryText.setText(model.getCategory());
                } else {
                    categoryText.setVisibility(View.GONE);
                }
                if (model.getId() == 1) {
                    optionsButton.setVisibility(View.GONE);
                } else {
                    optionsButton.setVisibility(View.VISIBLE);
                }
                // Counts are appended as they come, e.g. a comment count of 12 gives "View All
                // 12".
                viewAllCommentButton.setText("View All " +model.getCommentCount());
                likesText.setText("Fly High " + model.getFligh_high_count());

                beenThereText.setText("Been there "+model.getBeen_there_user_count());
                // Opens the paged been-there sheet for this trip, which resets the shared page
                // counter to 1.
                beenThereText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        model.getId();
                        showBottonSheetBeenThere(context,model.getId()+"");
                    }
                });

                // Only the exact text "1" shows the filled icon. The tap handler below parses the
                // same value to decide which way to toggle.
                if (model.getBeen_there_count().equals("1")){
                    beenThereIcon.setImageDrawable(context.getDrawable(R.drawable.been_there_fill));
                } else {
                    beenThereIcon.setImageDrawable(context.getDrawable(R.drawable.been_there_unfill));
                }
                // The comment-entry avatar shows the signed-in user's stored image, not the trip
                // owner's.
                Glide.with(context).load("https://www.travelfeed.example/" + MyApplication.sharedPreferences.getKey("profile_img")).placeholder(R.drawable.ic_no_profile).into(commentProfileImage);
                Glide.with(context).load("https://www.travelfeed.example/"+image).into(coverImage);
                // The zoom screen receives a one-item list holding the cover's full address and
                // opens at index 0.
                coverImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ArrayList<String> images = new ArrayList<>();

                        images.add(new StringBuilder("https://www.travelfeed.example/").append(model.getCoverImg()).toString());
                        Intent intent = new Intent(context, ZoomMemoryPostImageActivity.class);
                        intent.putStringArrayListExtra("images", images);
                        intent.putExtra("pos", 0);
                        context.startActivity(intent);
                    }
                });
                // Same owner rule as unspecified rows: the owner's own trip gets a non-clickable
                // been-there icon. A row without an owner shows the stored user's name and
                // picture, with the icon disabled.
                if (model.getTripUser()!= null) {
                    Glide.with(context).load("https://www.travelfeed.example/" + model.getTripUser().getProfile_pic_url()).into(profilePic);
                    nameText.setText(model.getTripUser().getName());
                    if (model.getTripUser().getUserId() == Integer.parseInt(MyApplication.sharedPreferences.getKey("id"))){
                        beenThereIcon.setClickable(false);
                    } else {
                        beenThereIcon.setClickable(true);
                    }
                } else {
                    Glide.with(context).load("https://www.travelfeed.example/" + MyApplication.sharedPreferences.getKey("profile_img")).into(profilePic);
                    nameText.setText(MyApplication.sharedPreferences.getKey("name"));
                    beenThereIcon.setClickable(false);
                }

                // Start and end locations are shown independently. The start text ends in " To "
                // so the two read together, e.g. "Paris To " beside "Rome". A null value or the
                // text "null" hides the text and its icon.
                if (model.getStartLocation() != null && !model.getStartLocation().equals("null")){
                    locationText.setText(model.getStartLocation() + " To ");
                    locationText.setVisibility(View.VISIBLE);
                    startLocationIcon.setVisibility(View.VISIBLE);
                } else {
                    locationText.setVisibility(View.GONE);
                    startLocationIcon.setVisibility(View.GONE);
                }
                if (model.getEndLocation() != null && !model.getEndLocation().equals("null")) {
                    endLocationText.setText(model.getEndLocation());
                    endLocationIcon.setVisibility(View.VISIBLE);
                    endLocationText.setVisibility(View.VISIBLE);
                } else {
                    endLocationIcon.setVisibility(View.GONE);
                    endLocationText.setVisibility(View.GONE);
                }

                // Each location tap rechecks the captured model, then opens the map with the place
                // name and its coordinates as text. A null coordinate is sent as "null".
                locationText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (model.getStartLocation()!=null && !model.getStartLocation().equals("null")){
                            Intent intent = new Intent(context, LocationMapActivity.class);
                            intent.putExtra("name", new StringBuilder().append(model.getStartLocation()).toString());
                            intent.putExtra("lat", model.getStart_lat()+"");
                            intent.putExtra("lng", model.getStart_lng()+"");
                            context.startActivity(intent);
                        }
                    }
                });

                endLocationText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (model.getEndLocation()!=null && !model.getEndLocation().equals("null")){
                            Intent intent = new Intent(context, LocationMapActivity.class);
                            intent.putExtra("name", new StringBuilder().append(model.getEndLocation()).toString());
                            intent.putExtra("lat", model.getEnd_lat()+"");
                            intent.putExtra("lng", model.getEnd_lng()+"");
                            context.startActivity(intent);
                        }
                    }
                });

                if (model.getTime() != null){
                    dateTime.setText(MyUtils.convertChatDateTime(model.getTime()+""));
                }
                titleText.setText(model.getTitle());
                // Dates work out as follows: both present gives two formatted dates; only the end
                // missing gives the start date and "-"; only the start missing gives "-" and the
                // end date. When both are null, neither view is set and sdate and edate become
                // empty.
                String sdate = "-";
                String edate = "-";
                // A time that is the text "null" goes to the branches below.
                if (model.getStartTime() != null && !model.getStartTime().equals("null") && model.getEndTime() != null && !model.getEndTime().equals("null")){
                    sdate = MyUtils.getDate(model.getStartTime());
                    edate = MyUtils.getDate(model.getEndTime());
                    startDateText.setText(sdate);
                    endDateText.setText(edate);
                } else if (model.getStartTime() != null && (model.getEndTime() == null || model.getEndTime().equals("null"))){
                    sdate = MyUtils.getDate(model.getStartTime());
                    startDateText.setText(sdate);
                    endDateText.setText("-");
                }
                else if ((model.getStartTime() == null || model.getStartTime().equals("null")) && model.getEndTime() != null){
                    edate = MyUtils.getDate(model.getEndTime());
                    startDateText.setText("-");
                    endDateText.setText(edate);
                } else {
                    edate = "";
                    sdate = "";
                }

                SpannableStringBuilder spannable = new SpannableStringBuilder();
                spannable.append(sdate);
                spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.white)), 0, spannable.length(), 0);
                spannable.append(" To ");
                spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.white)), spannable.length() - 3, spannable.length(), 0);
                spannable.append(edate);
                spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.white)), spannable.length() - edate.length(), spannable.length(), 0);

                // Opens the trip options sheet with the model's fields, the tag
                // "Explore_Trending", the current adapter position and a removal callback.
                optionsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                tripSheet = new TripBottomSheetTwoFragment(model.getId()+"",getAdapterPosition(),model.getTitle()+"",model.getTripCategory()+"",model.getTripCategory()+"",model.getStartLocation()+"",model.getEndLocation(),model.getTripUser().getProfile_pic_url(),model.getCoverImg(),"Explore_Trending",model.getStartTime()+"",model.getEndTime()+"", model.getStart_lat(), model.getStart_lng(), model.getEnd_lat(), model.getEnd_lng(), model.getTripUser().getUserId()+"", model.getTripUser().getName(), model.getTripUser().getProfile_pic_url(), mainContainer, new OnItemClick() {
                    @Override
                    public void onClick(String posttion) {
                        // The sheet reports a position as text, e.g. "3". trips[3] is then removed
                        // from the shared list, later rows shift up by one, and the sheet is
                        // closed.
                        int removePostion = Integer.parseInt(posttion);
                        trips.remove(removePostion);
                        notifyItemRemoved(removePostion);
                        tripSheet.dismiss();
                    }
                });

                                // Needs context to be an AppCompatActivity for its fragment
                                // manager; any other Context throws ClassCastException on tap.
                                tripSheet.show(((AppCompatActivity)context).getSupportFragmentManager(), tripSheet.getTag());
                    }
                });
                // Progress is set only when both times are non-null.
                // MyUtils.getAppCompatSeekBarProgress computes it from their text, and
                // ConsumeTouchListener stops the user from dragging the bar.
                if (model.getStartTime() != null && model.getEndTime() != null) {
                    tripProgressBar.setEnabled(true);
                    int progress = MyUtils.getAppCompatSeekBarProgress(model.getStartTime()+"",model.getEndTime()+"");
                    tripProgressBar.setProgress(progress);
                    tripProgressBar.setOnTouchListener(new ConsumeTouchListener());
                }

                // Tagged people get a horizontal list of everyone plus a count label. Five or more
                // shows the number beyond five followed by "+", so 7 gives "2+" and 5 gives "0+".
                // Fewer than five shows the full count, so 3 gives "3". With no tagged people the
                // button is hidden.
                if (model.getTaggedPeoples().size() > 0) {
                    moreUsersButton.setVisibility(View.GONE);
                    taggedPeopleList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    taggedPeopleList.setAdapter(new TaggedPeopleAdapter(context, model.getTaggedPeoples()));
                    if (model.getTaggedPeoples().size() >= 5) {
                        int size = model.getTaggedPeoples().size() - 5;
                        moreTaggedText.setText(size + "+");
                        moreUsersButton.setVisibility(View.VISIBLE);

                    } else {
                        int size = model.getTaggedPeoples().size();
                        moreTaggedText.setText(size + "");
                        moreUsersButton.setVisibility(View.VISIBLE);
                    }

                } else {
                    moreUsersButton.setVisibility(View.GONE);
                }
                // Opens a sheet listing every tagged person, but only when the list is non-null
                // and non-empty. The new dialog replaces the one held in userListSheet.
                moreOptionsLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (model.getTaggedPeoples()!=null){
                            List<TaggedPeoplesModel> list = model.getTaggedPeoples();
                            if (list.size()>0) {

                                View bottomSheetLayout = LayoutInflater.from(context).inflate(R.layout.user_list_layout, null);
                                userListSheet = new BottomSheetDialog(context,R.style.BottomSheetDialogThemeTrip);
                                userListSheet.setContentView(bottomSheetLayout);
                                BottomSheetHelper.setup((FrameLayout) userListSheet.findViewById(R.id.design_bottom_sheet), false,  BottomSheetBehavior.STATE_EXPANDED);
                                userListSheet.show();
                                RecyclerView rvfav = bottomSheetLayout.findViewById(R.id.recyclerView);
                                TagedUserListAdapter adapter = new TagedUserListAdapter(list,context);
                                RecyclerView.LayoutManager manager = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
                                rvfav.setLayoutManager(manager);
                                rvfav.setAdapter(adapter);
                            }
                        }
                    }
                });
                // The icon reflects the model at bind time. The tap handler below changes the icon
                // but not the model's like value.
                if (model.getIsLikeCount() == 1){
                    likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                }else {
                    likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                }
                // Both the comment layout and the View All button open the same comment screen,
                // passing the trip title and id as text.
                commentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, TripFeedCommentActivity.class);
                        intent.putExtra("title", new StringBuilder().append(model.getTitle()).append("").toString());
                        intent.putExtra("trip_id", model.getId()+"");
                        context.startActivity(intent);
                    }
                });
                viewAllCommentButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, TripFeedCommentActivity.class);
                        intent.putExtra("title", new StringBuilder().append(model.getTitle()).append("").toString());
                        intent.putExtra("trip_id", model.getId()+"");
                        context.startActivity(intent);
                    }
                });

                // Chooses the action from the user's own like at click time: exactly 1 sends
                // "unlike_trip", anything else sends "like_trip". The owner's name and id default
                // to empty strings for the analytics event.
                likeIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Read at tap time. This handler changes only the icon and passes the
                        // row's adapter position to sendLikeRequest for the response listener.
                        int liked = model.getIsLikeCount();
                        String usernName = "";
                        String userId = "";
                        try {
                            if (model.getTripUser() != null) {
                                usernName = model.getTripUser().getName()+"";
                                userId = model.getTripUser().getUserId()+"";
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        if (liked == 1) {
                            MyUtils.FirebaseAnalyticsActionventLikeUnlike(analytics,"unlike_tripk","Trip_More_Post",model.getId()+"",usernName,userId);
                            sendLikeRequest(TripsFeedGridAdapter.this, getAdapterPosition(), model.getId(),"unlike_trip");
                            likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                        } else {
                            MyUtils.FirebaseAnalyticsActionventLikeUnlike(analytics,"like_trip","Trip_More_Post",model.getId()+"",usernName,userId);
                            sendLikeRequest(TripsFeedGridAdapter.this, getAdapterPosition(), model.getId(),"like_trip");
                            likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                        }

                    }
                });
                // Updates the model, icon and count text before sending the request, so the row
                // changes without waiting for the server. The user count never drops below 0: 3
                // becomes 2, and 0 stays 0. Setting the listener makes the icon clickable again,
                // so the owner rule above is put back after it.
                boolean beenThereClickable = beenThereIcon.isClickable();
                beenThereIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The owner name and id stay empty strings when the trip has no owner.
                        String action = "";
                        String fname = "";
                        String userId = "";
                        String tag = "Trip_BeenThere_Post";
                        try {
                            if (model.getTripUser() != null) {
                                fname = model.getTripUser().getName()+"";
                                userId = model.getTripUser().getUserId()+"";
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        // Toggles on the stored text: "1" is cleared to "0" and the user count
                        // lowered; anything else is set to "1" and the count raised. A value that
                        // is not a number makes parseInt throw.
                        if (Integer.parseInt(model.getBeen_there_count()) == 1){
                            model.setBeen_there_count("0");
                            beenThereIcon.setImageDrawable(context.getDrawable(R.drawable.been_there_unfill));
                            if (Integer.parseInt(model.getBeen_there_user_count()) > 0) {
                                int count = Integer.parseInt(model.getBeen_there_user_count()) - 1;
                                model.setBeen_there_user_count(count+"");
                            } else {
                                int count = Integer.parseInt(model.getBeen_there_user_count());
                                model.setBeen_there_user_count(count+"");
                            }
                            // The action text is sent to both the server and analytics:
                            // "not_been_there" here and "been_there" in the other branch.
                            action = "not_been_there";
                        } else {
                            beenThereIcon.setImageDrawable(context.getDrawable(R.drawable.been_there_fill));
                            model.setBeen_there_count("1");
                            int count = Integer.parseInt(model.getBeen_there_user_count()) + 1;
                            model.setBeen_there_user_count(count+"");
                            action = "been_there";
                        }
                        // The analytics event carries the tag "Trip_BeenThere_Post", the trip id
                        // and the owner's details.
                        MyUtils.FirebaseAnalyticsActionventBeenThere(analytics,action,tag,model.getId()+"",fname,userId);
                        beenThereText.setText("Been there "+model.getBeen_there_user_count());

                        // Asks the adapter to rebind this row, passing the current item count as
                        // the payload object. The new model values are already set, so the rebind
                        // shows them.
                        notifyItemChanged(getAdapterPosition(),getItemCount());
                        // The request goes out after the local change, and its response listener
                        // receives only the action.
                        sendBeenThereRequest(TripsFeedGridAdapter.this, model.getId(),action);

                    }
                });
                beenThereIcon.setClickable(beenThereClickable);
            } catch (Exception e){
            }

        }

    }
}
