/*
 * Builds each page of a swipeable home feed pager from gridItems, picking a layout from the item's
 * object_type: muse, message, memories, trips (unspecified or dated), hangout_memories, and any
 * other value as a hangout. It binds text, images, user lists and click handlers for likes,
 * been-there marks, comments, maps and option sheets. Handlers capture only the position and
 * reread gridItems when tapped, so later edits to those items by this class or by the listeners it
 * passes itself to show up on the next tap. The static helpers queue Volley requests on the shared
 * MyApplication queue. The two list sheets page through server results using the shared page
 * field, with the progress bar's visibility serving as an in-flight flag.
 */
package com.fenlazo.dralevio.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Activity.CommentsActivityHangout;
import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Activity.CommentsActivityMessage;
import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Activity.HashDataActivity;
import com.fenlazo.dralevio.Activity.HomeExpandActivity;
import com.fenlazo.dralevio.Activity.LocationMapActivity;
import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;
import com.fenlazo.dralevio.Activity.TripTimeLineActivity;
import com.fenlazo.dralevio.Activity.ZoomMemoryPostImageActivity;
import com.fenlazo.dralevio.Bean.HangoutTags;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.BottomSheetFragment.HangoutOptionsFragment;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsTwoFragment;
import com.fenlazo.dralevio.BottomSheetFragment.TripBottomSheetFragment;
import com.fenlazo.dralevio.BottomSheetFragment.TripunspecifiedBottomSheetFragment;
import com.fenlazo.dralevio.Hangout.HangoutCommentActivity;
import com.fenlazo.dralevio.Hangout.HangoutMemoryActivity;
import com.fenlazo.dralevio.Model.gridData.GridMessage;
import com.fenlazo.dralevio.Model.gridData.Gridmemory;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.fenlazo.dralevio.Utils.OnItemClick;
import com.fenlazo.dralevio.Utils.PostDesTextView;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.smarteist.autoimageslider.IndicatorAnimations;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import app.callbacks.PreferenceReader;
import app.callbacks.RecyclerViewHelper;
import util.UrlBuilder;
import helpers.BottomSheetHelper;
import helpers.IntentExtraHelper;
import app.network.BeenThereCountResponse;
import app.network.HangoutLikeRequest;
import app.network.HomeExpandErrorListener;
import app.network.HomeExpandErrorListener2;
import app.network.HomeExpandErrorListener3;
import app.network.HomeExpandErrorListener4;
import app.network.HomeExpandErrorListener5;
import app.network.HomeExpandLikeResponseListener;
import app.network.HomeLikeListener;
import app.network.MemoryLikeRequest;
import app.network.PingLikeListener;
import app.network.PingLikeRequest;
import app.network.TripBeenThereToggleRequest;
import app.network.TripLikeCountListener;
import app.network.TripLikeRequest3;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A ViewPager PagerAdapter, not a RecyclerView adapter, so no view is recycled. Every page is
 * inflated fresh in instantiateItem and dropped again in destroyItem, so all bindings and
 * listeners are rebuilt each time the pager brings a page back into range.
 */
public class HomeExpandAdapter extends PagerAdapter {

    /**
     * Used to inflate, to load images with Glide, to start activities and to own dialogs. Several
     * handlers cast it to HomeExpandActivity or FragmentActivity to reach a fragment manager, so
     * those taps throw ClassCastException unless the adapter was built with such an activity.
     */
    public Context context;
    /**
     * Kept by reference. getCount and every click handler read it at call time, and the been-there
     * handlers and getLocationFromAddress write into its items. Edits made elsewhere to the same
     * list are therefore seen here on the next read.
     */
    public List<Gridmemory> gridItems;
    /**
     * One FirebaseAnalytics instance for the context. Every like, unlike and been-there handler
     * logs through it before queuing the matching request.
     */
    public FirebaseAnalytics analytics;
    public LayoutInflater inflater;

    /**
     * bottomSheetDialog is reassigned each time the likers sheet or the tagged-users sheet opens,
     * so it refers only to the latest of the two. beenThereDialog is set only by
     * showBottonSheetBeenThere.
     */
    public BottomSheetDialog bottomSheetDialog, beenThereDialog;
    /**
     * Page counter shared by both list sheets. Each sheet resets it to 1 on opening and its scroll
     * listener pre-increments it before each further request. Opening one sheet while the other is
     * paging restarts the count both of them read.
     */
    public int page = 1;


    /**
     * Only stores references and looks up the analytics instance and the layout inflater. No view
     * is built until the pager calls instantiateItem.
     */
    public HomeExpandAdapter(Context context, List<Gridmemory> gridItems, int pos) {
        this.context = context;
        this.gridItems = gridItems;
        analytics = FirebaseAnalytics.getInstance(context);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    /**
     * Reads the live list size. Any code that adds or removes items in gridItems must call
     * notifyDataSetChanged so the pager's count and its pages agree, as PagerAdapter requires.
     */
    @Override
    public int getCount() {
        return gridItems.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View itemView = null;

        // Muse pages inflate their layout and bind nothing further. The shared addView at the end
        // still attaches the view.
        if (gridItems.get(position).getObject_type().equalsIgnoreCase("muse")) {

            itemView = inflater.inflate(R.layout.muse_pager_layout, container, false);

        } else if (gridItems.get(position).getObject_type().equalsIgnoreCase("message")) {

            // Message card. Every field is read through getGridMessage, which must be non-null for
            // this branch, because the first reads are outside any try.
            itemView = inflater.inflate(R.layout.hello_world_new_item_layout, container, false);

            ImageView profileIv = itemView.findViewById(R.id.user_profile_pic);
            TextView nameTv = itemView.findViewById(R.id.nameTv);
            TextView messageTv = itemView.findViewById(R.id.messageTv);
            TextView locationTv = itemView.findViewById(R.id.locationTv);
            TextView commentTextView = itemView.findViewById(R.id.tvAddComment);
            CircularImageView commentProfileIv = itemView.findViewById(R.id.commentProfileIv);
            MaterialButton viewAllCommentButton = itemView.findViewById(R.id.viewAllCommentButton);
            TextView likesTv = itemView.findViewById(R.id.likesTv);
            ImageView likeIv = itemView.findViewById(R.id.likeIv);
            RecyclerView fligh_highRecyclerView = itemView.findViewById(R.id.fligh_highRecyclerView);
            RecyclerView LatestCommentedRecyclerView = itemView.findViewById(R.id.LatestCommentedRecyclerView);
            PostDesTextView postdescriptionTextview = itemView.findViewById(R.id.postdescriptionTextview);

            // Message text goes into messageTv as is. postdescriptionTextview gets the same text
            // again through setPostDescription with tag handling.
            messageTv.setText(this.gridItems.get(position).getGridMessage().getMessage());

            // A type that is Java null or the literal string "null" is treated as having no type.
            // Either way the location is shown as plain text.
            if (this.gridItems.get(position).getGridMessage().getType() != null && !this.gridItems.get(position).getGridMessage().getType().equals("null")) {
                if (this.gridItems.get(position).getGridMessage().getType().equalsIgnoreCase("checkin")) {
                    // For check-ins, LinkMovementMethod lets clickable spans inside the location
                    // text receive taps. That matters only if MyUtils.GetSpannableString adds such
                    // spans to its "is at " plus location result.
                    locationTv.setMovementMethod(LinkMovementMethod.getInstance());
                    locationTv.setText(MyUtils.GetSpannableString(this.context, "is at ", this.gridItems.get(position).getGridMessage().getLocation()), TextView.BufferType.SPANNABLE);
                } else {
                    locationTv.setText(this.gridItems.get(position).getGridMessage().getLocation());
                }
            } else {
                locationTv.setText(this.gridItems.get(position).getGridMessage().getLocation());
            }


            try {
                // Questions get the hint "Answer this question". Any other type, including no
                // type, gets "Add comment...". The try only guards against failures in the getter
                // chain.
                if (this.gridItems.get(position).getGridMessage().getType() != null && !this.gridItems.get(position).getGridMessage().getType().equals("null")) {
                    if (this.gridItems.get(position).getGridMessage().getType().equalsIgnoreCase("question")) {
                        commentTextView.setText("Answer this question");
                    } else {
                        commentTextView.setText("Add comment...");
                    }
                } else {
                    commentTextView.setText("Add comment...");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                // When the tags list is present and not empty, it is cast to ArrayList. If the
                // list is another List type, the cast throws, the catch logs it, and the
                // description is bound with an empty tag list instead. The description is
                // therefore bound once on every path through this block.
                if (this.gridItems.get(position).getGridMessage().getTagsList() != null && this.gridItems.get(position).getGridMessage().getTagsList().size() > 0) {
                    setPostDescription(postdescriptionTextview, position, this.gridItems.get(position).getGridMessage(), (ArrayList<HangoutTags>) this.gridItems.get(position).getGridMessage().getTagsList(), this.context);

                } else {
                    ArrayList<HangoutTags> hangoutTagsArrayList = new ArrayList<>();
                    setPostDescription(postdescriptionTextview, position, this.gridItems.get(position).getGridMessage(), hangoutTagsArrayList, this.context);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ArrayList<HangoutTags> hangoutTagsArrayList = new ArrayList<>();
                setPostDescription(postdescriptionTextview, position, this.gridItems.get(position).getGridMessage(), hangoutTagsArrayList, this.context);
            }

            // Profile pictures are stored as paths and prefixed with the fixed server host. The
            // placeholder shows while loading and when the author bean is missing.
            if (this.gridItems.get(position).getGridMessage().getUserBean() != null) {
                Glide.with(this.context).load("https://www.social-travel.example/" + this.gridItems.get(position).getGridMessage().getUserBean().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(profileIv);
            }

            if (this.gridItems.get(position).getGridMessage().getUserBean() != null && this.gridItems.get(position).getGridMessage().getUserBean().getName() != null) {
                nameTv.setText(this.gridItems.get(position).getGridMessage().getUserBean().getName());
            }

            try {
                // The horizontal list of users who flew the post high is shown only for a
                // non-empty list. A null or empty list hides the RecyclerView. The same pattern
                // repeats in every branch below with that branch's own user list.
                if (this.gridItems.get(position).getGridMessage().getUserBeanNewUserList() != null && this.gridItems.get(position).getGridMessage().getUserBeanNewUserList().size() > 0) {

                    fligh_highRecyclerView.setVisibility(View.VISIBLE);
                    RecyclerView.Adapter FlighHighAdapter = new FlighHighUserListAdapter(this.context, this.gridItems.get(position).getGridMessage().getUserBeanNewUserList());
                    fligh_highRecyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
                    fligh_highRecyclerView.setAdapter(FlighHighAdapter);
                    FlighHighAdapter.notifyDataSetChanged();

                } else {
                    fligh_highRecyclerView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                // The latest commenters appear in a vertical list under the same rule: shown only
                // when the list is non-null and non-empty, otherwise GONE.
                if (this.gridItems.get(position).getGridMessage().getLatestCommentedUserList() != null && this.gridItems.get(position).getGridMessage().getLatestCommentedUserList().size() > 0) {

                    LatestCommentedRecyclerView.setVisibility(View.VISIBLE);
                    LatestCommentUserAdapter latestCommentUserAdapter = new LatestCommentUserAdapter(this.context, this.gridItems.get(position).getGridMessage().getLatestCommentedUserList());
                    LatestCommentedRecyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false));
                    LatestCommentedRecyclerView.setAdapter(latestCommentUserAdapter);
                    latestCommentUserAdapter.notifyDataSetChanged();

                } else {
                    LatestCommentedRecyclerView.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


            // Counts are shown as given. For example, a like count of "4" reads "Fly High 4" and a
            // comment count of 12 reads "View All 12".
            likesTv.setText("Fly High " + this.gridItems.get(position).getGridMessage().getLike_count() + "");
            viewAllCommentButton.setText("View All " + this.gridItems.get(position).getGridMessage().getComment_count());

            // Opens the message comments screen. Both extras are forced to strings with a ""
            // prefix, so a null id or type arrives as the text "null".
            viewAllCommentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    HomeExpandAdapter.this.gridItems.get(position).getGridMessage().getId();
                    Intent intent = new Intent(HomeExpandAdapter.this.context, CommentsActivityMessage.class);
                    intent.putExtra("comment_id", "" + HomeExpandAdapter.this.gridItems.get(position).getGridMessage().getId());
                    intent.putExtra("type", "" + HomeExpandAdapter.this.gridItems.get(position).getGridMessage().getType());
                    HomeExpandAdapter.this.context.startActivity(intent);
                }
            });


            // getLike_count must parse as an integer, or NumberFormatException leaves
            // instantiateItem, because no try surrounds this check. Exactly 1 shows the filled
            // icon; 0 or any other number shows the outline icon.
            if (Integer.parseInt(this.gridItems.get(position).getGridMessage().getLike_count()) == 1) {
                likeIv.setImageDrawable(this.context.getDrawable(R.drawable.flyhen));
            } else {
                likeIv.setImageDrawable(this.context.getDrawable(R.drawable.flyhblc));
            }


            // The comment avatar is the signed-in user's own picture, read from the stored
            // "profile_img" preference, not the post author's.
            Glide.with(this.context).load("https://www.social-travel.example/" + MyApplication.sharedPreferences.getKey("profile_img")).placeholder(R.drawable.ic_no_profile).into(commentProfileIv);

            ImageView finalLikeIv = likeIv;
            // Like toggle for a message. The author's name and id go to analytics, defaulting to
            // "" when there is no author bean. The decision reads the model's like count again at
            // tap time rather than the icon's current state.
            likeIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String user_id = "";
                    String user_name = "";

                    try {

                        if (HomeExpandAdapter.this.gridItems.get(position).getGridMessage().getUserBean() != null) {
                            user_name = "" + HomeExpandAdapter.this.gridItems.get(position).getGridMessage().getUserBean().getName();
                            user_id = "" + HomeExpandAdapter.this.gridItems.get(position).getGridMessage().getUserBean().getId();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    if (Integer.parseInt(HomeExpandAdapter.this.gridItems.get(position).getGridMessage().getLike_count()) == 1) {
                        MyUtils.FirebaseAnalyticsActionventLikeUnlike(HomeExpandAdapter.this.analytics, "unlike_ping", "Ping_Post", "" + HomeExpandAdapter.this.gridItems.get(position).getGridMessage().getId(), user_name, user_id);
                        // likePing receives the pager position in its page parameter plus the
                        // server action name. PingLikeListener gets this adapter and that
                        // position, so any count update it makes lands on the same gridItems
                        // entry.
                        likePing(HomeExpandAdapter.this, position, Integer.parseInt(HomeExpandAdapter.this.gridItems.get(position).getGridMessage().getId()), "unlike_ping");
                        // The icon flips as soon as the request is queued, before any server
                        // reply. This handler does not change the model's like count itself, so
                        // the next tap sees whatever value the response listener has left.
                        finalLikeIv.setImageDrawable(HomeExpandAdapter.this.context.getDrawable(R.drawable.flyhblc));
                    } else {
                        MyUtils.FirebaseAnalyticsActionventLikeUnlike(HomeExpandAdapter.this.analytics, "like_ping", "Ping_Post", "" + HomeExpandAdapter.this.gridItems.get(position).getGridMessage().getId(), user_name, user_id);
                        likePing(HomeExpandAdapter.this, position, Integer.parseInt(HomeExpandAdapter.this.gridItems.get(position).getGridMessage().getId()), "like_ping");
                        finalLikeIv.setImageDrawable(HomeExpandAdapter.this.context.getDrawable(R.drawable.flyhen));

                    }

                }
            });


        } else if (gridItems.get(position).getObject_type().equalsIgnoreCase("memories")) {

            // Memory post card with an image slider. The item's own fields (user_id, id,
            // fligh_high_count, memory docs) are read directly from the Gridmemory rather than
            // from a nested object.
            itemView = inflater.inflate(R.layout.memory_images_layout, container, false);


            RecyclerView LatestCommentedRecyclerView = itemView.findViewById(R.id.LatestCommentedRecyclerView);
            SliderView imageSlider = itemView.findViewById(R.id.sliderView);
            LinearLayout container1 = itemView.findViewById(R.id.memoryLayout);
            CircularImageView profileIv = itemView.findViewById(R.id.profileIv);
            CircularImageView commentProfileIv = itemView.findViewById(R.id.commentProfileIv);
            TextView nameTv = itemView.findViewById(R.id.nameTv);
            TextView locationTv = itemView.findViewById(R.id.locationTv);
            TextView postTv = itemView.findViewById(R.id.postTv);
            TextView timeTv = itemView.findViewById(R.id.timeTv);
            TextView likesTv = itemView.findViewById(R.id.likesTv);
            MaterialButton viewAllCommentButton = itemView.findViewById(R.id.viewAllCommentButton);
            RelativeLayout commentLayout = (RelativeLayout) itemView.findViewById(R.id.commentLayout);
            ImageView likeIv = itemView.findViewById(R.id.likeIv);
            LinearLayout shareLayout = itemView.findViewById(R.id.shareLayout);
            FloatingActionButton optionsFloatingActionButton = itemView.findViewById(R.id.optionsFloatingActionButton);
            ImageView location_iv = itemView.findViewById(R.id.location_icon);
            TextView trip_name = itemView.findViewById(R.id.trip_name);
            TextView hash_tag = itemView.findViewById(R.id.hash_tag);
            RecyclerView fligh_highRecyclerView1 = itemView.findViewById(R.id.fligh_highRecyclerView);

            // The options button is shown only to the post's owner. Both the item's user_id and
            // the stored "id" preference must parse as integers, or NumberFormatException escapes
            // this branch.
            if (Integer.parseInt((gridItems.get(position).getUser_id())) == Integer.parseInt(MyApplication.sharedPreferences.getKey("id"))) {
                optionsFloatingActionButton.setVisibility(View.VISIBLE);
            } else {
                optionsFloatingActionButton.setVisibility(View.GONE);
            }

            optionsFloatingActionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The options sheet gets the memory id as a string, the pager position and the
                    // flag "i". It is shown on HomeExpandActivity's fragment manager, so that cast
                    // must hold for the tap to work.
                    MemoryOptionsTwoFragment memoryOptionsTwoFragment = new MemoryOptionsTwoFragment("" + gridItems.get(position).getId(), position, "i");
                    memoryOptionsTwoFragment.show(((HomeExpandActivity) context).getSupportFragmentManager(), memoryOptionsTwoFragment.getTag());
                }
            });


            try {
                if (gridItems.get(position).getUserBeanNewUserList() != null && gridItems.get(position).getUserBeanNewUserList().size() > 0) {

                    fligh_highRecyclerView1.setVisibility(View.VISIBLE);
                    RecyclerView.Adapter FlighHighAdapter = new FlighHighUserListAdapter(context, gridItems.get(position).getUserBeanNewUserList());
                    fligh_highRecyclerView1.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    fligh_highRecyclerView1.setAdapter(FlighHighAdapter);
                    FlighHighAdapter.notifyDataSetChanged();

                } else {
                    fligh_highRecyclerView1.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                if (gridItems.get(position).getLatestCommentedUserList() != null && gridItems.get(position).getLatestCommentedUserList().size() > 0) {

                    LatestCommentedRecyclerView.setVisibility(View.VISIBLE);
                    LatestCommentUserAdapter latestCommentUserAdapter = new LatestCommentUserAdapter(context, gridItems.get(position).getLatestCommentedUserList());
                    LatestCommentedRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                    LatestCommentedRecyclerView.setAdapter(latestCommentUserAdapter);
                    latestCommentUserAdapter.notifyDataSetChanged();

                } else {
                    LatestCommentedRecyclerView.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


            // Every memory document becomes one slider image URL, in list order.
            // getMemoryDocBeanList must be non-null because the loop calls size() on it. An empty
            // list gives an empty slider rather than an error.
            ArrayList<String> images = new ArrayList<>();

            for (int i = 0; i < gridItems.get(position).getMemoryDocBeanList().size(); i++) {

                images.add("https://www.social-travel.example/" + gridItems.get(position).getMemoryDocBeanList().get(i).getFile());

            }


            SliderAdapterExample adapter = new SliderAdapterExample(context, images);
            imageSlider.setSliderAdapter(adapter);


            // Slider styling: worm indicator, simple transform, back-and-forth auto-cycle
            // direction, with white for the selected dot and gray for the others.
            imageSlider.setIndicatorAnimation(IndicatorAnimations.WORM);
            imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
            imageSlider.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH);
            imageSlider.setIndicatorSelectedColor(Color.WHITE);
            imageSlider.setIndicatorUnselectedColor(Color.GRAY);


            try {

                // The string "null" marks a missing hashtag or country. With both present, "Things
                // to do" (any case) is joined by " In " and others by " Of ". For example, hashtag
                // "Food" with country "Italy" gives "#Food Of Italy". With only one present, just
                // that one is shown with "#". With neither, the view is hidden. A Java null in
                // either field throws inside equals, and the catch hides the view.
                if (!gridItems.get(position).getHastag().equals("null") && !gridItems.get(position).getCountryname().equals("null")) {

                    hash_tag.setVisibility(View.VISIBLE);
                    if (gridItems.get(position).getHastag().equalsIgnoreCase("Things to do")) {
                        hash_tag.setText("#" + gridItems.get(position).getHastag() + " In " + gridItems.get(position).getCountryname());
                    } else {
                        hash_tag.setText("#" + gridItems.get(position).getHastag() + " Of " + gridItems.get(position).getCountryname());
                    }


                } else if (gridItems.get(position).getHastag().equals("null") && !gridItems.get(position).getCountryname().equals("null")) {
                    hash_tag.setVisibility(View.VISIBLE);
                    hash_tag.setText("#" + gridItems.get(position).getCountryname());
                } else if (!gridItems.get(position).getHastag().equals("null") && gridItems.get(position).getCountryname().equals("null")) {
                    hash_tag.setVisibility(View.VISIBLE);
                    hash_tag.setText("#" + gridItems.get(position).getHastag());
                } else {

                    hash_tag.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
                hash_tag.setVisibility(View.GONE);
            }

            // The listener is set even when the tag is hidden. It passes the country code, country
            // name and hashtag as they are, which can include the string "null".
            hash_tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(context, HashDataActivity.class);
                    intent.putExtra("code", "" + gridItems.get(position).getCountry_code());
                    intent.putExtra("cname", gridItems.get(position).getCountryname());

                    intent.putExtra("hash", gridItems.get(position).getHastag());
                    context.startActivity(intent);

                }
            });

            try {

                // A trip link shows only when trip_id is neither null nor "null", the trip object
                // exists, and trip_id is not "1". Otherwise, or if any getter throws, trip_name is
                // hidden. Tapping opens the trip timeline with the trip object's own id.
                if (gridItems.get(position).getTrip_id() != null && !gridItems.get(position).getTrip_id().equals("null")) {

                    if (gridItems.get(position).getTrip() != null && !gridItems.get(position).getTrip_id().equals("1")) {
                        trip_name.setVisibility(View.VISIBLE);
                        trip_name.setText(gridItems.get(position).getTrip().getTitle());
                        trip_name.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, TripTimeLineActivity.class);
                                intent.putExtra("trip_id", "" + gridItems.get(position).getTrip().getId());
                                context.startActivity(intent);
                            }
                        });
                    } else {
                        trip_name.setVisibility(View.GONE);
                    }

                } else {
                    trip_name.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
                trip_name.setVisibility(View.GONE);
            }

            // Both the header avatar and the comment-row avatar load the post author's picture
            // here, unlike the message card, which uses the signed-in user's picture for the
            // comment row.
            if (gridItems.get(position).getUserBean() != null) {
                Glide.with(context).load("https://www.social-travel.example/" + gridItems.get(position).getUserBean().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(profileIv);
                Glide.with(context).load("https://www.social-travel.example/" + gridItems.get(position).getUserBean().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(commentProfileIv);
            }


            // The location text and its pin icon are shown or hidden together, using the same
            // null-or-"null" test that the post text uses below.
            if (gridItems.get(position).getLocation() != null && !gridItems.get(position).getLocation().equals("null")) {
                locationTv.setVisibility(View.VISIBLE);
                location_iv.setVisibility(View.VISIBLE);
                locationTv.setText(gridItems.get(position).getLocation());
            } else {
                locationTv.setVisibility(View.GONE);
                location_iv.setVisibility(View.GONE);
            }

            if (gridItems.get(position).getPost_text() != null && !gridItems.get(position).getPost_text().equals("null")) {
                postTv.setVisibility(View.VISIBLE);
                postTv.setText(gridItems.get(position).getPost_text());
            } else {
                postTv.setVisibility(View.GONE);
            }

            if (gridItems.get(position).getUserBean() != null && gridItems.get(position).getUserBean().getName() != null)
                nameTv.setText(gridItems.get(position).getUserBean().getName());
            // The time is formatted by MyUtils.convertTripDateTime only when present. Otherwise
            // timeTv keeps whatever the layout defines.
            if (gridItems.get(position).getTime() != null)
                timeTv.setText(MyUtils.convertTripDateTime(gridItems.get(position).getTime()));

            viewAllCommentButton.setText("View All " + gridItems.get(position).getComment_count() + "");
            likesTv.setText("Fly High " + gridItems.get(position).getFligh_high_count());

            // getFligh_high_count must parse as an integer. 1 shows the filled icon and any other
            // value the outline icon, the same rule the message card applies.
            if (Integer.parseInt(gridItems.get(position).getFligh_high_count()) == 1) {
                likeIv.setImageDrawable(context.getDrawable(R.drawable.flyhen));
            } else {
                likeIv.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
            }

            ImageView finalLikeIv1 = likeIv;
            // Memory like toggle. Analytics logs like_Memory or unlike_Memory, and likeMemory
            // receives the action string like_trip or unlike_trip along with the parsed memory id.
            // The icon flips at once, and the model count is left to the response listener.
            likeIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String user_name = "";
                    String user_id = "";


                    try {
                        if (gridItems.get(position).getUserBean() != null) {
                            user_name = "" + gridItems.get(position).getUserBean().getName();
                            user_id= "" + gridItems.get(position).getUserBean().getId();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (Integer.parseInt(gridItems.get(position).getFligh_high_count()) == 1) {
                        MyUtils.FirebaseAnalyticsActionventLikeUnlike(analytics, "unlike_Memory", "Memory_Images_Post", "" + gridItems.get(position).getId(), user_name, user_id);
                        likeMemory(HomeExpandAdapter.this, position, Integer.parseInt(gridItems.get(position).getId()), "unlike_trip");
                        finalLikeIv1.setImageDrawable(context.getDrawable(R.drawable.flyhblc));

                    } else {

                        MyUtils.FirebaseAnalyticsActionventLikeUnlike(analytics, "like_Memory", "Memory_Images_Post", "" + gridItems.get(position).getId(), user_name, user_id);
                        likeMemory(HomeExpandAdapter.this, position, Integer.parseInt(gridItems.get(position).getId()), "like_trip");
                        finalLikeIv1.setImageDrawable(context.getDrawable(R.drawable.flyhen));

                    }

                }
            });


            // Tapping the count opens the likers sheet for this memory id. That sheet always loads
            // from the memory-likes endpoint.
            likesTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    showBottonSheet(context, "" + gridItems.get(position).getId());

                }
            });

            // The comment row and the View All button both open CommentsActivityMemory with the
            // memory id as comment_id, so the two entry points behave the same.
            commentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent i = new Intent(context, CommentsActivityMemory.class);
                    i.putExtra("comment_id", "" + gridItems.get(position).getId());
                    context.startActivity(i);

                }
            });

            viewAllCommentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, CommentsActivityMemory.class);
                    i.putExtra("comment_id", "" + gridItems.get(position).getId());
                    context.startActivity(i);                }
            });


            // Shares only the first document's file with the post text. The memory must have at
            // least one document, or get(0) throws when the share area is tapped.
            shareLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyUtils.sharePostImageItem(context, gridItems.get(position).getMemoryDocBeanList().get(0).getFile(), gridItems.get(position).getPost_text());
                }
            });
        } else if (gridItems.get(position).getObject_type().equalsIgnoreCase("trips")) {

            // Trips with type "unspecified" (any case) use the undated layout, and every other
            // type uses the dated card below. getGridTrip and its type must be non-null, since
            // neither check is guarded.
            if (gridItems.get(position).getGridTrip().getType().equalsIgnoreCase("unspecified")) {
                itemView = inflater.inflate(R.layout.unspecified_trip, container, false);

                RecyclerView LatestCommentedRecyclerView = itemView.findViewById(R.id.LatestCommentedRecyclerView);
                TextView been_thereTv = itemView.findViewById(R.id.been_thereTv);
                ImageView been_thereIv = itemView.findViewById(R.id.been_thereIv);
                ImageView imageView1 = itemView.findViewById(R.id.imageView1);
                CircularImageView profileIv = itemView.findViewById(R.id.user_profile_pic);
                TextView nameTv1 = itemView.findViewById(R.id.nameTv1);
                TextView titletv = itemView.findViewById(R.id.titletv);
                TextView date_time = itemView.findViewById(R.id.date_time);
                TextView locationtv1 = itemView.findViewById(R.id.locationtv1);
                TextView timeTv = itemView.findViewById(R.id.timeTv);
                TextView likesTv = itemView.findViewById(R.id.likesTv);
                MaterialButton viewAllCommentButton = itemView.findViewById(R.id.viewAllCommentButton);
                CircularImageView commentProfileIv = itemView.findViewById(R.id.commentProfileIv);
                RelativeLayout commentLayout = (RelativeLayout) itemView.findViewById(R.id.commentLayout);
                ImageView likeIv = itemView.findViewById(R.id.likeIv);
                LinearLayout shareLayout = (LinearLayout) itemView.findViewById(R.id.shareLayout);
                ImageView memories = itemView.findViewById(R.id.memories);
                FloatingActionButton optionsButton = itemView.findViewById(R.id.optionsButton);
                final RelativeLayout mainContentContainer = itemView.findViewById(R.id.main_content_container);
                RecyclerView fligh_highRecyclerView = itemView.findViewById(R.id.fligh_highRecyclerView);

                // The memories icon opens the trip timeline for this trip id.
                memories.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, TripTimeLineActivity.class);
                        intent.putExtra("trip_id", "" + gridItems.get(position).getGridTrip().getId());
                        context.startActivity(intent);

                    }
                });

                // These three loads have no placeholder, so a missing image leaves the view as the
                // layout defines it. The comment avatar is the signed-in user's, from preferences.
                Glide.with(context).load("https://www.social-travel.example/" + gridItems.get(position).getGridTrip().getCover_img()).into(imageView1);
                Glide.with(context).load("https://www.social-travel.example/" + MyApplication.sharedPreferences.getKey("profile_img")).into(commentProfileIv);
                Glide.with(context).load("https://www.social-travel.example/" + gridItems.get(position).getGridTrip().getUserBean().getProfile_pic()).into(profileIv);


                // The main container is made non-clickable when the trip owner's id matches the
                // stored "id" preference, ignoring case, and clickable for everyone else. A
                // missing owner bean throws and is logged, leaving the layout's default.
                try {
                    if (gridItems.get(position).getGridTrip().getUserBean().getId().equalsIgnoreCase(MyApplication.sharedPreferences.getKey("id"))) {
                        mainContentContainer.setClickable(false);

                    } else {
                        mainContentContainer.setClickable(true);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (gridItems.get(position).getGridTrip().getUserBeanNewUserList() != null && gridItems.get(position).getGridTrip().getUserBeanNewUserList().size() > 0) {

                        fligh_highRecyclerView.setVisibility(View.VISIBLE);
                        RecyclerView.Adapter FlighHighAdapter = new FlighHighUserListAdapter(context, gridItems.get(position).getGridTrip().getUserBeanNewUserList());
                        fligh_highRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                        fligh_highRecyclerView.setAdapter(FlighHighAdapter);
                        FlighHighAdapter.notifyDataSetChanged();

                    } else {
                        fligh_highRecyclerView.setVisibility(View.GONE);


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                try {
                    if (gridItems.get(position).getGridTrip().getLatestCommentedUserList() != null && gridItems.get(position).getGridTrip().getLatestCommentedUserList().size() > 0) {

                        LatestCommentedRecyclerView.setVisibility(View.VISIBLE);
                        LatestCommentUserAdapter latestCommentUserAdapter = new LatestCommentUserAdapter(context, gridItems.get(position).getGridTrip().getLatestCommentedUserList());
                        LatestCommentedRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                        LatestCommentedRecyclerView.setAdapter(latestCommentUserAdapter);
                        latestCommentUserAdapter.notifyDataSetChanged();

                    } else {
                        LatestCommentedRecyclerView.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


                // The title and holiday location are set only when non-null. The owner name is set
                // without a check, so a missing owner bean throws here, outside any try.
                if (gridItems.get(position).getGridTrip().getTitle() != null) {
                    titletv.setText(gridItems.get(position).getGridTrip().getTitle());
                }
                nameTv1.setText(gridItems.get(position).getGridTrip().getUserBean().getName());
                if (gridItems.get(position).getGridTrip().getHoliday_location() != null) {
                    locationtv1.setText(gridItems.get(position).getGridTrip().getHoliday_location());

                }
                if (gridItems.get(position).getGridTrip().getTime() != null) {
                    // The creation time is prefixed with "" before formatting, so a non-string
                    // time value still reaches convertChatDateTime as text.
                    date_time.setText(MyUtils.convertChatDateTime("" + gridItems.get(position).getGridTrip().getTime()));
                }
                viewAllCommentButton.setText("View All " + gridItems.get(position).getGridTrip().getComment_count() + "");
                likesTv.setText("Fly High " + gridItems.get(position).getGridTrip().getFligh_high_count());
                // Shows the number of users who marked the trip, while the icon below reflects
                // only the signed-in user's mark: been_there_count "1" gives the filled icon and
                // anything else the outline icon.
                been_thereTv.setText("Been there " + gridItems.get(position).getGridTrip().getBeen_there_user_count());


                if (gridItems.get(position).getGridTrip().getBeen_there_count().equals("1")) {
                    been_thereIv.setImageDrawable(context.getDrawable(R.drawable.been_there_fill));
                } else {
                    been_thereIv.setImageDrawable(context.getDrawable(R.drawable.been_there_unfill));
                }


                // Tapping the like count opens the likers sheet with the trip id. Tapping the
                // been-there text opens the paged list of users who marked it.
                likesTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showBottonSheet(context, "" + gridItems.get(position).getGridTrip().getId());
                    }
                });


                been_thereTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        gridItems.get(position).getGridTrip().getId();
                        showBottonSheetBeenThere(context, "" + gridItems.get(position).getGridTrip().getId());
                    }
                });


                // getIs_liked_count must parse as an integer. 1 means liked, and drives both this
                // icon and the toggle below.
                if (Integer.parseInt(gridItems.get(position).getGridTrip().getIs_liked_count()) == 1) {
                    likeIv.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                } else {
                    likeIv.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                }


                // Comment row and View All both open the trip comments screen with the trip title
                // and id as string extras.
                commentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, TripFeedCommentActivity.class);
                        intent.putExtra("title", "" + gridItems.get(position).getGridTrip().getTitle());
                        intent.putExtra("trip_id", "" + gridItems.get(position).getGridTrip().getId());
                        context.startActivity(intent);
                    }
                });

                viewAllCommentButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent = new Intent(context, TripFeedCommentActivity.class);
                        intent.putExtra("title", "" + gridItems.get(position).getGridTrip().getTitle());
                        intent.putExtra("trip_id", "" + gridItems.get(position).getGridTrip().getId());
                        context.startActivity(intent);
                    }
                });


                ImageView finalLikeIv2 = likeIv;
                // Trip like toggle. Analytics labels this post kind Trip_Less_Post, and the dated
                // card uses Trip_More_Post. likeTrip gets the position and the parsed trip id. The
                // icon flips before the reply arrives.
                likeIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String user_name = "";
                        String user_id = "";

                        try {
                            if (gridItems.get(position).getGridTrip().getUserBean() != null) {
                                user_name = "" + gridItems.get(position).getGridTrip().getUserBean().getName();
                                user_id = "" + gridItems.get(position).getGridTrip().getUserBean().getId();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        if (Integer.parseInt(gridItems.get(position).getGridTrip().getIs_liked_count()) == 1) {
                            MyUtils.FirebaseAnalyticsActionventLikeUnlike(analytics, "unlike_trip", "Trip_Less_Post", "" + gridItems.get(position).getGridTrip().getId(), user_name, user_id);
                            likeTrip(HomeExpandAdapter.this, position, Integer.parseInt(gridItems.get(position).getGridTrip().getId()), "unlike_trip");
                            finalLikeIv2.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                        } else {
                            MyUtils.FirebaseAnalyticsActionventLikeUnlike(analytics, "like_trip", "Trip_Less_Post", "" + gridItems.get(position).getGridTrip().getId(), user_name, user_id);
                            likeTrip(HomeExpandAdapter.this, position, Integer.parseInt(gridItems.get(position).getGridTrip().getId()), "like_trip");
                            finalLikeIv2.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                        }


                    }
                });


                ImageView finalBeen_thereIv = been_thereIv;
                // Been-there toggle for undated trips. getBeen_there_count must parse as an
                // integer. A value of 1 is sent as not_been_there, and any other value as
                // been_there.
                been_thereIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String like = "";
                        String user_name = "";
                        String user_id = "";

                        if (Integer.parseInt(gridItems.get(position).getGridTrip().getBeen_there_count()) == 1) {
                            like = "not_been_there";
                            // The model flag is flipped immediately, so a second tap before the
                            // reply sends the opposite action. This branch leaves
                            // been_there_user_count unchanged, so the text set below still shows
                            // the old total until BeenThereCountResponse, which gets the TextView,
                            // updates it.
                            gridItems.get(position).getGridTrip().setBeen_there_count("0");
                            finalBeen_thereIv.setImageDrawable(context.getDrawable(R.drawable.been_there_unfill));

                        } else {
                            like = "been_there";
                            gridItems.get(position).getGridTrip().setBeen_there_count("1");
                            finalBeen_thereIv.setImageDrawable(context.getDrawable(R.drawable.been_there_fill));

                        }

                        try {
                            if (gridItems.get(position).getGridTrip().getUserBean() != null) {
                                user_name = "" + gridItems.get(position).getGridTrip().getUserBean().getName();
                                user_id= "" + gridItems.get(position).getGridTrip().getUserBean().getId();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }



                        // Analytics is logged after the local flip, so the event name matches the
                        // action being sent.
                        MyUtils.FirebaseAnalyticsActionventBeenThere(analytics, like, "Trip_BeenThere_Post", "" + gridItems.get(position).getGridTrip().getId(), user_name, user_id);
                        been_thereTv.setText("Been there " + gridItems.get(position).getGridTrip().getBeen_there_user_count());
                        sendBeenThere(HomeExpandAdapter.this, position, Integer.parseInt(gridItems.get(position).getGridTrip().getId()), like, been_thereTv);

                    }
                });

                // Options for an undated trip. It geocodes the holiday location first, then builds
                // the sheet from the trip's current fields.
                optionsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String text = "";


                        if (gridItems.get(position).getGridTrip().getHoliday_location() != null) {
                            // getLocationFromAddress runs synchronously and, on a match,
                            // overwrites the trip's start_lat and start_lng. Because this happens
                            // before the fragment arguments below are read, the sheet receives the
                            // geocoded coordinates as its start point whenever a lookup succeeds.
                            getLocationFromAddress(context, gridItems.get(position).getGridTrip().getHoliday_location(), position);
                        }

                        Gridmemory gridTrip =null;
                        try {
                            if (gridItems.get(position).getGridTrip().getHoliday_location() != null) {
                                gridTrip = gridItems.get(position);
                            } else {
                                gridTrip = gridItems.get(position);
                            }
                            // The holiday location becomes text for UrlBuilder.build. If it
                            // throws, text falls back to "". A null holiday location stays null
                            // here.
                            text = gridTrip.getGridTrip().getHoliday_location();
                        } catch (Exception e) {
                            text = "";
                            e.printStackTrace();
                        }

                        // The bottom sheet gets the trip's ids, titles, locations, times and
                        // coordinates, the owner's id, name and picture, the source label
                        // "Explore_Trending", the like icon and a click callback that does
                        // nothing.
                        TripunspecifiedBottomSheetFragment bottomSheetDialogFragment = new TripunspecifiedBottomSheetFragment(
                                "" + gridItems.get(position).getGridTrip().getId(),
                                position,
                                "" + gridItems.get(position).getGridTrip().getTitle(),
                                "" + gridItems.get(position).getGridTrip().getTrip_category(),
                                "" + gridItems.get(position).getGridTrip().getTrip_category(),

                                UrlBuilder.build(text, ""),
                                gridItems.get(position).getGridTrip().getEnd_location(),
                                gridItems.get(position).getGridTrip().getUserBean().getProfile_pic(),
                                gridItems.get(position).getGridTrip().getCover_img(),
                                "Explore_Trending",
                                "" + gridItems.get(position).getGridTrip().getStart_time(),
                                "" + gridItems.get(position).getGridTrip().getEnd_time(),
                                gridItems.get(position).getGridTrip().getStart_lat(), gridItems.get(position).getGridTrip().getStart_lng(),
                                gridItems.get(position).getGridTrip().getEnd_lat(), gridItems.get(position).getGridTrip().getEnd_lng(),
                                "" + gridItems.get(position).getGridTrip().getUserBean().getId(),

                                gridItems.get(position).getGridTrip().getUserBean().getName(), gridItems.get(position).getGridTrip().getUserBean().getProfile_pic(),
                                gridItems.get(position).getGridTrip().getHoliday_location(),
                                gridItems.get(position).getGridTrip().getHoliday_lat(), gridItems.get(position).getGridTrip().getHoliday_long(),

                                likeIv, new OnItemClick() {
                            @Override
                            public void onClick(String position) {

                            }
                        });
                        // Shown on HomeExpandActivity's fragment manager, so the adapter's context
                        // must be that activity for this tap.
                        bottomSheetDialogFragment.show(((HomeExpandActivity) context).getSupportFragmentManager(), bottomSheetDialogFragment.getTag());

                    }
                });


            } else {

                // Dated trip card. Everything that follows is inside one try. The first exception
                // stops binding of all later views and listeners for this card, though views bound
                // before it keep their values.
                itemView = inflater.inflate(R.layout.tripcart_threenew, container, false);

                RecyclerView LatestCommentedRecyclerView = itemView.findViewById(R.id.LatestCommentedRecyclerView);
                TextView been_thereTv = itemView.findViewById(R.id.been_thereTv);
                ImageView been_thereIv = itemView.findViewById(R.id.been_thereIv);
                ImageView likeIv = itemView.findViewById(R.id.likeIv);
                CircularImageView commentProfileIv = itemView.findViewById(R.id.commentProfileIv);
                TextView likesTv = itemView.findViewById(R.id.likesTv);
                MaterialButton viewAllCommentButton = itemView.findViewById(R.id.viewAllCommentButton);
                RelativeLayout commentLayout = (RelativeLayout) itemView.findViewById(R.id.commentLayout);

                ImageView imageView1 = itemView.findViewById(R.id.imageView1);
                CircularImageView profileIv = itemView.findViewById(R.id.user_profile_pic);
                TextView nameTv = itemView.findViewById(R.id.nameTv);
                TextView titletv = itemView.findViewById(R.id.titletv);
                TextView date_time = itemView.findViewById(R.id.date_time);
                TextView locationtv = itemView.findViewById(R.id.locationtv);
                ImageView location_iv = itemView.findViewById(R.id.location_icon);
                TextView locationtv_End = itemView.findViewById(R.id.locationtv_End);
                ImageView location_iv_End = itemView.findViewById(R.id.location_icon_end);
                TextView date_timetrip = itemView.findViewById(R.id.date_timetrip);
                TextView dateEnd_timetrip = itemView.findViewById(R.id.dateEnd_timetrip);
                RecyclerView tagged_people_recycler_view = itemView.findViewById(R.id.tagged_people_recycler_view);
                ImageView more_users_news_feed_button = itemView.findViewById(R.id.more_users_news_feed_button);
                TextView more_tagged_feed_text_view = itemView.findViewById(R.id.more_tagged_feed_text_view);
                FloatingActionButton optionsButton = itemView.findViewById(R.id.optionsButton);
                AppCompatSeekBar trip_progress_seek_bar = itemView.findViewById(R.id.trip_progress_seek_bar);
                TextView memories = itemView.findViewById(R.id.memories);
                RelativeLayout more_five_option_button = itemView.findViewById(R.id.more_five_option_button);
                TextView category = itemView.findViewById(R.id.category);
                final RelativeLayout mainContentContainer = itemView.findViewById(R.id.main_content_container);
                RecyclerView fligh_highRecyclerView = itemView.findViewById(R.id.fligh_highRecyclerView);

                try {
                    // Comment, like and been-there counts are shown as their raw values. For
                    // example, a been-there user count of "3" reads "Been there 3".
                    viewAllCommentButton.setText("View All " + gridItems.get(position).getGridTrip().getComment_count());
                    likesTv.setText("Fly High " + gridItems.get(position).getGridTrip().getFligh_high_count());
                    been_thereTv.setText("Been there " + gridItems.get(position).getGridTrip().getBeen_there_user_count());

                    // been_there_count "1" gives the filled icon. Any other value, including "0"
                    // or "null", gives the outline icon.
                    if (gridItems.get(position).getGridTrip().getBeen_there_count().equals("1")) {
                        been_thereIv.setImageDrawable(context.getDrawable(R.drawable.been_there_fill));
                    } else {
                        been_thereIv.setImageDrawable(context.getDrawable(R.drawable.been_there_unfill));
                    }


                    // Tapping the been-there text opens the paged list of users who marked this
                    // trip.
                    been_thereTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            gridItems.get(position).getGridTrip().getId();
                            showBottonSheetBeenThere(context, "" + gridItems.get(position).getGridTrip().getId());

                        }
                    });


                    // getIs_liked_count must parse as an integer. An exception here ends the
                    // card's binding through the enclosing try.
                    if (Integer.parseInt(gridItems.get(position).getGridTrip().getIs_liked_count()) == 1) {
                        likeIv.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                    } else {
                        likeIv.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                    }

                    try {
                        if (gridItems.get(position).getGridTrip().getUserBeanNewUserList() != null && gridItems.get(position).getGridTrip().getUserBeanNewUserList().size() > 0) {

                            fligh_highRecyclerView.setVisibility(View.VISIBLE);
                            RecyclerView.Adapter FlighHighAdapter = new FlighHighUserListAdapter(context, gridItems.get(position).getGridTrip().getUserBeanNewUserList());
                            fligh_highRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                            fligh_highRecyclerView.setAdapter(FlighHighAdapter);
                            FlighHighAdapter.notifyDataSetChanged();

                        } else {
                            fligh_highRecyclerView.setVisibility(View.GONE);


                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    try {
                        if (gridItems.get(position).getGridTrip().getLatestCommentedUserList() != null && gridItems.get(position).getGridTrip().getLatestCommentedUserList().size() > 0) {

                            LatestCommentedRecyclerView.setVisibility(View.VISIBLE);
                            LatestCommentUserAdapter latestCommentUserAdapter = new LatestCommentUserAdapter(context, gridItems.get(position).getGridTrip().getLatestCommentedUserList());
                            LatestCommentedRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                            LatestCommentedRecyclerView.setAdapter(latestCommentUserAdapter);
                            latestCommentUserAdapter.notifyDataSetChanged();

                        } else {
                            LatestCommentedRecyclerView.setVisibility(View.GONE);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                    // Shows the category name when a category bean is present and hides the label
                    // otherwise.
                    if (gridItems.get(position).getGridTrip().getCategoryBean() != null && !gridItems.get(position).getGridTrip().getCategoryBean().equals("null")) {
                        category.setVisibility(View.VISIBLE);
                        category.setText(gridItems.get(position).getGridTrip().getCategoryBean().getName());
                    } else {
                        category.setVisibility(View.GONE);
                    }


                    // The comment avatar is the signed-in user's stored picture. The cover image
                    // uses the fixed server prefix with no placeholder.
                    Glide.with(context).load("https://www.social-travel.example/" + MyApplication.sharedPreferences.getKey("profile_img")).placeholder(R.drawable.ic_no_profile).into(commentProfileIv);
                    Glide.with(context).load("https://www.social-travel.example/" + gridItems.get(position).getGridTrip().getCover_img()).into(imageView1);


                    // Tapping the cover opens the zoom screen with a one-item image list starting
                    // at index 0, but only when the trip has a cover path.
                    imageView1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (gridItems.get(position).getGridTrip().getCover_img() != null) {
                                ArrayList<String> images = new ArrayList<>();
                                images.add("https://www.social-travel.example/" + gridItems.get(position).getGridTrip().getCover_img());

                                Intent intent = new Intent(context, ZoomMemoryPostImageActivity.class);
                                intent.putStringArrayListExtra("images", images);
                                intent.putExtra("pos", 0);
                                context.startActivity(intent);
                            }
                        }
                    });


                    // Comment row and View All both open TripFeedCommentActivity with the title
                    // and trip id, just like the undated card.
                    commentLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, TripFeedCommentActivity.class);
                            intent.putExtra("title", "" + gridItems.get(position).getGridTrip().getTitle());
                            intent.putExtra("trip_id", "" + gridItems.get(position).getGridTrip().getId());
                            context.startActivity(intent);
                        }
                    });

                    viewAllCommentButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            Intent intent = new Intent(context, TripFeedCommentActivity.class);
                            intent.putExtra("title", "" + gridItems.get(position).getGridTrip().getTitle());
                            intent.putExtra("trip_id", "" + gridItems.get(position).getGridTrip().getId());
                            context.startActivity(intent);

                        }
                    });


                    ImageView finalLikeIv2 = likeIv;
                    // Same toggle as the undated card, logged as Trip_More_Post. The icon flips at
                    // once, and the response listener gets this adapter and the position.
                    likeIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            String user_name = "";
                            String user_id = "";

                            try {
                                if (gridItems.get(position).getGridTrip().getUserBean() != null) {
                                    user_name = "" + gridItems.get(position).getGridTrip().getUserBean().getName();
                                    user_id = "" + gridItems.get(position).getGridTrip().getUserBean().getId();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (Integer.parseInt(gridItems.get(position).getGridTrip().getIs_liked_count()) == 1) {
                                MyUtils.FirebaseAnalyticsActionventLikeUnlike(analytics, "unlike_trip", "Trip_More_Post", "" + gridItems.get(position).getGridTrip().getId(), user_name, user_id);
                                likeTrip(HomeExpandAdapter.this, position, Integer.parseInt(gridItems.get(position).getGridTrip().getId()), "unlike_trip");
                                finalLikeIv2.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                            } else {
                                MyUtils.FirebaseAnalyticsActionventLikeUnlike(analytics, "like_trip", "Trip_More_Post", "" + gridItems.get(position).getGridTrip().getId(), user_name, user_id);
                                likeTrip(HomeExpandAdapter.this, position, Integer.parseInt(gridItems.get(position).getGridTrip().getId()), "like_trip");
                                finalLikeIv2.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                            }

                        }
                    });


                    ImageView finalBeen_thereIv = been_thereIv;
                    // Been-there toggle that also keeps the displayed total in step before the
                    // reply. Both counts must parse as integers. A user count of "0" stays "0"
                    // when unmarking instead of going negative.
                    been_thereIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            String like = "";

                            String user_name = "";
                            String user_id = "";

                            if (Integer.parseInt(gridItems.get(position).getGridTrip().getBeen_there_count()) == 1) {
                                like = "not_been_there";

                                gridItems.get(position).getGridTrip().setBeen_there_count("0");
                                finalBeen_thereIv.setImageDrawable(context.getDrawable(R.drawable.been_there_unfill));
                                // Worked numbers: unmarking with a count of "3" stores "2"; with
                                // "0" it stores "0" again.
                                if (Integer.parseInt(gridItems.get(position).getGridTrip().getBeen_there_user_count()) > 0) {
                                    int val = Integer.parseInt(gridItems.get(position).getGridTrip().getBeen_there_user_count()) - 1;
                                    gridItems.get(position).getGridTrip().setBeen_there_user_count("" + val);
                                } else {
                                    int val = Integer.parseInt(gridItems.get(position).getGridTrip().getBeen_there_user_count());
                                    gridItems.get(position).getGridTrip().setBeen_there_user_count("" + val);
                                }
                            } else {
                                like = "been_there";

                                finalBeen_thereIv.setImageDrawable(context.getDrawable(R.drawable.been_there_fill));
                                gridItems.get(position).getGridTrip().setBeen_there_count("1");

                                // Marking adds one: "4" becomes "5". The flag is set to "1" first,
                                // so a quick second tap takes the unmark path.
                                int val = Integer.parseInt(gridItems.get(position).getGridTrip().getBeen_there_user_count()) + 1;
                                gridItems.get(position).getGridTrip().setBeen_there_user_count("" + val);
                            }

                            try {
                                if (gridItems.get(position).getGridTrip().getUserBean() != null) {
                                    user_name = "" + gridItems.get(position).getGridTrip().getUserBean().getName();
                                    user_id = "" + gridItems.get(position).getGridTrip().getUserBean().getId();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            MyUtils.FirebaseAnalyticsActionventBeenThere(analytics, like, "Trip_BeenThere_Post", "" + gridItems.get(position).getGridTrip().getId(), user_name, user_id);

                            // The text shows the locally adjusted total straight away.
                            // sendBeenThere also gets the TextView, so the server response can
                            // overwrite it with its own count.
                            been_thereTv.setText("Been there " + gridItems.get(position).getGridTrip().getBeen_there_user_count());
                            sendBeenThere(HomeExpandAdapter.this, position, Integer.parseInt(gridItems.get(position).getGridTrip().getId()), like, been_thereTv);


                        }
                    });


                    // This memories view opens the trip timeline for the trip id.
                    memories.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, TripTimeLineActivity.class);
                            intent.putExtra("trip_id", "" + gridItems.get(position).getGridTrip().getId());
                            context.startActivity(intent);
                        }
                    });

                    // The creation time is shown only when present. The title is set without a
                    // null check, so a null title reaches setText as null.
                    if (gridItems.get(position).getGridTrip().getTime() != null)
                        date_time.setText(MyUtils.convertChatDateTime("" + gridItems.get(position).getGridTrip().getTime()));
                    titletv.setText(gridItems.get(position).getGridTrip().getTitle());

                    try {
                        // Same owner rule as the undated card: a case-insensitive id match with
                        // the stored "id" preference makes the container non-clickable. A failure
                        // is logged and the default is kept.
                        if (gridItems.get(position).getGridTrip().getUserBean().getId().equalsIgnoreCase(MyApplication.sharedPreferences.getKey("id"))) {
                            mainContentContainer.setClickable(false);

                        } else {
                            mainContentContainer.setClickable(true);

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // Owner avatar and name are read without null checks. A missing owner bean
                    // throws and ends binding through the outer try.
                    Glide.with(context).load("https://www.social-travel.example/" + gridItems.get(position).getGridTrip().getUserBean().getProfile_pic()).into(profileIv);
                    nameTv.setText(gridItems.get(position).getGridTrip().getUserBean().getName());

                    String startTime = "";
                    String endTime = "";
                    try {
                        // Both times present: each goes through MyUtils.getDate. Only a start
                        // time, with end null or "null": the end shows "-". Only an end time: the
                        // start shows "-". Neither: both stay "". The check for a start time that
                        // is not "null" can only be reached once the first two tests have failed.
                        if (gridItems.get(position).getGridTrip().getStart_time() != null && gridItems.get(position).getGridTrip().getEnd_time() != null) {
                            startTime = MyUtils.getDate(gridItems.get(position).getGridTrip().getStart_time());
                            endTime = MyUtils.getDate(gridItems.get(position).getGridTrip().getEnd_time());
                        } else if (gridItems.get(position).getGridTrip().getStart_time() != null && (gridItems.get(position).getGridTrip().getEnd_time() == null || gridItems.get(position).getGridTrip().getEnd_time().equals("null"))) {
                            startTime = MyUtils.getDate(gridItems.get(position).getGridTrip().getStart_time());
                            endTime = "-";
                        } else if (gridItems.get(position).getGridTrip().getStart_time() != null && !gridItems.get(position).getGridTrip().getStart_time().equals("null")) {
                        } else if ((gridItems.get(position).getGridTrip().getEnd_time() != null)) {
                            startTime = "-";
                            endTime = MyUtils.getDate(gridItems.get(position).getGridTrip().getEnd_time());
                        }


                        // The texts are set inside the try, so an exception from getDate leaves
                        // both text views unchanged.
                        date_timetrip.setText(startTime);
                        dateEnd_timetrip.setText(endTime);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    SpannableStringBuilder timeSpanString = new SpannableStringBuilder();
                    timeSpanString.append(startTime);
                    timeSpanString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.white)), 0, timeSpanString.length(), 0);
                    timeSpanString.append(" To ");
                    timeSpanString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.white)), timeSpanString.length() - " To".length(), timeSpanString.length(), 0);
                    timeSpanString.append(endTime);
                    timeSpanString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.white)), timeSpanString.length() - endTime.length(), timeSpanString.length(), 0);


                    // Options for a dated trip. The sheet gets the trip fields directly, with no
                    // geocoding step, plus mainContentContainer.
                    optionsButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            TripBottomSheetFragment bottomSheetDialogFragment = new TripBottomSheetFragment(
                                    "" + gridItems.get(position).getGridTrip().getId(),
                                    position,
                                    "" + gridItems.get(position).getGridTrip().getTitle(),
                                    "" + gridItems.get(position).getGridTrip().getTrip_category(),
                                    "" + gridItems.get(position).getGridTrip().getTrip_category(),
                                    "" + gridItems.get(position).getGridTrip().getStart_location(),
                                    gridItems.get(position).getGridTrip().getEnd_location(),
                                    gridItems.get(position).getGridTrip().getUserBean().getProfile_pic(),
                                    gridItems.get(position).getGridTrip().getCover_img(),
                                    "Explore_Trending",
                                    "" + gridItems.get(position).getGridTrip().getStart_time(),
                                    "" + gridItems.get(position).getGridTrip().getEnd_time(),
                                    gridItems.get(position).getGridTrip().getStart_lat(), gridItems.get(position).getGridTrip().getStart_lng(),
                                    gridItems.get(position).getGridTrip().getEnd_lat(), gridItems.get(position).getGridTrip().getEnd_lng(),
                                    "" + gridItems.get(position).getGridTrip().getUserBean().getId(),

                                    gridItems.get(position).getGridTrip().getUserBean().getName(), gridItems.get(position).getGridTrip().getUserBean().getProfile_pic(),
                                    gridItems.get(position).getGridTrip().getHoliday_location(),
                                    gridItems.get(position).getGridTrip().getHoliday_lat(), gridItems.get(position).getGridTrip().getHoliday_long(),
                                    mainContentContainer);
                            // Shown on HomeExpandActivity's fragment manager, so the context must
                            // be that activity.
                            bottomSheetDialogFragment.show(((HomeExpandActivity) context).getSupportFragmentManager(), bottomSheetDialogFragment.getTag());

                        }
                    });


                    // The progress bar is filled only when both times are non-null. Its value
                    // comes from MyUtils.getAppCompatSeekBarProgress applied to the two times as
                    // strings.
                    if (gridItems.get(position).getGridTrip().getStart_time() != null && gridItems.get(position).getGridTrip().getEnd_time() != null) {
                        trip_progress_seek_bar.setEnabled(true);
                        trip_progress_seek_bar.setProgress(MyUtils.getAppCompatSeekBarProgress("" + gridItems.get(position).getGridTrip().getStart_time(), "" + gridItems.get(position).getGridTrip().getEnd_time()));
                        // ConsumeTouchListener returns true for every touch, so the user cannot
                        // drag the bar, and it works as a read-only progress display.
                        trip_progress_seek_bar.setOnTouchListener(new ConsumeTouchListener());
                    }


                    try {
                        // The start location is shown with " To " appended, so "Paris" reads
                        // "Paris To " before the separate end location view. It is hidden with its
                        // icon when null or "null".
                        if (gridItems.get(position).getGridTrip().getStart_location() != null && !gridItems.get(position).getGridTrip().getStart_location().equals("null")) {
                            locationtv.setText(gridItems.get(position).getGridTrip().getStart_location() + " To ");
                            location_iv.setVisibility(View.VISIBLE);
                            locationtv.setVisibility(View.VISIBLE);
                        } else {
                            location_iv.setVisibility(View.GONE);
                            locationtv.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {

                        e.printStackTrace();
                    }

                    // Tapping the start location opens the map at the trip's start coordinates,
                    // only when the start location is real. Coordinates are passed as strings and
                    // may read "null".
                    locationtv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (gridItems.get(position).getGridTrip().getStart_location() != null && !gridItems.get(position).getGridTrip().getStart_location().equals("null")) {
                                Intent intent = new Intent(context, LocationMapActivity.class);
                                intent.putExtra("name", "" + gridItems.get(position).getGridTrip().getStart_location());
                                intent.putExtra("lat", "" + gridItems.get(position).getGridTrip().getStart_lat());
                                intent.putExtra("lng", "" + gridItems.get(position).getGridTrip().getStart_lng());
                                context.startActivity(intent);
                            }
                        }
                    });
                    gridItems.get(position).getGridTrip().getEnd_location();


                    try {
                        // The end location and its icon follow the same show-or-hide rule as the
                        // start, without the " To " suffix.
                        if (gridItems.get(position).getGridTrip().getEnd_location() != null && !gridItems.get(position).getGridTrip().getEnd_location().equals("null")) {
                            locationtv_End.setText(gridItems.get(position).getGridTrip().getEnd_location());
                            location_iv_End.setVisibility(View.VISIBLE);
                            locationtv_End.setVisibility(View.VISIBLE);
                        } else {
                            location_iv_End.setVisibility(View.GONE);
                            locationtv_End.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Opens the map at the end coordinates under the same null-or-"null" guard.
                    locationtv_End.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (gridItems.get(position).getGridTrip().getEnd_location() != null && !gridItems.get(position).getGridTrip().getEnd_location().equals("null")) {
                                Intent intent = new Intent(context, LocationMapActivity.class);
                                intent.putExtra("name", "" + gridItems.get(position).getGridTrip().getEnd_location());
                                intent.putExtra("lat", "" + gridItems.get(position).getGridTrip().getEnd_lat());
                                intent.putExtra("lng", "" + gridItems.get(position).getGridTrip().getEnd_lng());
                                context.startActivity(intent);
                            }
                        }
                    });


                    // A trip with no tagged people may have no list; the button is hidden then.
                    if (gridItems.get(position).getGridTrip().getTaggedPeoplesModels() != null && gridItems.get(position).getGridTrip().getTaggedPeoplesModels().size() > 0) {

                        more_users_news_feed_button.setVisibility(View.VISIBLE);

                        // Tagged people are listed horizontally. The overflow label and its button
                        // are updated below.
                        TaggedPeopleAdapter adapter = new TaggedPeopleAdapter(context, gridItems.get(position).getGridTrip().getTaggedPeoplesModels());
                        tagged_people_recycler_view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                        tagged_people_recycler_view.setAdapter(adapter);

                        // Five or more tags show the count beyond five with a plus sign: 7 gives
                        // "2+" and 5 gives "0+". Fewer than five show the plain count, so 3 gives
                        // "3".
                        if (gridItems.get(position).getGridTrip().getTaggedPeoplesModels().size() >= 5) {
                            more_tagged_feed_text_view.setText("" + (gridItems.get(position).getGridTrip().getTaggedPeoplesModels().size() - 5) + "" + "+");
                        } else {
                            more_tagged_feed_text_view.setText("" + gridItems.get(position).getGridTrip().getTaggedPeoplesModels().size());
                            more_users_news_feed_button.setVisibility(View.VISIBLE);
                        }

                    } else {
                        more_users_news_feed_button.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // malformed trip data leaves the rest of the card unbound
                    e.printStackTrace();
                }
            }

        } else if (gridItems.get(position).getObject_type().equalsIgnoreCase("hangout_memories")) {


            // Hangout memory card. All binding is inside one try, so the first failure stops
            // everything after it.
            itemView = inflater.inflate(R.layout.my_exp_image_layout2, container, false);


            CircularImageView profileIv = itemView.findViewById(R.id.profileIv);
            CircularImageView commentProfileIv = itemView.findViewById(R.id.commentProfileIv);

            TextView nameTv = itemView.findViewById(R.id.nameTv);
            TextView postTv = itemView.findViewById(R.id.postTv);
            TextView timeTv = itemView.findViewById(R.id.timeTv);
            TextView likesTv = itemView.findViewById(R.id.likesTv);
            MaterialButton viewAllCommentButton = itemView.findViewById(R.id.viewAllCommentButton);
            RelativeLayout commentLayout = itemView.findViewById(R.id.commentLayout);
            SliderView sliderView = itemView.findViewById(R.id.sliderView);
            ImageView likeIv = itemView.findViewById(R.id.likeIv);
            FloatingActionButton optionsFloatingActionButton = itemView.findViewById(R.id.optionsFloatingActionButton);
            LinearLayout shareLayout = itemView.findViewById(R.id.shareLayout);

            TextView locationTv = itemView.findViewById(R.id.locationTv);
            RecyclerView fligh_highRecyclerView1 = itemView.findViewById(R.id.fligh_highRecyclerView);
            RecyclerView LatestCommentedRecyclerView = itemView.findViewById(R.id.LatestCommentedRecyclerView);

            try {
                // This card always hides its location text.
                locationTv.setVisibility(View.GONE);


                // Opens HangoutOptionsFragment with the hangout memory id, the position and the
                // flag "a". The cast to FragmentActivity must hold for the tap.
                optionsFloatingActionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // This fragment is shown through the hosting activity's fragment manager.
                        HangoutOptionsFragment bottomSheetDialogFragment = new HangoutOptionsFragment("" + gridItems.get(position).getHangoutMemory().getId(), position, "a");
                        bottomSheetDialogFragment.show(((FragmentActivity) context).getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
                    }
                });


                shareLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shares the first document's file with the post text, so it needs at
                        // least one document when tapped.
                        MyUtils.sharePostImageItem(context, gridItems.get(position).getHangoutMemory().getHangoutMemoryDocsList().get(0).getFile(), gridItems.get(position).getHangoutMemory().getPost_text());
                    }
                });


                ArrayList<String> images = new ArrayList<>();

                // Builds one URL per hangout memory document. The slider is configured only when
                // at least one image exists, so an empty list leaves the slider unset.
                for (int i = 0; i < gridItems.get(position).getHangoutMemory().getHangoutMemoryDocsList().size(); i++) {

                    images.add("https://www.social-travel.example/" + gridItems.get(position).getHangoutMemory().getHangoutMemoryDocsList().get(i).getFile());

                }

                if (images.size() != 0) {

                    SliderAdapterExample adapter = new SliderAdapterExample(context, images);
                    sliderView.setSliderAdapter(adapter);


                    sliderView.setIndicatorAnimation(IndicatorAnimations.WORM);
                    sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                    sliderView.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH);
                    sliderView.setIndicatorSelectedColor(Color.WHITE);
                    sliderView.setIndicatorUnselectedColor(Color.GRAY);
                }


                try {
                    // The fly-high and latest-commenter lists follow the same
                    // shown-only-when-non-empty rule, read here from the hangout memory.
                    if (gridItems.get(position).getHangoutMemory().getUserBeanNewUserList() != null && gridItems.get(position).getHangoutMemory().getUserBeanNewUserList().size() > 0) {

                        fligh_highRecyclerView1.setVisibility(View.VISIBLE);
                        RecyclerView.Adapter FlighHighAdapter = new FlighHighUserListAdapter(context, gridItems.get(position).getHangoutMemory().getUserBeanNewUserList());
                        fligh_highRecyclerView1.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                        fligh_highRecyclerView1.setAdapter(FlighHighAdapter);
                        FlighHighAdapter.notifyDataSetChanged();

                    } else {
                        fligh_highRecyclerView1.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                try {
                    if (gridItems.get(position).getHangoutMemory().getLatestCommentedUserList() != null && gridItems.get(position).getHangoutMemory().getLatestCommentedUserList().size() > 0) {

                        LatestCommentedRecyclerView.setVisibility(View.VISIBLE);
                        LatestCommentUserAdapter latestCommentUserAdapter = new LatestCommentUserAdapter(context, gridItems.get(position).getHangoutMemory().getLatestCommentedUserList());
                        LatestCommentedRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                        LatestCommentedRecyclerView.setAdapter(latestCommentUserAdapter);
                        latestCommentUserAdapter.notifyDataSetChanged();

                    } else {
                        LatestCommentedRecyclerView.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Both avatars load the author's picture. The author bean must be present, or
                // binding stops at this point.
                Glide.with(context).load("https://www.social-travel.example/" + gridItems.get(position).getHangoutMemory().getUserBean().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(profileIv);
                Glide.with(context).load("https://www.social-travel.example/" + gridItems.get(position).getHangoutMemory().getUserBean().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(commentProfileIv);

                postTv.setText(gridItems.get(position).getHangoutMemory().getPost_text());
                nameTv.setText(gridItems.get(position).getHangoutMemory().getUserBean().getName());
                // The time goes through MyUtils.convertTripDateTime without a null check, unlike
                // the memory card.
                timeTv.setText(MyUtils.convertTripDateTime(gridItems.get(position).getHangoutMemory().getTime()));

                // getMy_like_count is an int. Any value above 0 means the signed-in user has liked
                // it, unlike the exactly-1 test on the other cards.
                likesTv.setText("Fly High " + gridItems.get(position).getHangoutMemory().getLikes_count());
                if (gridItems.get(position).getHangoutMemory().getMy_like_count() > 0) {
                    likeIv.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                } else {
                    likeIv.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                }


                // Like toggle for a hangout memory. It logs and queues a "like" or "unlike"
                // request but does not change the icon here, so the icon updates only through
                // whatever TripLikeCountListener does with the adapter and position.
                likeIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String user_name = "";
                        String user_id = "";

                        try {
                            if (gridItems.get(position).getHangoutMemory().getUserBean() != null) {
                                user_name = "" + gridItems.get(position).getHangoutMemory().getUserBean().getName();
                                user_id= "" + gridItems.get(position).getHangoutMemory().getUserBean().getId();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (gridItems.get(position).getHangoutMemory().getMy_like_count() > 0) {
                            MyUtils.FirebaseAnalyticsActionventLikeUnlike(analytics, "unlike_Hangout_Memory", "Hangout_Memory_Post", "" + gridItems.get(position).getHangoutMemory().getId(), user_name, user_id);
                            likeHangout(HomeExpandAdapter.this, position, Integer.parseInt(gridItems.get(position).getHangoutMemory().getId()), "unlike");
                        } else {
                            MyUtils.FirebaseAnalyticsActionventLikeUnlike(analytics, "like_Hangout_Memory", "Hangout_Memory_Post", "" + gridItems.get(position).getHangoutMemory().getId(), user_name, user_id);
                            likeHangout(HomeExpandAdapter.this, position, Integer.parseInt(gridItems.get(position).getHangoutMemory().getId()), "like");
                        }
                    }
                });


                // View All and the comment row both open HangoutCommentActivity with the memory id
                // and post text. The id extra is passed without the "" prefix, so its type follows
                // the getter.
                viewAllCommentButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent i = new Intent(context, HangoutCommentActivity.class);
                        i.putExtra("hangout_memory_id", gridItems.get(position).getHangoutMemory().getId());
                        i.putExtra("title", gridItems.get(position).getHangoutMemory().getPost_text());
                        context.startActivity(i);
                    }
                });


                commentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent i = new Intent(context, HangoutCommentActivity.class);
                        i.putExtra("hangout_memory_id", gridItems.get(position).getHangoutMemory().getId());
                        i.putExtra("title", gridItems.get(position).getHangoutMemory().getPost_text());
                        context.startActivity(i);
                    }
                });


                // Tapping the author name opens their profile with their name and picture as
                // extras.
                nameTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(context, FriendProfileActivity.class);
                        StringBuilder idBuilder = new StringBuilder();
                        // The friend_id value starts as a StringBuilder passed through the
                        // project's PreferenceReader and IntentExtraHelper helpers, with the
                        // author's id appended last. What those helpers add to the builder or the
                        // intent is decided in their own code.
                        intent.putExtra("friend_id", IntentExtraHelper.putExtra(intent, "user_id", PreferenceReader.appendKey(MyApplication.sharedPreferences, "id", idBuilder, "")).append(gridItems.get(position).getHangoutMemory().getUserBean().getId()).append("").toString());
                        intent.putExtra("name", gridItems.get(position).getHangoutMemory().getUserBean().getName());
                        intent.putExtra("profile_pic", gridItems.get(position).getHangoutMemory().getUserBean().getProfile_pic());
                        context.startActivity(intent);

                    }
                });


                // Tapping the like count opens the likers sheet with the hangout memory id, loaded
                // through the memory-likes endpoint.
                likesTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        showBottonSheet(context, "" + gridItems.get(position).getHangoutMemory().getId());

                    }
                });
            } catch (Exception e) {
                // incomplete hangout memory data leaves the rest of the card unbound
                e.printStackTrace();
            }


        } else {

            // Any object_type not matched above is bound as a hangout. getGridHangout and its user
            // bean must be non-null, since these reads are not guarded.
            itemView = inflater.inflate(R.layout.hangout_new_item, container, false);


            TextView titleTv = itemView.findViewById(R.id.titleTv);
            TextView locationTv = itemView.findViewById(R.id.locationTv);
            TextView datetimeTv = itemView.findViewById(R.id.datetimeTv);
            TextView nameTv = itemView.findViewById(R.id.nameTv);
            ImageView user_profile_pic = itemView.findViewById(R.id.user_profile_pic);
            RecyclerView friendRecyclerView = itemView.findViewById(R.id.friendRecyclerView);
            MaterialButton memoryButton = itemView.findViewById(R.id.memoryButton);
            RelativeLayout more_five_option_button = itemView.findViewById(R.id.more_five_option_button);
            TextView more_tagged_feed_text_view = itemView.findViewById(R.id.more_tagged_feed_text_view);
            LinearLayout main_layout_user = itemView.findViewById(R.id.main_layout);
            ImageView hangout_cover = itemView.findViewById(R.id.hangout_cover);
            CircularImageView commentProfileIv = itemView.findViewById(R.id.commentProfileIv);
            ImageView likeIv = itemView.findViewById(R.id.likeIv);

            TextView likesTv = itemView.findViewById(R.id.likesTv);
            MaterialButton viewAllCommentButton = itemView.findViewById(R.id.viewAllCommentButton);
            ImageView memories = itemView.findViewById(R.id.memories);
            ImageView more_users_news_feed_button = itemView.findViewById(R.id.more_users_news_feed_button);
            RecyclerView fligh_highRecyclerView = itemView.findViewById(R.id.fligh_highRecyclerView);
            RecyclerView LatestCommentedRecyclerView = itemView.findViewById(R.id.LatestCommentedRecyclerView);

            titleTv.setText(gridItems.get(position).getGridHangout().getTitle());
            nameTv.setText(gridItems.get(position).getGridHangout().getUserBean().getName());
            Glide.with(context).load("https://www.social-travel.example/" + gridItems.get(position).getGridHangout().getUserBean().getProfile_pic()).into(user_profile_pic);

            locationTv.setText(gridItems.get(position).getGridHangout().getLocation_address());

            // TextUtils.isEmpty treats null and "" alike, so the cover loads only for a real path.
            // Otherwise hangout_cover keeps its layout image.
            if (!TextUtils.isEmpty(gridItems.get(position).getGridHangout().getCover_image())) {
                Glide.with(context).load("https://www.social-travel.example/" + gridItems.get(position).getGridHangout().getCover_image()).into(hangout_cover);

            }

            Glide.with(context).load("https://www.social-travel.example/" + MyApplication.sharedPreferences.getKey("profile_img")).placeholder(R.drawable.ic_no_profile).into(commentProfileIv);

            // Like and comment counts are shown raw. The comment avatar is the signed-in user's
            // stored picture.
            likesTv.setText("Fly High " + gridItems.get(position).getGridHangout().getLike_count());
            viewAllCommentButton.setText("View All " + gridItems.get(position).getGridHangout().getComment_count());

            // Opens the hangout comments screen with the hangout id as the string comment_id.
            viewAllCommentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    gridItems.get(position).getGridHangout().getId();
                    Intent intent = new Intent(context, CommentsActivityHangout.class);
                    intent.putExtra("comment_id", "" + gridItems.get(position).getGridHangout().getId());
                    context.startActivity(intent);

                }
            });

            try {
                // The fly-high and commenter lists for a hangout are read through getHangoutBean.
                // If that bean is missing, the try logs the error and leaves the list views as
                // inflated.
                if (gridItems.get(position).getGridHangout().getHangoutBean().getUserBeanNewUserList() != null && gridItems.get(position).getGridHangout().getHangoutBean().getUserBeanNewUserList().size() > 0) {

                    fligh_highRecyclerView.setVisibility(View.VISIBLE);
                    RecyclerView.Adapter FlighHighAdapter = new FlighHighUserListAdapter(context, gridItems.get(position).getGridHangout().getHangoutBean().getUserBeanNewUserList());
                    fligh_highRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    fligh_highRecyclerView.setAdapter(FlighHighAdapter);
                    FlighHighAdapter.notifyDataSetChanged();

                } else {
                    fligh_highRecyclerView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (gridItems.get(position).getGridHangout().getHangoutBean().getLatestCommentedUserList() != null && gridItems.get(position).getGridHangout().getHangoutBean().getLatestCommentedUserList().size() > 0) {

                    LatestCommentedRecyclerView.setVisibility(View.VISIBLE);
                    LatestCommentUserAdapter latestCommentUserAdapter = new LatestCommentUserAdapter(context, gridItems.get(position).getGridHangout().getHangoutBean().getLatestCommentedUserList());
                    LatestCommentedRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                    LatestCommentedRecyclerView.setAdapter(latestCommentUserAdapter);
                    latestCommentUserAdapter.notifyDataSetChanged();

                } else {
                    LatestCommentedRecyclerView.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


            // getLike_count must parse as an integer. Exactly 1 shows the filled icon.
            if (Integer.parseInt(gridItems.get(position).getGridHangout().getLike_count()) == 1) {
                likeIv.setImageDrawable(context.getDrawable(R.drawable.flyhen));
            } else {
                likeIv.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
            }

            ImageView finalLikeIv3 = likeIv;
            likeIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The count is read once at tap time and used both for the decision and for
                    // the analytics event name.
                    int like_count = Integer.parseInt(gridItems.get(position).getGridHangout().getLike_count());

                    String user_name = "";
                    String user_id = "";

                    try {
                        if (gridItems.get(position).getGridHangout().getUserBean() != null) {
                            user_name = "" + gridItems.get(position).getGridHangout().getUserBean().getName();
                            user_id= "" + gridItems.get(position).getGridHangout().getUserBean().getId();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // At 1 the handler sends "unlike" and shows the outline icon. Any other value
                    // sends "like" and shows the filled icon. The model count is not changed here.
                    if (like_count == 1) {
                        MyUtils.FirebaseAnalyticsActionventLikeUnlike(analytics, "unlike_Hangout", "Hangout_Post", "" + gridItems.get(position).getGridHangout().getId(), user_name, user_id);
                        likeHangout(HomeExpandAdapter.this, position, Integer.parseInt(gridItems.get(position).getGridHangout().getId()), "unlike");
                        finalLikeIv3.setImageDrawable(context.getDrawable(R.drawable.flyhblc));

                    } else {

                        MyUtils.FirebaseAnalyticsActionventLikeUnlike(analytics, "like_Hangout", "Hangout_Post", "" + gridItems.get(position).getGridHangout().getId(), user_name, user_id);
                        likeHangout(HomeExpandAdapter.this, position, Integer.parseInt(gridItems.get(position).getGridHangout().getId()), "like");
                        finalLikeIv3.setImageDrawable(context.getDrawable(R.drawable.flyhen));

                    }

                }
            });


            // Collects each tag's UserBean in tag order for the horizontal friend list. A null
            // tags list and an empty one both hide the list and the overflow button.
            if (gridItems.get(position).getGridHangout().getTagsList() != null) {
                ArrayList<UserBean> users = new ArrayList();
                if (gridItems.get(position).getGridHangout().getTagsList().size() > 0) {
                    friendRecyclerView.setVisibility(View.VISIBLE);

                    for (int i = 0; i < gridItems.get(position).getGridHangout().getTagsList().size(); i++) {

                        users.add(gridItems.get(position).getGridHangout().getTagsList().get(i).getUserBean());
                    }

                    RecyclerView.Adapter adapter = new HangoutTagAdapter(context, users);
                    friendRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    friendRecyclerView.setAdapter(adapter);

                    // The same overflow rule as trip tags: 6 users show "1+" and 4 show "4".
                    if (users.size() >= 5) {
                        more_tagged_feed_text_view.setText("" + (users.size() - 5) + "" + "+");
                    } else {
                        more_tagged_feed_text_view.setText("" + users.size());
                        more_users_news_feed_button.setVisibility(View.VISIBLE);
                    }
                    adapter.notifyDataSetChanged();

                } else {
                    friendRecyclerView.setVisibility(View.GONE);
                    more_users_news_feed_button.setVisibility(View.GONE);
                }
            } else {
                friendRecyclerView.setVisibility(View.GONE);
                more_users_news_feed_button.setVisibility(View.GONE);

            }

            // This memories icon opens the map at the hangout's coordinates, only when latitude is
            // neither null nor "null".
            memories.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (gridItems.get(position).getGridHangout().getLatitude() != null && !gridItems.get(position).getGridHangout().getLatitude().equals("null")) {
                        Intent intent1 = new Intent(context, LocationMapActivity.class);
                        intent1.putExtra("name", "" + gridItems.get(position).getGridHangout().getLocation_address());
                        intent1.putExtra("lat", "" + gridItems.get(position).getGridHangout().getLatitude());
                        intent1.putExtra("lng", "" + gridItems.get(position).getGridHangout().getLongitude());
                        context.startActivity(intent1);
                    }

                }
            });


            // Opens the hangout's memory screen with the hangout id, passed without a string
            // prefix.
            memoryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent2 = new Intent(context, HangoutMemoryActivity.class);
                    intent2.putExtra("hangout_id", gridItems.get(position).getGridHangout().getId());
                    context.startActivity(intent2);


                }
            });

            // Tapping the overflow button rebuilds the user list from the tags at tap time and
            // opens a sheet listing all of them. Nothing opens when the tags list is null or
            // empty.
            more_five_option_button.setOnClickListener(new View.OnClickListener() {

                @Override

                public void onClick(View v) {


                    if (gridItems.get(position).getGridHangout().getTagsList() != null) {

                        ArrayList<UserBean> users = new ArrayList();

                        for (int i = 0; i < gridItems.get(position).getGridHangout().getTagsList().size(); i++) {

                            users.add(gridItems.get(position).getGridHangout().getTagsList().get(i).getUserBean());
                        }

                        if (users.size() > 0) {
                            @SuppressLint("InflateParams") View sheetView = LayoutInflater.from(context).inflate(R.layout.user_list_layout, null);

                            // Replaces the shared bottomSheetDialog reference with this new sheet.
                            // The sheet's content view is set before findViewById, so the
                            // design_bottom_sheet frame exists for the helper.
                            bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
                            bottomSheetDialog.setContentView(sheetView);
                            // Passes the sheet's frame, false and STATE_EXPANDED to the project's
                            // BottomSheetHelper before the dialog is shown.
                            BottomSheetHelper.configure((FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet), false, BottomSheetBehavior.STATE_EXPANDED);

                            bottomSheetDialog.show();


                            RecyclerView recyclerView = sheetView.findViewById(R.id.recyclerView);


                            HangoutTagedUserListAdapter hangoutTagedUserListAdapter = new HangoutTagedUserListAdapter(users, context);
                            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                            recyclerView.setAdapter(hangoutTagedUserListAdapter);


                        }
                    }


                }
            });


        }

        // The view must be added to the container before it is returned. The same view serves as
        // the key that isViewFromObject matches and destroyItem removes.
        Objects.requireNonNull(container).addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the page view the pager handed back. It is the same object instantiateItem
        // returned.
        container.removeView((View) object);
    }


    /**
     * Queues a memory like or unlike. The page parameter receives the pager position at every call
     * in this class, and is passed on to HomeLikeListener together with the adapter and the action
     * string.
     */
    public static void likeMemory(HomeExpandAdapter adapter, int page, int item_id, String type) {

        Request<String> likeRequest = new MemoryLikeRequest(new HomeLikeListener(adapter, type, page), new HomeExpandErrorListener(adapter), item_id, type);
        // DefaultRetryPolicy(30000, 1, 1.0f) gives a 30 second timeout and one retry. Volley grows
        // the timeout by the multiplier, so the retry waits up to 60 seconds. Each helper below
        // uses the same policy.
        likeRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(likeRequest);

    }

    /**
     * Same flow for message pings: PingLikeRequest with PingLikeListener and its own error
     * listener.
     */
    public static void likePing(HomeExpandAdapter adapter, int page, int item_id, String type) {

        Request<String> likeRequest = new PingLikeRequest(new PingLikeListener(adapter, type, page), new HomeExpandErrorListener4(adapter), item_id, type);
        likeRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(likeRequest);

    }


    /**
     * Same flow for trips: TripLikeRequest3 with HomeExpandLikeResponseListener, which receives
     * the adapter, action and position.
     */
    public static void likeTrip(HomeExpandAdapter adapter, int page, int item_id, String type) {


        Request<String> likeRequest = new TripLikeRequest3(new HomeExpandLikeResponseListener(adapter, type, page), new HomeExpandErrorListener3(adapter), item_id, type);
        likeRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(likeRequest);

    }


    /**
     * Queues the been-there toggle. BeenThereCountResponse also receives the card's TextView, so
     * the reply can update the shown total directly.
     */
    public static void sendBeenThere(HomeExpandAdapter adapter, int page, int item_id, String type, TextView been_thereTv0) {


        Request<String> beenThereRequest = new TripBeenThereToggleRequest(new BeenThereCountResponse(adapter, type, page, been_thereTv0), new HomeExpandErrorListener2(adapter), item_id, type);
        beenThereRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(beenThereRequest);


    }


    /**
     * Used for both hangouts and hangout memories. The response goes to TripLikeCountListener with
     * the adapter, action and position.
     */
    public static void likeHangout(HomeExpandAdapter adapter, int page, int hangout_id, String type) {

        Request<String> likeRequest = new HangoutLikeRequest(new TripLikeCountListener(adapter, type, page), new HomeExpandErrorListener5(adapter), hangout_id, type);
        likeRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(likeRequest);

    }


    /**
     * Loads one page of users who marked a trip and appends them to userList, which the adapter
     * displays. Results accumulate across pages; nothing here clears the list.
     */
    public static void loadBeenThereUsers(Context context, String trip_id, ProgressBar progressBar, List<UserBean> userList, TextView noData, int page, UserLikesListAdapter adapter) {
        MyUtils.checkConnection(context);
        // Showing the progress bar marks a request as in flight. The sheet's scroll listener will
        // not start another while it is visible, and both callbacks hide it.
        progressBar.setVisibility(View.VISIBLE);
        // trip_id and page are appended as query parameters exactly as given.
        String url = "https://www.social-travel.example/api/user/get-beenthere-list?trip_id=" + trip_id + "&page=" + page;
        StringRequest request = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressBar.setVisibility(View.GONE);
                        // A malformed body or entry stops parsing at that point. Entries already
                        // appended from this page stay in userList, and the catch notifies them.
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A missing "return" key throws into the catch. A false value leaves
                            // the list and noData unchanged, apart from the progress bar already
                            // hidden.
                            boolean isSuccess = jsonObject.getBoolean("return");
                            if (isSuccess) {
                                // Users sit in a nested data.data array. Each entry must have
                                // string id, name and profile_pic fields, or parsing stops at that
                                // entry.
                                JSONArray dataArray = jsonObject.getJSONObject("data").getJSONArray("data");
                                if (dataArray.length() != 0) {
                                    noData.setVisibility(View.GONE);
                                    for (int i = 0; i < dataArray.length(); i++) {
                                        JSONObject singleItemObj = dataArray.getJSONObject(i);
                                        UserBean userBean = new UserBean();
                                        userBean.setId(singleItemObj.getString("id"));
                                        userBean.setName(singleItemObj.getString("name"));
                                        userBean.setProfile_pic(singleItemObj.getString("profile_pic"));

                                        userList.add(userBean);
                                    }

                                    adapter.notifyDataSetChanged();
                                } else {
                                    // An empty later page keeps noData hidden because earlier
                                    // pages already filled the list. An empty first page shows it.
                                    if (userList.size() != 0) {
                                        noData.setVisibility(View.GONE);
                                    } else {
                                        noData.setVisibility(View.VISIBLE);
                                    }
                                }
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, new Response.ErrorListener() {
            // On a network or HTTP error, the error is reported through MyUtils.showVolleyError
            // and the progress bar is hidden, so scrolling can trigger the same page again.
            @Override
            public void onErrorResponse(VolleyError error) {
                MyUtils.showVolleyError(error, "HomeExpandAdapter", context);
                progressBar.setVisibility(View.GONE);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                // Headers are built on each call from the stored "apiToken" preference, so a token
                // saved after the request was created is still used.
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));
                return headers;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                1,
                1.0f));
        MyApplication.mRequestQue.add(request);
    }


    /**
     * Fetches one page of likers and appends them to userList. Entries without a "user" object, or
     * with a null one, are skipped. A page made only of such entries notifies the adapter and
     * shows noData while userList is empty.
     */
    public static void loadMemoryLikes(Context context, String trip_id, ProgressBar progressBar, List<UserBean> userList, TextView noData, int page, UserLikesListAdapter adapter) {
        MyUtils.checkConnection(context);
        progressBar.setVisibility(View.VISIBLE);
        // The item id goes in the URL path and page in the query string. The trip, memory and
        // hangout memory likers sheets all call this same endpoint.
        String url = "https://www.social-travel.example/api/user/get-memory-likes/" + trip_id + "?page=" + page;
        StringRequest request = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressBar.setVisibility(View.GONE);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean isSuccess = jsonObject.getBoolean("return");
                            if (isSuccess) {
                                JSONArray dataArray = jsonObject.getJSONObject("data").getJSONArray("data");
                                if (dataArray.length() != 0) {
                                    noData.setVisibility(View.GONE);
                                    for (int i = 0; i < dataArray.length(); i++) {
                                        JSONObject singleItemObj = dataArray.getJSONObject(i);
                                        // has plus isNull covers both an absent key and a JSON
                                        // null. For example, a page with entries [user, null user,
                                        // user] appends two users.
                                        if (singleItemObj.has("user") && !singleItemObj.isNull("user")) {
                                            JSONObject userObj = singleItemObj.getJSONObject("user");

                                            UserBean userBean = new UserBean();
                                            userBean.setId(userObj.getString("id"));
                                            userBean.setName(userObj.getString("name"));
                                            userBean.setProfile_pic(userObj.getString("profile_pic"));

                                            userList.add(userBean);
                                        }
                                    }

                                    adapter.notifyDataSetChanged();
                                    // After a page whose entries all lacked users, noData shows
                                    // only if nothing at all has been collected so far.
                                    if (userList.size() == 0) {
                                        noData.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    if (userList.size() != 0) {
                                        noData.setVisibility(View.GONE);
                                    } else {
                                        noData.setVisibility(View.VISIBLE);
                                    }
                                }
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            adapter.notifyDataSetChanged();
                            // After a parse failure, noData reflects whatever has accumulated.
                            // Users appended from this page before the failure remain.
                            noData.setVisibility(userList.size() != 0 ? View.GONE : View.VISIBLE);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                MyUtils.showVolleyError(error, "HomeExpandAdapter", context);
                progressBar.setVisibility(View.GONE);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));
                return headers;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                1,
                1.0f));
        MyApplication.mRequestQue.add(request);
    }


    /**
     * Opens the likers sheet for item_id. It resets the shared page to 1, builds a fresh list and
     * adapter, and loads page 1 before attaching the scroll listener.
     */
    public void showBottonSheet(Context context, String item_id) {
        page = 1;
        @SuppressLint("InflateParams") View sheetView = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
        bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
        bottomSheetDialog.setContentView(sheetView);
        BottomSheetHelper.configure((FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet), false, BottomSheetBehavior.STATE_EXPANDED);

        bottomSheetDialog.show();

        RecyclerView recyclerView = sheetView.findViewById(R.id.recyclerView);
        ProgressBar progressBar = sheetView.findViewById(R.id.progressBar);
        TextView noData = sheetView.findViewById(R.id.noDataTv);

        ArrayList<UserBean> userList = new ArrayList<>();
        UserLikesListAdapter adapter = new UserLikesListAdapter(userList, context);
        // The project's RecyclerViewHelper sets up the recycler as a vertical list with this
        // adapter.
        RecyclerViewHelper.setupRecyclerView(context, RecyclerView.VERTICAL, true, recyclerView, adapter);
        // The first request starts at once. The progress bar it shows keeps the scroll listener
        // idle until the reply.
        loadMemoryLikes(context, item_id, progressBar, userList, noData, page, adapter);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // Size of userList when the last extra page was requested. Starting at -1 lets the
            // first qualifying scroll ask for page 2, even when page 1 returned nothing.
            private int loadedSize = -1;

            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {

                // An onScrolled call made while the last item is showing, with no request in
                // flight and new items since the last request, advances page and starts another
                // request.
                boolean isLastItem = MyUtils.isLastItemDisplaying(recyclerView);
                // Worked example: page 1 brings 10 users. Scrolling to the end records 10 and
                // requests page 2. If page 2 adds none, the size stays 10, which equals
                // loadedSize, so no page 3 is requested.
                if (isLastItem && progressBar.getVisibility() != View.VISIBLE && userList.size() != loadedSize) {
                    loadedSize = userList.size();
                    ++page;
                    loadMemoryLikes(context, item_id, progressBar, userList, noData, page, adapter);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }


    /**
     * Opens the been-there users sheet. It resets the shared page to 1 and loads page 1 into a
     * fresh list, like the likers sheet but without the size guard.
     */
    public void showBottonSheetBeenThere(Context context, String item_id) {
        page = 1;

        @SuppressLint("InflateParams") View sheetView = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
        beenThereDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
        beenThereDialog.setContentView(sheetView);
        BottomSheetHelper.configure((FrameLayout) beenThereDialog.findViewById(R.id.design_bottom_sheet), false, BottomSheetBehavior.STATE_EXPANDED);

        beenThereDialog.show();

        RecyclerView recyclerView = sheetView.findViewById(R.id.recyclerView);
        ProgressBar progressBar = sheetView.findViewById(R.id.progressBar);
        TextView noData = sheetView.findViewById(R.id.noDataTv);

        ArrayList<UserBean> userList = new ArrayList<>();
        UserLikesListAdapter adapter = new UserLikesListAdapter(userList, context);
        RecyclerViewHelper.setupRecyclerView(context, RecyclerView.VERTICAL, true, recyclerView, adapter);
        loadBeenThereUsers(context, item_id, progressBar, userList, noData, page, adapter);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {

                // Each onScrolled call with the last item visible and no request in flight
                // requests the next page.
                boolean isLastItem = MyUtils.isLastItemDisplaying(recyclerView);
                // For example, with page at 3 and an empty reply, the next qualifying scroll asks
                // for page 4, because only the progress bar gates requests here.
                if (isLastItem && progressBar.getVisibility() != View.VISIBLE) {
                    ++page;
                    loadBeenThereUsers(context, item_id, progressBar, userList, noData, page, adapter);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }


    /**
     * Looks up the address text and, on a match, writes the first result's latitude and longitude
     * into the trip at pos as its start coordinates. It runs on the calling thread and finishes
     * before returning.
     */
    public void getLocationFromAddress(Context context, String strAddress, int pos) {

        Geocoder coder = new Geocoder(context);
        List<Address> address;
        LatLng p1 = null;
        try {
            // May throw an IOException
            address = coder.getFromLocationName(strAddress, 5);
            // Up to five matches are requested but only the first is used. No match leaves the
            // stored coordinates untouched.
            if (address != null && address.size() > 0) {

                Address location = address.get(0);
                p1 = new LatLng(location.getLatitude(), location.getLongitude());

                String result = p1.toString();

                double lat = (location.getLatitude());
                double lng = (location.getLongitude());

                // Coordinates are stored as their double text, for example 48.8566 becomes
                // "48.8566", which the trip options sheet then reads.
                gridItems.get(pos).getGridTrip().setStart_lat(lat + "");
                gridItems.get(pos).getGridTrip().setStart_lng(lng + "");


            }

        } catch (IOException ex) {

            ex.printStackTrace();
        }

    }


    /**
     * Consumes every touch event by returning true, so a view using it ignores user input while
     * still drawing.
     */
    public class ConsumeTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return true;
        }
    }

    /**
     * Shows a message's text with its tagged friends in the custom description view. The view's
     * tag holds the pager position, and a FriendTagClickListener is built from the same tag list.
     */
    public void setPostDescription(PostDesTextView postDesTextView, int position, GridMessage message, ArrayList<HangoutTags> friendNameListFeed, Context context) {

        // A null or empty message skips all binding. The view then keeps whatever text, tag and
        // listener it was inflated with.
        if (message.getMessage() != null && message.getMessage().length() >= 1) {

            postDesTextView.displayFulltext(message.getMessage(), friendNameListFeed);

            // The position is stored as the view's tag, so code holding only the view can recover
            // which item it shows.
            postDesTextView.setTag(position);
            postDesTextView.setCustomEventListener(new FriendTagClickListener(friendNameListFeed, context));


        }

    }

}
