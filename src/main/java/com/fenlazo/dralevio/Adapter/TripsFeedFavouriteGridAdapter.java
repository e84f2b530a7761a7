/*
 * Binds trip cards in a RecyclerView and runs the actions on them. getItemViewType maps each
 * trip's type to a layout and onCreateViewHolder inflates it. onBindViewHolder fills type-1 cards
 * inline and hands type-2 cards to AllMemoryHolderTwo.bindContent. Handlers read the trip at the
 * holder's current adapter position when tapped, change the shared trips list or its models, and
 * send like and been-there requests through the shared Volley queue. The been-there user list
 * opens in a bottom sheet that loads pages through loadBeenThereList, counted by the shared
 * likesPage field.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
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

import intents.IntentExtraPutter;
import app.callbacks.RecyclerViewHelper;
import app.callbacks.TripExtras;
import imaging.ProfileImageLoader;
import text.CountTextHelper;
import helpers.BottomSheetHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.network.FavouriteGridErrorListener;
import app.network.FavouriteLikeResponseListener;
import app.network.TripBeenThereRequest2;
import network.FavouriteTripLikeRequest;
import app.network.TripsFeedErrorListener;

public class TripsFeedFavouriteGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the options sheet created most recently by either card type; the delete callback
     * dismisses through this field, so it acts on whichever sheet was created last.
     */
    public TripBottomSheetTwoFragment tripSheetFragment;
    public TripunspecifiedBottomSheetFragment unspecifiedFragment;
    /**
     * Each dialog is replaced by a new BottomSheetDialog every time it opens, so the fields keep
     * only the latest one.
     */
    public BottomSheetDialog likesSheetDialog,userListDialog;
    /**
     * Page of the been-there list last requested. showBottonSheetBeenThere resets it to 1 and the
     * scroll listener adds 1 per extra page; one counter serves the whole adapter, so opening a
     * sheet restarts the count for any sheet opened earlier.
     */
    public int likesPage=1;
    public Context context;
    /**
     * The caller's list itself: deleting a card removes from it and the been-there handlers
     * rewrite its models in place, so the caller sees those changes. getItemCount and every
     * binding read from it.
     */
    public List<TripsDataModel> trips;
    /**
     * Passed unchanged to each TripBottomSheetTwoFragment; nothing else here reads it.
     */
    public String userKey;
    public FirebaseAnalytics analytics;

    /**
     * The FirebaseAnalytics instance is fetched once here and reused by every like handler.
     */
    public TripsFeedFavouriteGridAdapter(Context context, List<TripsDataModel> trips, String userKey) {
        this.context = context;
        this.trips = trips;
        this.userKey = userKey;
        analytics = FirebaseAnalytics.getInstance(context);
    }


    /**
     * Sends a like or unlike for trip id, with totype naming the action ("like_trip" or
     * "unlike_trip" from the click handlers). The method is static, so the adapter is passed in:
     * with totype and the position read at tap time to FavouriteLikeResponseListener, and alone to
     * FavouriteGridErrorListener.
     */
    public static void sendLikeRequest(TripsFeedFavouriteGridAdapter adapter, int pos, int id, String totype) {
        FavouriteTripLikeRequest stringRequest = new FavouriteTripLikeRequest(
                new FavouriteLikeResponseListener(adapter,totype,pos),
                new FavouriteGridErrorListener(adapter), id, totype);
        // A 30 000 ms first timeout with Volley's default retry count and backoff: with one retry
        // and a multiplier of 1, an attempt that times out after 30 s is retried once with a 60 s
        // timeout.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(stringRequest);
    }

    /**
     * The click handlers pass type as "been_there" or "not_been_there". The adapter reaches only
     * the error listener; success goes to app.network.BeenThereResponseListener.
     */
    public static void sendBeenThereRequest(TripsFeedFavouriteGridAdapter adapter, int id, String type) {
        // No card position is passed, so the reply cannot point at a card; the click handlers have
        // already updated the model, icon and text before this runs.
        TripBeenThereRequest2 stringRequest = new TripBeenThereRequest2(new app.network.BeenThereResponseListener(type),
                new TripsFeedErrorListener(adapter), id, type);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(stringRequest);
    }

    /**
     * Queues one page of been-there users for trip id. The progress bar goes visible before the
     * request is queued, and BeenThereResponseListener or ListErrorListener hides it again, so its
     * visibility marks a page in flight for the scroll listener in showBottonSheetBeenThere. For
     * id "42" and page 2 the query string is trip_id=42&page=2.
     */
    public final void loadBeenThereList(Context context, String id, ProgressBar bar, List<UserBean> userBeanList, TextView noDataTv, int page, UserLikesListAdapter adapter) {
        MyUtils.checkConnection(context);
        bar.setVisibility(View.VISIBLE);
        String url = "https://www.travelfeed.example/api/user/get-beenthere-list?trip_id=" + id + "&page=" + page;
        // The GET carries the Authorization header that AuthStringRequest builds. The response
        // listener appends users to userBeanList and notifies the adapter that shows that list.
        AuthStringRequest stringRequest = new AuthStringRequest(url,
                new BeenThereResponseListener(bar, noDataTv, userBeanList, adapter),
                new ListErrorListener(context, bar));
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(stringRequest);
    }

    /**
     * Looks up locationAddress with the platform Geocoder, asking for at most 5 matches and using
     * only the first. Its coordinates go into the start_lat and start_lng strings of the trip at
     * pos. getFromLocationName blocks the calling thread until it answers. A null or empty result
     * leaves the trip as it was, and an IOException is printed and ignored.
     */
    public void getLocationFromAddress(Context context, String locationAddress, int pos) {
        Geocoder coder = new Geocoder(context);
        List<Address> address;
        try {
            address = coder.getFromLocationName(locationAddress, 5);
            if (address == null) {
                return;
            } else if (address.size() > 0) {
                Address location = address.get(0);
                LatLng p1 = new LatLng(location.getLatitude(), location.getLongitude());
                p1.toString();
                location.getLatitude();
                location.getLongitude();
                // The doubles become strings by concatenation, e.g. 48.85 becomes "48.85", the
                // form the location taps and the options sheet pass on.
                trips.get(pos).setStart_lat("" + location.getLatitude());
                trips.get(pos).setStart_lng("" + location.getLongitude());
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Only types 1 and 2 are bound; a trip of any other type gets an AllMemoryHolderTwo from
     * onCreateViewHolder but no data. setIsRecyclable(false) keeps these holders from being
     * recycled, so each card keeps its own views and listeners instead of having them reused for
     * another trip.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            holder.setIsRecyclable(false);
            AllMemoryHolder allMemoryHolder = (AllMemoryHolder) holder;
            // a failure while binding leaves the rest of the card unbound
            try {
                // Everything reads trips.get(getAdapterPosition()) rather than the position
                // argument. The click handlers below ask again when tapped, so after a card above
                // is removed they still reach this card's trip at its new index. A trip whose id
                // is exactly 1 gets no options button and so no options sheet.
                if (trips.get(allMemoryHolder.getAdapterPosition()).getId() == 1) {
                    allMemoryHolder.optionsButton.setVisibility(View.GONE);
                } else {
                    allMemoryHolder.optionsButton.setVisibility(View.VISIBLE);
                }
                // Counts are joined to their labels by concatenation as the model holds them: a
                // comment count of 12 shows "View All 12", and a null count shows "View All null".
                allMemoryHolder.viewAllButton.setText("View All " + trips.get(allMemoryHolder.getAdapterPosition()).getCommentCount());
                allMemoryHolder.likesText.setText("Fly High " + trips.get(allMemoryHolder.getAdapterPosition()).getFligh_high_count());
                allMemoryHolder.beenThereText.setText("Been there " + trips.get(allMemoryHolder.getAdapterPosition()).getBeen_there_user_count());
                try {
                    // Been_there_count is a string, and only "1" shows the filled icon, so "0" or
                    // "2" show it unfilled. A null value throws in equals and the catch picks the
                    // unfilled icon.
                    if (trips.get(allMemoryHolder.getAdapterPosition()).getBeen_there_count().equals("1")) {
                        allMemoryHolder.beenThereIcon.setImageDrawable(context.getDrawable(R.drawable.been_there_fill));
                    } else {
                        allMemoryHolder.beenThereIcon.setImageDrawable(context.getDrawable(R.drawable.been_there_unfill));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    allMemoryHolder.beenThereIcon.setImageDrawable(context.getDrawable(R.drawable.been_there_unfill));
                }
                // Tapping the count text opens the paged list of users who marked this trip, keyed
                // by the trip id as a string.
                allMemoryHolder.beenThereText.setOnClickListener(v -> {
                    showBottonSheetBeenThere(context, "" + trips.get(allMemoryHolder.getAdapterPosition()).getId());
                });
                try {
                    // A fresh adapter and horizontal layout manager are built on every bind from
                    // the trip's own fly-high user list. A null or empty list hides the row, and
                    // an exception here is printed while the rest of the card still binds.
                    if (trips.get(allMemoryHolder.getAdapterPosition()).getUserBeanNewUserList() != null
                            && trips.get(allMemoryHolder.getAdapterPosition()).getUserBeanNewUserList().size() > 0) {
                        allMemoryHolder.flyHighRecycler.setVisibility(View.VISIBLE);
                        FlighHighUserListAdapter adapter = new FlighHighUserListAdapter(context, trips.get(allMemoryHolder.getAdapterPosition()).getUserBeanNewUserList());
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        allMemoryHolder.flyHighRecycler.setLayoutManager(linearLayoutManager);
                        allMemoryHolder.flyHighRecycler.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        allMemoryHolder.flyHighRecycler.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Works like the fly-high row, but vertical and built from the latest commenters;
                // a null or empty list hides it.
                try {
                    if (trips.get(allMemoryHolder.getAdapterPosition()).getLatestCommentedUserList() != null
                            && trips.get(allMemoryHolder.getAdapterPosition()).getLatestCommentedUserList().size() > 0) {
                        allMemoryHolder.latestCommentRecycler.setVisibility(View.VISIBLE);
                        LatestCommentUserAdapter adapter = new LatestCommentUserAdapter(context, trips.get(allMemoryHolder.getAdapterPosition()).getLatestCommentedUserList());
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                        allMemoryHolder.latestCommentRecycler.setLayoutManager(linearLayoutManager);
                        allMemoryHolder.latestCommentRecycler.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        allMemoryHolder.latestCommentRecycler.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The picture beside the comment box is the signed-in user's stored profile_img,
                // not the trip owner's, with ic_no_profile shown while it loads.
                Glide.with(context)
                        .load("https://www.travelfeed.example/" + MyApplication.sharedPreferences.getKey("profile_img"))
                        .placeholder(R.drawable.ic_no_profile).into(allMemoryHolder.commentProfileImage);


                // The sheet gets the trip's fields as they are at tap time; the trip category
                // fills two parameters, and so does the owner's profile picture. The OnItemClick
                // callback receives a card position as text. "null" means nothing was removed; any
                // other value is parsed, removed from trips and from the list view, and the sheet
                // is closed. For "3", the trip at index 3 goes and the cards after it move up one.
                allMemoryHolder.optionsButton.setOnClickListener(view -> {
                    tripSheetFragment = new TripBottomSheetTwoFragment(trips.get(allMemoryHolder.getAdapterPosition()).getId() + "",
                            allMemoryHolder.getAdapterPosition(), trips.get(allMemoryHolder.getAdapterPosition()).getTitle(), trips.get(allMemoryHolder.getAdapterPosition()).getTripCategory(),
                            trips.get(allMemoryHolder.getAdapterPosition()).getTripCategory(),
                            trips.get(allMemoryHolder.getAdapterPosition()).getStartLocation(),
                            trips.get(allMemoryHolder.getAdapterPosition()).getEndLocation(),
                            trips.get(allMemoryHolder.getAdapterPosition()).getTripUser().getProfile_pic_url(),
                            trips.get(allMemoryHolder.getAdapterPosition()).getCoverImg(),
                            userKey,
                            trips.get(allMemoryHolder.getAdapterPosition()).getStartTime() + "",
                            trips.get(allMemoryHolder.getAdapterPosition()).getEndTime() + "",
                            trips.get(allMemoryHolder.getAdapterPosition()).getStart_lat(),
                            trips.get(allMemoryHolder.getAdapterPosition()).getStart_lng(),
                            trips.get(allMemoryHolder.getAdapterPosition()).getEnd_lat(),
                            trips.get(allMemoryHolder.getAdapterPosition()).getEnd_lng(),
                            trips.get(allMemoryHolder.getAdapterPosition()).getTripUser().getUserId() + "",
                            trips.get(allMemoryHolder.getAdapterPosition()).getTripUser().getName(),
                            trips.get(allMemoryHolder.getAdapterPosition()).getTripUser().getProfile_pic_url(),
                            allMemoryHolder.mainContainer, new OnItemClick() {
                        @Override
                        public void onClick(String data) {
                            if (!data.equals("null")) {
                                int pos = Integer.parseInt(data);
                                trips.remove(pos);
                                notifyItemRemoved(pos);
                                tripSheetFragment.dismiss();
                            }
                        }
                    });
                    // The context given to the constructor must be an AppCompatActivity, because
                    // its fragment manager shows the sheet; any other Context makes this cast
                    // throw when the button is tapped.
                    tripSheetFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), tripSheetFragment.getTag());
                });

                Glide.with(context)
                        .load("https://www.travelfeed.example/" + trips.get(allMemoryHolder.getAdapterPosition()).getCoverImg()).into(allMemoryHolder.coverImage);
                // The zoom screen receives a one-item list holding the full cover URL and starts
                // at index 0.
                allMemoryHolder.coverImage.setOnClickListener(view -> {
                    ArrayList<String> arr = new ArrayList<>();
                    arr.add("https://www.travelfeed.example/" + trips.get(allMemoryHolder.getAdapterPosition()).getCoverImg());

                    Intent intent = new Intent(context, ZoomMemoryPostImageActivity.class);
                    intent.putStringArrayListExtra("images", arr);
                    intent.putExtra("pos", 0);
                    context.startActivity(intent);
                });

                // With an owner present, the card shows the owner's picture and name. The
                // been-there icon is made unclickable when the owner's id equals the stored "id"
                // parsed as an int, so owners cannot mark their own trip. A stored id that is not
                // a number throws here, and the outer catch skips everything after it.
                if (trips.get(allMemoryHolder.getAdapterPosition()).getTripUser() != null) {
                    Glide.with(context)
                            .load("https://www.travelfeed.example/" + trips.get(allMemoryHolder.getAdapterPosition()).getTripUser().getProfile_pic_url())
                            .into(allMemoryHolder.profileImage);
                    allMemoryHolder.nameText.setText(trips
                            .get(allMemoryHolder.getAdapterPosition()).getTripUser().getName());
                    if (trips.get(allMemoryHolder.getAdapterPosition()).getTripUser().getUserId() ==
                            Integer.parseInt(MyApplication.sharedPreferences.getKey("id"))) {
                        allMemoryHolder.beenThereIcon.setClickable(false);
                    } else {
                        allMemoryHolder.beenThereIcon.setClickable(true);
                    }
                } else {
                    Glide.with(context)
                            .load("https://www.travelfeed.example/" + MyApplication.sharedPreferences.getKey("profile_img"))
                            .into(allMemoryHolder.profileImage);
                    allMemoryHolder.nameText.setText(MyApplication.sharedPreferences
                            .getKey("name"));
                    allMemoryHolder.beenThereIcon.setClickable(false);
                }

                // A null holiday_location, and below it a null time, leaves that text view as the
                // layout set it.
                if (trips.get(allMemoryHolder.getAdapterPosition()).getHoliday_location() != null) {
                    allMemoryHolder.locationText.setText(trips.get(allMemoryHolder.getAdapterPosition()).getHoliday_location());
                }

                if (trips.get(allMemoryHolder.getAdapterPosition()).getTime() != null) {
                    allMemoryHolder.dateText.setText(MyUtils.convertChatDateTime(trips.get(allMemoryHolder.getAdapterPosition()).getTime() + ""));
                }
                allMemoryHolder.titleText.setText(trips.get(allMemoryHolder.getAdapterPosition()).getTitle());

                // Opens the trip timeline; the "trip_id" extra is set through
                // TripExtras.appendIdAndPutExtra with a fresh builder and an empty prefix.
                allMemoryHolder.memoriesButton.setOnClickListener(view -> {
                    Intent intent = new Intent(context, TripTimeLineActivity.class);
                    TripExtras.appendIdAndPutExtra(trips.get(allMemoryHolder.getAdapterPosition()), new StringBuilder(), "", intent, "trip_id");
                    context.startActivity(intent);
                });

                // The user's own like (isLikeCount) of exactly 1 shows flyhen.
                if (trips.get(allMemoryHolder.getAdapterPosition()).getIsLikeCount() == 1) {
                    allMemoryHolder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                } else {
                    allMemoryHolder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                }
                // The comment row and the View All button open the same comment screen: the title
                // extra is put first, and the builder it returns is passed on for the "trip_id"
                // extra.
                allMemoryHolder.commentLayout.setOnClickListener(view -> {
                    Intent intent = new Intent(context, TripFeedCommentActivity.class);
                    StringBuilder builder = IntentExtraPutter.appendTitleAndPutExtra(trips.get(allMemoryHolder.getAdapterPosition()), new StringBuilder(), "", intent, "title");
                    TripExtras.appendIdAndPutExtra(trips.get(allMemoryHolder.getAdapterPosition()), builder, "", intent, "trip_id");
                    context.startActivity(intent);
                });
                allMemoryHolder.viewAllButton.setOnClickListener(view -> {
                    Intent intent = new Intent(context, TripFeedCommentActivity.class);
                    StringBuilder builder = IntentExtraPutter.appendTitleAndPutExtra(trips.get(allMemoryHolder.getAdapterPosition()), new StringBuilder(), "", intent, "title");
                    TripExtras.appendIdAndPutExtra(trips.get(allMemoryHolder.getAdapterPosition()), builder, "", intent, "trip_id");
                    context.startActivity(intent);
                });

                // Analytics gets the owner's name and id, or empty strings when there is no owner
                // or reading them throws. The branch rests on the model's like flag: 1 sends
                // unlike_trip and shows the empty icon, and anything else sends like_trip and
                // shows the filled one. This handler changes only the icon, not the model's flag.
                allMemoryHolder.likeIcon.setOnClickListener(view -> {
                    String userName = "";
                    String userId = "";
                    try {
                        if (trips.get(allMemoryHolder.getAdapterPosition()).getTripUser() != null) {
                            userName = trips.get(allMemoryHolder.getAdapterPosition()).getTripUser().getName() + "";
                            userId = trips.get(allMemoryHolder.getAdapterPosition()).getTripUser().getUserId() + "";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (trips.get(allMemoryHolder.getAdapterPosition()).getIsLikeCount() == 1) {
                        MyUtils.FirebaseAnalyticsActionventLikeUnlike(analytics, "unlike_trip", "Trip_More_Post", trips.get(allMemoryHolder.getAdapterPosition()).getId() + "", userName, userId);
                        // The position is read at tap time and handed on with the request, so the
                        // like response is tied to the card's index at that moment.
                        sendLikeRequest(TripsFeedFavouriteGridAdapter.this, allMemoryHolder.getAdapterPosition(), trips.get(allMemoryHolder.getAdapterPosition()).getId(), "unlike_trip");
                        allMemoryHolder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                    } else {
                        MyUtils.FirebaseAnalyticsActionventLikeUnlike(analytics, "like_trip", "Trip_More_Post", trips.get(allMemoryHolder.getAdapterPosition()).getId() + "", userName, userId);

                        sendLikeRequest(TripsFeedFavouriteGridAdapter.this, allMemoryHolder.getAdapterPosition(), trips.get(allMemoryHolder.getAdapterPosition()).getId(), "like_trip");
                        allMemoryHolder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                    }

                });

                // The flag, the count and the icon change locally before the request is sent, so
                // the card shows the new state before the server replies. Setting the listener
                // makes the icon clickable again, so the owner rule above is put back after it.
                boolean beenThereClickable = allMemoryHolder.beenThereIcon.isClickable();
                allMemoryHolder.beenThereIcon.setOnClickListener(view -> {
                    try {
                        String msg;
                        // Worked case: count "1" with user count "5" becomes "0" and "4", the icon
                        // empties and "not_been_there" is sent. Count "0", or any other number,
                        // with "5" becomes "1" and "6" and sends "been_there". A user count of "0"
                        // stays "0" on removal. On both paths the flag and icon change before the
                        // user count is parsed, so a non-numeric user count leaves them changed
                        // with no text update and no request.
                        if (Integer.parseInt(trips.get(allMemoryHolder.getAdapterPosition()).getBeen_there_count()) == 1) {
                            msg = "not_been_there";
                            trips.get(allMemoryHolder.getAdapterPosition()).setBeen_there_count("0");
                            allMemoryHolder.beenThereIcon.setImageDrawable(context.getDrawable(R.drawable.been_there_unfill));
                            if (Integer.parseInt(trips.get(allMemoryHolder.getAdapterPosition()).getBeen_there_user_count()) > 0) {
                                trips.get(allMemoryHolder.getAdapterPosition()).setBeen_there_user_count("" + (Integer.parseInt(trips.get(allMemoryHolder.getAdapterPosition()).getBeen_there_user_count()) - 1));
                            } else {
                                trips.get(allMemoryHolder.getAdapterPosition()).setBeen_there_user_count(""
                                        + (Integer.parseInt(trips.get(allMemoryHolder.getAdapterPosition()).getBeen_there_user_count())));
                            }
                        } else {
                            msg = "been_there";
                            allMemoryHolder.beenThereIcon.setImageDrawable(context.getDrawable(R.drawable.been_there_fill));
                            trips.get(allMemoryHolder.getAdapterPosition()).setBeen_there_count("1");
                            trips.get(allMemoryHolder.getAdapterPosition())
                                    .setBeen_there_user_count(""
                                            + (Integer.parseInt(trips.get(allMemoryHolder.getAdapterPosition()).getBeen_there_user_count()) + 1));


                        }
                        allMemoryHolder.beenThereText.setText("Been there " + trips.get(allMemoryHolder.getAdapterPosition()).getBeen_there_user_count());
                        // Triggers a full rebind of this card from the updated model;
                        // getItemCount() goes in as the payload, which the two-argument
                        // onBindViewHolder here never reads.
                        notifyItemChanged(allMemoryHolder.getAdapterPosition(), getItemCount());
                        // The request carries the trip id and the msg chosen above;
                        // sendBeenThereRequest gives it the 30 s timeout and queues it.
                        sendBeenThereRequest(TripsFeedFavouriteGridAdapter.this, trips.get(allMemoryHolder.getAdapterPosition()).getId(), msg);

                    } catch (NumberFormatException nfe) {
                        nfe.printStackTrace();
                    }

                });
                allMemoryHolder.beenThereIcon.setClickable(beenThereClickable);
            } catch (Exception e) {
            }
        } else if (getItemViewType(position) == 2) {
            // Type-2 ("trip") cards are bound in AllMemoryHolderTwo.bindContent, which reads the
            // position itself.
            holder.setIsRecyclable(false);
            AllMemoryHolderTwo allMemoryHolder = (AllMemoryHolderTwo) holder;
            allMemoryHolder.bindContent();
        }
    }

    /**
     * Holder for type-1 cards inflated from tripcart_new. It only looks up views, and
     * onBindViewHolder fills them and sets their listeners.
     */
    public class AllMemoryHolder extends RecyclerView.ViewHolder {
        public final TripsFeedFavouriteGridAdapter adapter = TripsFeedFavouriteGridAdapter.this;
        public ImageView coverImage;
        public CircularImageView profileImage;
        public TextView nameText, titleText, dateText, locationText;
        public FloatingActionButton optionsButton;
        public ImageView memoriesButton;
        public CircularImageView commentProfileImage;
        public TextView likesText;
        public ImageView likeIcon;
        public RelativeLayout commentLayout, mainContainer;
        public MaterialButton viewAllButton;
        public RecyclerView flyHighRecycler, latestCommentRecycler;
        public TextView beenThereText;
        public ImageView beenThereIcon;

        public AllMemoryHolder(@NonNull View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.imageView1);
            profileImage = itemView.findViewById(R.id.user_profile_pic);
            nameText = itemView.findViewById(R.id.nameTv);
            titleText = itemView.findViewById(R.id.titletv);
            dateText = itemView.findViewById(R.id.date_time);
            locationText = itemView.findViewById(R.id.locationtv);
            optionsButton = itemView.findViewById(R.id.optionsButton);
            memoriesButton = itemView.findViewById(R.id.memories);
            commentProfileImage = itemView.findViewById(R.id.commentProfileIv);
            likesText = itemView.findViewById(R.id.likesTv);
            likeIcon = itemView.findViewById(R.id.likeIv);
            commentLayout = itemView.findViewById(R.id.commentLayout);
            mainContainer = itemView.findViewById(R.id.main_content_container);
            viewAllButton = itemView.findViewById(R.id.viewAllCommentButton);
            flyHighRecycler = itemView.findViewById(R.id.fligh_highRecyclerView);
            latestCommentRecycler = itemView.findViewById(R.id.LatestCommentedRecyclerView);
            beenThereText = itemView.findViewById(R.id.been_thereTv);
            beenThereIcon = itemView.findViewById(R.id.been_thereIv);
        }
    }
    /**
     * Holder for the tripcart_twonew layout, which onCreateViewHolder uses for every type except
     * 1. Beyond the type-1 views it has the trip dates, start and end locations, category,
     * progress bar and tagged-people row, and bindContent fills them.
     */
    public class AllMemoryHolderTwo extends RecyclerView.ViewHolder {

        public ImageView coverImage, memoriesButton, startLocationIcon, endLocationIcon, moreUsersButton, beenThereIcon;
        public CircularImageView profileImage, commentProfileImage;
        public TextView nameText, titleText, dateText, locationText, startDateText, endDateText,
                moreTaggedText, endLocationText, categoryText, likesText, beenThereText;
        public FloatingActionButton optionsButton;
        public AppCompatSeekBar progressSeekBar;
        public RelativeLayout moreOptionsButton, mainContainer, commentLayout;
        public ImageView likeIcon;
        public MaterialButton viewAllButton;
        public RecyclerView taggedPeopleRecycler, flyHighRecycler, latestCommentRecycler;


        public AllMemoryHolderTwo(@NonNull View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.imageView1);
            profileImage = itemView.findViewById(R.id.user_profile_pic);
            nameText = itemView.findViewById(R.id.nameTv);
            titleText = itemView.findViewById(R.id.titletv);
            dateText = itemView.findViewById(R.id.date_time);
            locationText = itemView.findViewById(R.id.locationtv);
            startDateText = itemView.findViewById(R.id.date_timetrip);
            endDateText = itemView.findViewById(R.id.dateEnd_timetrip);
            taggedPeopleRecycler = itemView.findViewById(R.id.tagged_people_recycler_view);
            moreUsersButton = itemView.findViewById(R.id.more_users_news_feed_button);
            moreTaggedText = itemView.findViewById(R.id.more_tagged_feed_text_view);


            optionsButton = itemView.findViewById(R.id.optionsButton);
            progressSeekBar = itemView.findViewById(R.id.trip_progress_seek_bar);
            memoriesButton = itemView.findViewById(R.id.memories);
            startLocationIcon = itemView.findViewById(R.id.location_icon);
            endLocationText = itemView.findViewById(R.id.locationtv_End);
            endLocationIcon = itemView.findViewById(R.id.location_icon_end);
            moreOptionsButton = itemView.findViewById(R.id.more_five_option_button);
            mainContainer = itemView.findViewById(R.id.main_content_container);
            commentProfileImage = itemView.findViewById(R.id.commentProfileIv);
            likesText = itemView.findViewById(R.id.likesTv);
            likeIcon = itemView.findViewById(R.id.likeIv);
            commentLayout = itemView.findViewById(R.id.commentLayout);
            viewAllButton = itemView.findViewById(R.id.viewAllCommentButton);
            categoryText = itemView.findViewById(R.id.category);
            flyHighRecycler = itemView.findViewById(R.id.fligh_highRecyclerView);
            beenThereText = itemView.findViewById(R.id.been_thereTv);
            beenThereIcon = itemView.findViewById(R.id.been_thereIv);
            latestCommentRecycler = itemView.findViewById(R.id.LatestCommentedRecyclerView);
        }


        /**
         * Fills the card from trips.get(getAdapterPosition()) and sets its listeners; it runs for
         * type-2 cards only. Only some blocks have their own try, so an exception elsewhere stops
         * bindContent at that point and passes out of onBindViewHolder. Type-1 binding, by
         * contrast, sits in one catch-all.
         */
        public final void bindContent() {
            memoriesButton.setOnClickListener(view -> {
                Intent intent = new Intent(context, TripTimeLineActivity.class);
                TripExtras.appendIdAndPutExtra(trips.get(getAdapterPosition()), new StringBuilder(), "", intent, "trip_id");
                context.startActivity(intent);
            });

            // The literal text "null" counts as no category, as with the locations and times
            // below, and either way the label is hidden.
            if (trips.get(getAdapterPosition()).getCategory() != null
                    && !trips.get(getAdapterPosition()).getCategory().equals("null")) {
                categoryText.setVisibility(View.VISIBLE);
                categoryText.setText(trips.get(getAdapterPosition()).getCategory());
            } else {
                categoryText.setVisibility(View.GONE);
            }

            // Built the same way as on type-1 cards: new adapters on each bind, and a null or
            // empty list hides the row.
            try {
                if (trips.get(getAdapterPosition()).getUserBeanNewUserList() != null
                        && trips.get(getAdapterPosition()).getUserBeanNewUserList().size() > 0) {
                    flyHighRecycler.setVisibility(View.VISIBLE);
                    FlighHighUserListAdapter adapter = new FlighHighUserListAdapter(context, trips.get(getAdapterPosition()).getUserBeanNewUserList());
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                    flyHighRecycler.setLayoutManager(linearLayoutManager);
                    flyHighRecycler.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    flyHighRecycler.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                if (trips.get(getAdapterPosition()).getLatestCommentedUserList() != null
                        && trips.get(getAdapterPosition()).getLatestCommentedUserList().size() > 0) {
                    latestCommentRecycler.setVisibility(View.VISIBLE);
                    LatestCommentUserAdapter adapter = new LatestCommentUserAdapter(context, trips.get(getAdapterPosition()).getLatestCommentedUserList());
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                    latestCommentRecycler.setLayoutManager(linearLayoutManager);
                    latestCommentRecycler.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    latestCommentRecycler.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                // As on type-1 cards, a trip id of exactly 1 hides the options button.
                if (trips.get(getAdapterPosition()).getId() == 1) {
                    optionsButton.setVisibility(View.GONE);
                } else {
                    optionsButton.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            viewAllButton.setText("View All " + trips.get(getAdapterPosition()).getCommentCount() + "");
            likesText.setText("Fly High " + trips.get(getAdapterPosition()).getFligh_high_count());
            try {
                beenThereText.setText("Been there " + trips.get(getAdapterPosition()).getBeen_there_user_count());
            } catch (Exception e) {
                e.printStackTrace();
                beenThereText.setText("Been there " + trips.get(getAdapterPosition()).getBeen_there_user_count());
            }
            try {
                // Only "1" fills the icon; a null count falls to the catch and shows it unfilled.
                if (trips.get(getAdapterPosition()).getBeen_there_count().equals("1")) {
                    beenThereIcon.setImageDrawable(context.getDrawable(R.drawable.been_there_fill));
                } else {
                    beenThereIcon.setImageDrawable(context.getDrawable(R.drawable.been_there_unfill));
                }
            } catch (Exception e) {
                e.printStackTrace();
                beenThereIcon.setImageDrawable(context.getDrawable(R.drawable.been_there_unfill));
            }
            beenThereText.setOnClickListener(v -> {
                showBottonSheetBeenThere(context, "" + trips.get(getAdapterPosition()).getId());
            });

            // The comment-box picture is the signed-in user's, built by ProfileImageLoader from
            // the stored "profile_img" key, the base URL builder, the Glide manager and the
            // ic_no_profile placeholder. The result is cast to RequestBuilder so it can be loaded
            // into the view.
            RequestManager manager = Glide.with(context);
            StringBuilder profileUrl = new StringBuilder("https://www.travelfeed.example/");
            ((RequestBuilder) ProfileImageLoader.load(MyApplication.sharedPreferences, "profile_img", profileUrl, manager,
                    R.drawable.ic_no_profile)).into(commentProfileImage);


            Glide.with(context)
                    .load("https://www.travelfeed.example/" + trips.get(getAdapterPosition()).getCoverImg()).into(coverImage);
            coverImage.setOnClickListener(view -> {
                ArrayList<String> arr = new ArrayList<>();
                arr.add("https://www.travelfeed.example/" + trips.get(getAdapterPosition()).getCoverImg());

                Intent intent = new Intent(context, ZoomMemoryPostImageActivity.class);
                intent.putStringArrayListExtra("images", arr);
                intent.putExtra("pos", 0);
                context.startActivity(intent);
            });

            // Same owner rule as type-1 cards, but here a non-numeric stored id throws out of
            // bindContent instead of into a catch.
            if (trips.get(getAdapterPosition()).getTripUser() != null) {
                Glide.with(context)
                        .load("https://www.travelfeed.example/" + trips.get(getAdapterPosition()).getTripUser().getProfile_pic_url())
                        .into(profileImage);
                nameText.setText(trips
                        .get(getAdapterPosition()).getTripUser().getName());
                if (trips.get(getAdapterPosition()).getTripUser().getUserId() ==
                        Integer.parseInt(MyApplication.sharedPreferences.getKey("id"))) {
                    beenThereIcon.setClickable(false);
                } else {
                    beenThereIcon.setClickable(true);
                }
            } else {
                Glide.with(context)
                        .load("https://www.travelfeed.example/" + MyApplication.sharedPreferences.getKey("profile_img"))
                        .into(profileImage);
                nameText.setText(MyApplication.sharedPreferences
                        .getKey("name"));
                beenThereIcon.setClickable(false);
            }

            // A start location "Paris" shows as "Paris To ", and the end location fills its own
            // view after it. A missing or "null" side hides its text and icon.
            if (trips.get(getAdapterPosition()).getStartLocation() != null && !trips.get(getAdapterPosition()).getStartLocation().equals("null")) {
                locationText.setText(trips.get(getAdapterPosition()).getStartLocation() + " To ");
                locationText.setVisibility(View.VISIBLE);
                startLocationIcon.setVisibility(View.VISIBLE);
            } else {
                locationText.setVisibility(View.GONE);
                startLocationIcon.setVisibility(View.GONE);
            }
            if (trips.get(getAdapterPosition()).getEndLocation() != null
                    && !trips.get(getAdapterPosition()).getEndLocation().equals("null")) {
                endLocationText.setText(trips.get(getAdapterPosition()).getEndLocation());
                endLocationIcon.setVisibility(View.VISIBLE);
                endLocationText.setVisibility(View.VISIBLE);
            } else {
                endLocationIcon.setVisibility(View.GONE);
                endLocationText.setVisibility(View.GONE);
            }


            // Both location taps check the value again when tapped and pass name, lat and lng as
            // strings; a null coordinate arrives as the text "null" because of the "" +
            // concatenation.
            locationText.setOnClickListener(view -> {
                if (trips.get(getAdapterPosition()).getStartLocation() != null
                        && !trips.get(getAdapterPosition()).getStartLocation().equals("null")) {
                    Intent intent = new Intent(context, LocationMapActivity.class);
                    intent.putExtra("name", "" + trips.get(getAdapterPosition()).getStartLocation());
                    intent.putExtra("lat", "" + trips.get(getAdapterPosition()).getStart_lat());
                    intent.putExtra("lng", "" + trips.get(getAdapterPosition()).getStart_lng());
                    context.startActivity(intent);
                }
            });
            endLocationText.setOnClickListener(view -> {
                if (trips.get(getAdapterPosition()).getEndLocation() != null
                        && !trips.get(getAdapterPosition()).getEndLocation().equals("null")) {
                    Intent intent = new Intent(context, LocationMapActivity.class);
                    intent.putExtra("name", "" + trips.get(getAdapterPosition()).getEndLocation());
                    intent.putExtra("lat", "" + trips.get(getAdapterPosition()).getEnd_lat());
                    intent.putExtra("lng", "" + trips.get(getAdapterPosition()).getEnd_lng());
                    context.startActivity(intent);
                }

            });


            if (trips.get(getAdapterPosition()).getTime() != null) {
                dateText.setText(MyUtils.convertChatDateTime(trips.get(getAdapterPosition()).getTime() + ""));
            }
            titleText.setText(trips.get(getAdapterPosition()).getTitle());

            // A time that is the text "null" goes to the branches below.
            if (trips.get(getAdapterPosition()).getStartTime() != null && !trips.get(getAdapterPosition()).getStartTime().equals("null")
                    && trips.get(getAdapterPosition()).getEndTime() != null && !trips.get(getAdapterPosition()).getEndTime().equals("null")) {
                // With both times usable, each goes through MyUtils.getDate. The next two branches
                // show "-" for a missing end or a missing start. When neither time is set, no
                // branch runs and both texts keep their previous content.
                String sSrart = MyUtils.getDate(trips.get(getAdapterPosition()).getStartTime());
                String sEnd = MyUtils.getDate(trips.get(getAdapterPosition()).getEndTime());
                startDateText.setText(sSrart);
                endDateText.setText(sEnd);
            } else if (trips.get(getAdapterPosition()).getStartTime() != null
                    && (trips.get(getAdapterPosition()).getEndTime() == null || trips.get(getAdapterPosition()).getEndTime().equals("null"))) {
                String sSrart = MyUtils.getDate(trips.get(getAdapterPosition()).getStartTime());
                startDateText.setText(sSrart);
                endDateText.setText("-");
            } else if ((trips.get(getAdapterPosition()).getStartTime() == null || trips.get(getAdapterPosition()).getStartTime().equals("null"))
                    && trips.get(getAdapterPosition()).getEndTime() != null) {
                String sEnd = MyUtils.getDate(trips.get(getAdapterPosition()).getEndTime());
                startDateText.setText("-");
                endDateText.setText(sEnd);
            }

            // Same sheet and delete callback as on type-1 cards, except that title, category and
            // start location go through "" +, so a null one arrives as the text "null".
            optionsButton.setOnClickListener(view -> {
                tripSheetFragment = new TripBottomSheetTwoFragment(trips.get(getAdapterPosition()).getId() + "",
                        getAdapterPosition(), "" + trips.get(getAdapterPosition()).getTitle(), "" + trips.get(getAdapterPosition()).getTripCategory(),
                        "" + trips.get(getAdapterPosition()).getTripCategory(),
                        "" + trips.get(getAdapterPosition()).getStartLocation(),
                        trips.get(getAdapterPosition()).getEndLocation(),
                        trips.get(getAdapterPosition()).getTripUser().getProfile_pic_url(),
                        trips.get(getAdapterPosition()).getCoverImg(),
                        userKey,
                        trips.get(getAdapterPosition()).getStartTime() + "",
                        trips.get(getAdapterPosition()).getEndTime() + "",
                        trips.get(getAdapterPosition()).getStart_lat(),
                        trips.get(getAdapterPosition()).getStart_lng(),
                        trips.get(getAdapterPosition()).getEnd_lat(),
                        trips.get(getAdapterPosition()).getEnd_lng(),
                        trips.get(getAdapterPosition()).getTripUser().getUserId() + "",
                        trips.get(getAdapterPosition()).getTripUser().getName(),
                        trips.get(getAdapterPosition()).getTripUser().getProfile_pic_url(),
                        mainContainer, new OnItemClick() {
                    @Override
                    public void onClick(String data) {
                        if (!data.equals("null")) {
                            int pos = Integer.parseInt(data);
                            trips.remove(pos);
                            notifyItemRemoved(pos);
                            tripSheetFragment.dismiss();
                        }
                    }
                });
                tripSheetFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), tripSheetFragment.getTag());
            });


            // Only null is checked here, not "null". The bar shows the progress
            // MyUtils.getAppCompatSeekBarProgress works out from the two times, and
            // ConsumeTouchListener swallows touches so it cannot be dragged. With either time
            // null, the bar keeps its layout state.
            if (trips.get(getAdapterPosition()).getStartTime() != null && trips.get(getAdapterPosition()).getEndTime() != null) {
                progressSeekBar.setEnabled(true);
                progressSeekBar.setProgress(MyUtils.getAppCompatSeekBarProgress(trips.get(getAdapterPosition()).getStartTime() + "",
                        trips.get(getAdapterPosition()).getEndTime() + ""));
                progressSeekBar.setOnTouchListener(new ConsumeTouchListener());
            }

            // A non-empty tagged list fills a horizontal row and always shows the more-users
            // button, while an empty one hides it. From 5 tags on, the count passed is the size
            // minus 5 with "+"; below 5 it is the full size with no prefix. So 7 tags pass 2 and
            // "+", 5 pass 0 and "+", and 3 pass 3 and "".
            if (trips.get(getAdapterPosition()).getTaggedPeoples().size() > 0) {
                moreUsersButton.setVisibility(View.GONE);
                taggedPeopleRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                taggedPeopleRecycler.setAdapter(new TaggedPeopleAdapter(context, trips.get(getAdapterPosition()).getTaggedPeoples()));
                if (trips.get(getAdapterPosition()).getTaggedPeoples().size() >= 5) {
                    CountTextHelper.setCountText(trips.get(getAdapterPosition()).getTaggedPeoples().size() - 5, "+", moreTaggedText);
                    moreUsersButton.setVisibility(View.VISIBLE);
                } else {
                    CountTextHelper.setCountText(trips.get(getAdapterPosition()).getTaggedPeoples().size(), "", moreTaggedText);
                    moreUsersButton.setVisibility(View.VISIBLE);
                }
            } else {
                moreUsersButton.setVisibility(View.GONE);
            }

            // Opens a fully expanded bottom sheet listing every tagged person through
            // TagedUserListAdapter; a null or empty list makes the tap do nothing. userListDialog
            // is replaced on each tap.
            moreOptionsButton.setOnClickListener(view -> {

                if (trips.get(getAdapterPosition()).getTaggedPeoples() != null) {
                    List<TaggedPeoplesModel> usersListModel = trips.get(getAdapterPosition()).getTaggedPeoples();
                    if (usersListModel.size() > 0) {
                        View dialogView = LayoutInflater.from(context).
                                inflate(R.layout.user_list_layout, null);
                        userListDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
                        userListDialog.setContentView(dialogView);
                        BottomSheetHelper.setupBottomSheet((FrameLayout) userListDialog.findViewById(R.id.design_bottom_sheet), false, BottomSheetBehavior.STATE_EXPANDED);
                        userListDialog.show();
                        RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerView);
                        TagedUserListAdapter testAdapter = new TagedUserListAdapter(usersListModel, context);
                        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                        recyclerView.setAdapter(testAdapter);
                    }
                }
            });

            if (trips.get(getAdapterPosition()).getIsLikeCount() == 1) {
                likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
            } else {
                likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
            }

            commentLayout.setOnClickListener(view -> {
                Intent intent = new Intent(context, TripFeedCommentActivity.class);
                StringBuilder builder = IntentExtraPutter.appendTitleAndPutExtra(trips.get(getAdapterPosition()), new StringBuilder(), "", intent, "title");
                TripExtras.appendIdAndPutExtra(trips.get(getAdapterPosition()), builder, "", intent, "trip_id");
                context.startActivity(intent);
            });
            viewAllButton.setOnClickListener(view -> {
                Intent intent = new Intent(context, TripFeedCommentActivity.class);
                StringBuilder builder = IntentExtraPutter.appendTitleAndPutExtra(trips.get(getAdapterPosition()), new StringBuilder(), "", intent, "title");
                TripExtras.appendIdAndPutExtra(trips.get(getAdapterPosition()), builder, "", intent, "trip_id");
                context.startActivity(intent);
            });

            // Same like logic as on type-1 cards: the model's flag picks unlike_trip or like_trip,
            // and only the icon changes locally.
            likeIcon.setOnClickListener(view -> {
                String userName = "";
                String userId = "";
                try {
                    if (trips.get(getAdapterPosition()).getTripUser() != null) {
                        userName = trips.get(getAdapterPosition()).getTripUser().getName() + "";
                        userId = trips.get(getAdapterPosition()).getTripUser().getUserId() + "";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (trips.get(getAdapterPosition()).getIsLikeCount() == 1) {
                    MyUtils.FirebaseAnalyticsActionventLikeUnlike(analytics, "unlike_trip", "Trip_More_Post", trips.get(getAdapterPosition()).getId() + "", userName, userId);
                    sendLikeRequest(TripsFeedFavouriteGridAdapter.this, getAdapterPosition(), trips.get(getAdapterPosition()).getId(), "unlike_trip");
                    likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                } else {
                    MyUtils.FirebaseAnalyticsActionventLikeUnlike(analytics, "like_trip", "Trip_More_Post", trips.get(getAdapterPosition()).getId() + "", userName, userId);
                    sendLikeRequest(TripsFeedFavouriteGridAdapter.this, getAdapterPosition(), trips.get(getAdapterPosition()).getId(), "like_trip");
                    likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                }

            });

            // The flag, the count and the icon change locally before the request is sent. A
            // non-numeric value ends the handler in the catch, and no request goes out. Setting
            // the listener makes the icon clickable again, so the owner rule above is put back
            // after it.
            boolean beenThereClickable = beenThereIcon.isClickable();
            beenThereIcon.setOnClickListener(view -> {
                try {
                    String msg;
                    // Same arithmetic as on type-1 cards: "1" with 5 users becomes "0" with 4 and
                    // sends not_been_there, and any other number becomes "1" with one more user
                    // and sends been_there.
                    if (Integer.parseInt(trips.get(getAdapterPosition()).getBeen_there_count()) == 1) {
                        msg = "not_been_there";
                        trips.get(getAdapterPosition()).setBeen_there_count("0");
                        beenThereIcon.setImageDrawable(context.getDrawable(R.drawable.been_there_unfill));
                        if (Integer.parseInt(trips.get(getAdapterPosition()).getBeen_there_user_count()) > 0) {
                            trips.get(getAdapterPosition()).setBeen_there_user_count("" + (Integer.parseInt(trips.get(getAdapterPosition()).getBeen_there_user_count()) - 1));
                        } else {
                            trips.get(getAdapterPosition()).setBeen_there_user_count("" + (Integer.parseInt(trips.get(getAdapterPosition()).getBeen_there_user_count())));
                        }
                    } else {
                        msg = "been_there";
                        beenThereIcon.setImageDrawable(context.getDrawable(R.drawable.been_there_fill));
                        trips.get(getAdapterPosition()).setBeen_there_count("1");
                        trips.get(getAdapterPosition()).setBeen_there_user_count("" + (Integer.parseInt(trips.get(getAdapterPosition()).getBeen_there_user_count()) + 1));
                    }
                    beenThereText.setText("Been there " + trips.get(getAdapterPosition()).getBeen_there_user_count());
                    notifyItemChanged(getAdapterPosition(), getItemCount());
                    sendBeenThereRequest(TripsFeedFavouriteGridAdapter.this, trips.get(getAdapterPosition()).getId(), msg);

                } catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
                }

            });
            beenThereIcon.setClickable(beenThereClickable);


        }
    }


    /**
     * Opens a new, fully expanded bottom sheet for the users who have been to trip id and loads
     * page 1 into a fresh list and adapter. likesPage goes back to 1 first, so the scroll
     * listener's later pages start at 2. Each call builds its own dialog, list and adapter, so
     * entries from an earlier sheet never mix in.
     */
    public void showBottonSheetBeenThere(Context context, String id) {
        likesPage = 1;
        View dialogView = LayoutInflater.from(context).
                inflate(R.layout.trip_memory_likes_layout, null);
        likesSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
        likesSheetDialog.setContentView(dialogView);
        BottomSheetHelper.setupBottomSheet((FrameLayout) likesSheetDialog.findViewById(R.id.design_bottom_sheet), false, BottomSheetBehavior.STATE_EXPANDED);
        likesSheetDialog.show();
        RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerView);
        // These are the progress bar and no-data text that the response and error listeners toggle
        // for this sheet.
        ProgressBar progressBar = dialogView.findViewById(R.id.progressBar);
        TextView noDataText = dialogView.findViewById(R.id.noDataTv);
        List<UserBean> userBeanList = new ArrayList<>();
        UserLikesListAdapter userLikesListAdapter = new UserLikesListAdapter(userBeanList, context);
        RecyclerViewHelper.setupRecyclerView(context, LinearLayoutManager.VERTICAL, true, recyclerView, userLikesListAdapter);
        loadBeenThereList(context, id, progressBar, userBeanList, noDataText, likesPage, userLikesListAdapter);
        // A scroll callback that finds the last item showing, with no page loading, advances
        // likesPage and loads again.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (MyUtils.isLastItemDisplaying(recyclerView) && progressBar.getVisibility() != View.VISIBLE) {
                    // After page 1 arrives the bar is hidden. Reaching the end then sets likesPage
                    // to 2 and shows the bar, so further scroll events are ignored until page 2's
                    // response or error hides it. An empty page does not stop this: the next
                    // scroll event at the end asks for page 3.
                    likesPage += 1;
                    loadBeenThereList(context, id, progressBar, userBeanList, noDataText, likesPage, userLikesListAdapter);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Counts the shared trips list, which the delete callback shrinks together with
     * notifyItemRemoved.
     */
    @Override
    public int getItemCount() {
        return trips.size();
    }

    /**
     * Maps the trip's type string: "unspecified" is 1, "trip" is 2 and anything else 0. A null
     * type throws a NullPointerException, as any Java switch on a null String does.
     */
    @Override
    public int getItemViewType(int position) {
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
     * Only type 1 gets tripcart_new. Types 2 and 0 both get tripcart_twonew, and onBindViewHolder
     * fills only the type-2 ones.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new AllMemoryHolder(LayoutInflater.from(context).inflate(R.layout.tripcart_new, parent, false));
        } else {
            return new AllMemoryHolderTwo(LayoutInflater.from(context).inflate(R.layout.tripcart_twonew, parent, false));
        }
    }


}
