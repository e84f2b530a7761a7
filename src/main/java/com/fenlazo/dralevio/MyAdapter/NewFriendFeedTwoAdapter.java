/*
 * Feeds a RecyclerView with a mixed list of trips and trip memories, mapping each
 * FriendFragmentBean to one of five layouts. getItemViewType derives a code from the item: trip or
 * memory, and for a memory the file type of its first doc. onCreateViewHolder inflates the
 * matching holder, and onBindViewHolder recomputes the code to fill that holder and attach click
 * listeners built from the holder and bean. The trip holders can open a bottom sheet that pages
 * through likes, sharing one UserBean list between the sheet's adapter and the response listeners
 * that append to it. Every Volley request built here goes on MyApplication.mRequestQue with the
 * same retry policy.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.RecyclerViewHelper;
import app.network3.MemoryLikeRequest3;
import app.network3.MemoryLikeResponseListener;
import app.network3.NewFriendFeedErrorListener;
import app.network3.NewFriendFeedErrorListener2;
import app.network3.NewFriendTripLikeListener;
import app.network3.TripLikeRequest4;
import app.network.ProfilePicLoader;
import app.network.TripMemoryBinder;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenlazo.dralevio.Adapter.SliderAdapterExample;
import com.fenlazo.dralevio.Adapter.TaggedPeopleAdapter;
import com.fenlazo.dralevio.Adapter.UserLikesListAdapter;
import com.fenlazo.dralevio.Bean.FriendFragmentBean;
import com.fenlazo.dralevio.Bean.TripBean;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Model.TripMemoryBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.smarteist.autoimageslider.IndicatorAnimations;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.tankery.lib.circularseekbar.CircularSeekBar;

import org.jetbrains.annotations.NotNull;

import helpers.BottomSheetHelper;
import text.CountTextHelper;

public class NewFriendFeedTwoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public BottomSheetDialog bottomSheetDialog;
    public Context context;
    /**
     * Kept by reference: every method indexes into this caller-owned list, so a change to it must
     * be followed by a notify call before RecyclerView reads positions again.
     */
    public List<FriendFragmentBean> friendFeedItems;

    public NewFriendFeedTwoAdapter(Context context, List<FriendFragmentBean> friendFeedItems) {
        this.context = context;
        this.friendFeedItems = friendFeedItems;
    }

    @Override
    public int getItemCount() {
        // Equals size() for any list, since a size is never negative. A null list throws here.
        return friendFeedItems.size() > 0 ? friendFeedItems.size() : 0;
    }

    /**
     * Every code returned here needs a branch in both onCreateViewHolder and onBindViewHolder,
     * which test the same numbers. A trip bean takes precedence, so an item holding both a trip
     * and a memory is typed from the trip alone.
     */
    @Override
    public int getItemViewType(int position) {
        Objects.toString(friendFeedItems.get(position).getTripBean());
        Objects.toString(friendFeedItems.get(position).getTripMemoryBean());
        if (friendFeedItems.get(position).getTripBean() != null) {
            // The match ignores case, so "S" also gives 1. Every other type string gives 5, and a
            // null type throws a NullPointerException.
            if (friendFeedItems.get(position).getTripBean().getType().equalsIgnoreCase("s")) {
                return 1;
            } else return 5;
        } else if (friendFeedItems.get(position).getTripMemoryBean() != null) {
            Objects.toString(friendFeedItems.get(position).getTripMemoryBean().getMemoryDocBeanList());
            // A memory's code comes only from the file type of its first doc: "i" gives 2, "v"
            // gives 3 and "a" gives 4. An empty doc list gives 0, a null file type throws from the
            // switch, and any other value falls through to 0.
            if (friendFeedItems.get(position).getTripMemoryBean().getMemoryDocBeanList() != null && friendFeedItems.get(position).getTripMemoryBean().getMemoryDocBeanList().size() > 0) {
                friendFeedItems.get(position).getTripMemoryBean().getMemoryDocBeanList().get(0).getFile_type();
                switch (friendFeedItems.get(position).getTripMemoryBean().getMemoryDocBeanList().get(0).getFile_type()) {
                    case "i":
                        return 2;
                    case "v":
                        return 3;
                    case "a":
                        return 4;
                }
            }
        }
        // Reached by an item with neither bean, by a memory whose doc list is null or empty, or by
        // one whose first doc has some other file type. Such items get the blank holder and are
        // never bound.
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new TripViewHolder(LayoutInflater.from(context).inflate(R.layout.friends_newsfeed_item_layout, parent, false));
        } else if (viewType == 5) {
            return new NewUnspecifiedViewHolder(LayoutInflater.from(context).inflate(R.layout.unspecified_trip, parent, false));
        } else if (viewType == 2) {
            return new MemoryImageViewHolder(LayoutInflater.from(context).inflate(R.layout.memory_images_layout, parent, false));
        } else if (viewType == 3) {
            return new MemoryVideoViewHolder(LayoutInflater.from(context).inflate(R.layout.memory_video_layout, parent, false));
        } else if (viewType == 4) {
            return new MemoryAudioViewHolder(LayoutInflater.from(context).inflate(R.layout.memory_audio_layout, parent, false));
        }

        // Code 0, and any other unmapped code, gets a bare View holder with no content.
        // onBindViewHolder has no branch for it, so the row stays blank.
        return new RecyclerView.ViewHolder(new View(context)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FriendFragmentBean friendFragmentBean = friendFeedItems.get(position);
        if (getItemViewType(position) == 1) {
            if (friendFragmentBean.getTripBean() != null) {
                // Each bound holder is marked non-recyclable, so RecyclerView does not hand it to
                // another position. Several branches hide views without ever showing them again,
                // and a reused holder would carry those hidden views into the next item.
                holder.setIsRecyclable(false);
                TripViewHolder viewHolder = (TripViewHolder) holder;
                TripBean tripBean = friendFragmentBean.getTripBean();
                if (tripBean != null) {
                    // All three image views load the same profile picture path appended to the
                    // base URL, and Glide shows ic_no_profile until each load finishes. With a
                    // null user bean, the names and pictures are left unset.
                    if (tripBean.getUserBean() != null) {
                        viewHolder.titleText.setText(tripBean.getUserBean().getName());
                        viewHolder.nameText.setText(tripBean.getUserBean().getName());
                        Glide.with(context).load("https://www.travelfeed.example/" + tripBean.getUserBean().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(viewHolder.profileImage);
                        Glide.with(context).load("https://www.travelfeed.example/" + tripBean.getUserBean().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(viewHolder.userImage);
                        Glide.with(context).load("https://www.travelfeed.example/" + tripBean.getUserBean().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(viewHolder.commentProfileImage);
                    }

                    // The title, the name and the user picture each get their own listener object
                    // built from the holder and the trip bean.
                    viewHolder.titleText.setOnClickListener(new TripFriendProfileClickListener(viewHolder, tripBean));
                    viewHolder.nameText.setOnClickListener(new FriendProfileTripClickListener(viewHolder, tripBean));
                    viewHolder.userImage.setOnClickListener(new TripProfileClickListener(viewHolder, tripBean));

                    // Progress is set only when both times exist. The seek bar is disabled so it
                    // displays progress without accepting drags, and MyUtils turns the two times
                    // into the value.
                    if (tripBean.getStart_time() != null && tripBean.getEnd_time() != null) {
                        viewHolder.tripProgressBar.setEnabled(false);
                        viewHolder.tripProgressBar.setProgress(MyUtils.getAppCompatSeekBarProgress(tripBean.getStart_time(), tripBean.getEnd_time()));
                    }

                    viewHolder.shareLayout.setOnClickListener(new ShareFriendFeedTripClickListener(viewHolder));
                    viewHolder.optionsButton.setOnClickListener(new TrendingTripBottomSheetClickListener(viewHolder, tripBean));

                    viewHolder.subtitleText.setText(tripBean.getTitle());
                    viewHolder.dateTimelineText.setText(MyUtils.getDate(tripBean.getStart_time()) + " - " + MyUtils.getDate(tripBean.getEnd_time()));
                    // Built by concatenation, so a null start or end location prints as the text
                    // "null" on either side of " TO ".
                    viewHolder.locationNameText.setText(tripBean.getStart_location() + " TO " + tripBean.getEnd_location());
                    viewHolder.timeText.setText(MyUtils.convertTripDateTime(tripBean.getStart_time()));
                    // The labels are plain concatenations: a comment count of 12 gives "View All
                    // 12".
                    viewHolder.viewAllCommentButton.setText("View All " + tripBean.getComment_count());
                    viewHolder.likesText.setText("Fligh High " + tripBean.getFligh_high_count());
                    viewHolder.likesText.setOnClickListener(new TripFlyHighClickListener(viewHolder, tripBean));
                    // is_liked_count is parsed as an int: 1 selects the flyhen drawable and any
                    // other number selects flyhblc. A null or non-numeric value throws
                    // NumberFormatException, which this branch does not catch, so it leaves
                    // onBindViewHolder.
                    if (Integer.parseInt(tripBean.getIs_liked_count()) == 1) {
                        viewHolder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                    } else {
                        viewHolder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                    }

                    if (tripBean.getTaggedPeoplesBeansList() != null) {
                        // The tagged people row is a horizontal list backed by
                        // getTaggedPeoplesModels().
                        viewHolder.taggedPeopleRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                        TaggedPeopleAdapter taggedPeopleAdapter = new TaggedPeopleAdapter(context, tripBean.getTaggedPeoplesModels());
                        viewHolder.taggedPeopleRecyclerView.setAdapter(taggedPeopleAdapter);

                        // At five or more tagged people the count text gets the size minus five
                        // with a "+" argument, so 7 people give 2 and "+". Below five it gets the
                        // full size with an empty prefix, and moreUsersButton is made visible.
                        if (tripBean.getTaggedPeoplesModels().size() >= 5) {
                            CountTextHelper.setCountText(tripBean.getTaggedPeoplesModels().size() - 5, "+", viewHolder.moreTaggedText);
                        } else {
                            CountTextHelper.setCountText(tripBean.getTaggedPeoplesModels().size(), "", viewHolder.moreTaggedText);
                            viewHolder.moreUsersButton.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // With no tagged list the button is hidden, and the count text is left
                        // untouched.
                        viewHolder.moreUsersButton.setVisibility(View.GONE);
                    }

                    // The cover uses ic_no_image as its placeholder while loading.
                    Glide.with(context).load("https://www.travelfeed.example/" + tripBean.getCover_img()).placeholder(R.drawable.ic_no_image).into(viewHolder.coverImage);

                    // The comment area, the view-all button and the like icon get listeners
                    // carrying the trip bean. The more-options row's listener gets only the
                    // holder.
                    viewHolder.commentLayout.setOnClickListener(new FeedCommentClickListener(viewHolder, tripBean));
                    viewHolder.viewAllCommentButton.setOnClickListener(new TripCommentClickListener4(viewHolder, tripBean));
                    viewHolder.likeIcon.setOnClickListener(new NewFeedLikeClickListener(viewHolder, tripBean));
                    viewHolder.moreOptionsButton.setOnClickListener(new TripTaggedUsersClickListener(viewHolder));
                }

                viewHolder.storyButton.setOnClickListener(new TripUserStoriesClickListener(viewHolder, tripBean));
                viewHolder.timelineButton.setOnClickListener(new TripTimelineClickListener(viewHolder, tripBean));
            }
        } else if (getItemViewType(position) == 5) {
            // Same trip data shown in the unspecified layout. The whole bind sits in a try, so a
            // failure stops at the failing line and logs a warning with the position.
            if (friendFragmentBean.getTripBean() != null) {
                holder.setIsRecyclable(false);
                NewUnspecifiedViewHolder unspecifiedViewHolder = (NewUnspecifiedViewHolder) holder;
                TripBean tripBean = friendFragmentBean.getTripBean();
                try {
                    unspecifiedViewHolder.memoriesText.setOnClickListener(new TripTimelineOpenListener(unspecifiedViewHolder, tripBean));

                    if (tripBean != null) {
                        if (tripBean.getCover_img() != null) {
                            String imageUrl = tripBean.getCover_img();
                            String completeUrl = "https://www.travelfeed.example/" + tripBean.getCover_img();

                            // No placeholder is given for this cover, unlike the other image loads
                            // here. The load is skipped when the path is null.
                            Glide.with(context).load(completeUrl).into(unspecifiedViewHolder.coverImage);
                        }

                        // The title is set only together with the name, so a trip with no user
                        // bean shows neither.
                        if (tripBean.getUserBean() != null) {
                            unspecifiedViewHolder.titleText.setText(tripBean.getTitle());
                            unspecifiedViewHolder.nameText.setText(tripBean.getUserBean().getName());
                        }

                        if (tripBean.getHoliday_location() != null) {
                            unspecifiedViewHolder.locationText.setText(tripBean.getHoliday_location());
                        }

                        if (tripBean.getTime() != null) {
                            // The time is turned into a string by concatenation before MyUtils
                            // formats it.
                            unspecifiedViewHolder.dateTimeText.setText(MyUtils.convertChatDateTime("" + tripBean.getTime()));
                        }

                        // The title and the name each open a profile listener built from the
                        // holder and the bean.
                        unspecifiedViewHolder.titleText.setOnClickListener(new UnspecifiedProfileClickListener(unspecifiedViewHolder, tripBean));
                        unspecifiedViewHolder.nameText.setOnClickListener(new OpenFriendProfileClickListener3(unspecifiedViewHolder, tripBean));

                        // A trip with a null user bean throws here, which ends the bind in the
                        // catch. The share, likes, comment and options listeners below are then
                        // left unset.
                        Glide.with(context).load("https://www.travelfeed.example/" + tripBean.getUserBean().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(unspecifiedViewHolder.userProfileImage);

                        unspecifiedViewHolder.shareLayout.setOnClickListener(new ShareTripClickListener7(unspecifiedViewHolder));

                        unspecifiedViewHolder.viewAllButton.setText("View All " + tripBean.getComment_count());
                        unspecifiedViewHolder.likesText.setText("Fligh High " + tripBean.getFligh_high_count());

                        unspecifiedViewHolder.likesText.setOnClickListener(new ShowBottomSheetClickListener2(unspecifiedViewHolder, tripBean));
                        // Same liked rule as the trip layout, 1 meaning flyhen, but a bad number
                        // here is caught and logged.
                        if (Integer.parseInt(tripBean.getIs_liked_count()) == 1)
                            unspecifiedViewHolder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                        else
                            unspecifiedViewHolder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));

                        // The comment area, view-all button, options button and like icon each get
                        // a listener built from the holder and trip bean.
                        unspecifiedViewHolder.commentLayout.setOnClickListener(new TripCommentClickListener7(unspecifiedViewHolder, tripBean));
                        unspecifiedViewHolder.viewAllButton.setOnClickListener(new NewFriendFeedTwoCommentClickListener(unspecifiedViewHolder, tripBean));
                        unspecifiedViewHolder.optionsButton.setOnClickListener(new UnspecifiedTripOptionsClickListener(unspecifiedViewHolder, tripBean));
                        unspecifiedViewHolder.likeIcon.setOnClickListener(new LikeToggleClickListener(unspecifiedViewHolder, tripBean));
                    }
                } catch (Exception e) {
                    // an item that fails to bind is left partly filled
                    Log.w("NewFriendFeedTwoAdapter", "Trip item bind failed at position " + position, e);
                }
            }
        } else if (getItemViewType(position) == 2) {
            // Image memory: getItemViewType only returns 2 after finding at least one doc whose
            // first entry has type "i". The whole bind is inside a try.
            if (friendFragmentBean.getTripMemoryBean() != null) {
                holder.setIsRecyclable(false);
                MemoryImageViewHolder viewHolder = (MemoryImageViewHolder) holder;
                TripMemoryBean memoryBean = friendFragmentBean.getTripMemoryBean();
                if (memoryBean != null) {

                    try {
                        viewHolder.shareLayout.setOnClickListener(new FriendFeedShareClickListener(viewHolder));

                        // The options button shows only on the viewer's own memories. Both ids are
                        // parsed as ints, so user_id "15" against a stored "15" shows it and "16"
                        // hides it. A missing or non-numeric id throws into the catch.
                        if (Integer.parseInt(memoryBean.getUser_id()) != Integer.parseInt(MyApplication.sharedPreferences.getKey("id"))) {
                            viewHolder.optionsButton.setVisibility(View.GONE);
                        } else {
                            viewHolder.optionsButton.setVisibility(View.VISIBLE);
                        }

                        // The listener is attached even when the button has just been hidden.
                        viewHolder.optionsButton.setOnClickListener(new MemoryOptionsClickListener2(viewHolder));

                        // One slide URL per doc, in list order, each the base URL plus the doc's
                        // file path. Only the first doc's type was checked, so every doc goes in:
                        // three docs give three slides.
                        ArrayList<String> imageUrlArrayList = new ArrayList<>();
                        for (int j = 0; j < memoryBean.getMemoryDocBeanList().size(); j++) {
                            imageUrlArrayList.add("https://www.travelfeed.example/" + memoryBean.getMemoryDocBeanList().get(j).getFile());
                        }

                        // Slider setup: worm indicator animation, a simple transform between
                        // slides, white for the selected dot and gray for the others.
                        SliderAdapterExample sliderAdapterExample = new SliderAdapterExample(context, imageUrlArrayList);
                        viewHolder.imageSlider.setSliderAdapter(sliderAdapterExample);
                        viewHolder.imageSlider.setIndicatorAnimation(IndicatorAnimations.WORM);
                        viewHolder.imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                        viewHolder.imageSlider.setAutoCycleDirection(2);
                        viewHolder.imageSlider.setIndicatorSelectedColor(Color.WHITE);
                        viewHolder.imageSlider.setIndicatorUnselectedColor(Color.GRAY);
                        // The user bean is used without a null check. A null one throws into the
                        // catch before the location, post text and listeners are set.
                        Glide.with(context).load("https://www.travelfeed.example/" + memoryBean.getUserBean().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(viewHolder.profileImage);
                        Glide.with(context).load("https://www.travelfeed.example/" + memoryBean.getUserBean().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(viewHolder.commentProfileImage);

                        // A location counts as absent when it is null or the text "null" in any
                        // case, and then both the text and its icon are hidden. When present, the
                        // text is set and the icon made visible.
                        if (memoryBean.getLocation() != null && !memoryBean.getLocation().equalsIgnoreCase("null")) {
                            viewHolder.locationText.setText(memoryBean.getLocation());
                            viewHolder.locationIcon.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.locationText.setVisibility(View.GONE);
                            viewHolder.locationIcon.setVisibility(View.GONE);
                        }

                        // Same absent rule for the post text, which is hidden in that case.
                        if (memoryBean.getPost_text() != null && !memoryBean.getPost_text().equalsIgnoreCase("null")) {
                            viewHolder.postText.setText(memoryBean.getPost_text());
                        } else {
                            viewHolder.postText.setVisibility(View.GONE);
                        }

                        // The name is set only when present. The name listener below is attached
                        // either way.
                        if (memoryBean.getUserBean().getName() != null) {
                            viewHolder.nameText.setText(memoryBean.getUserBean().getName());
                        }

                        viewHolder.nameText.setOnClickListener(new FriendProfileTwoClickListener(viewHolder, memoryBean));

                        viewHolder.timeText.setText(MyUtils.convertTripDateTime(memoryBean.getTime()));
                        viewHolder.viewAllCommentButton.setText("View All " + memoryBean.getComment_count());
                        viewHolder.likesText.setText("Fligh High " + memoryBean.getFligh_high_count());

                        viewHolder.likesText.setOnClickListener(new LikesBottomSheetTwoClickListener(viewHolder, memoryBean));

                        // Unlike the other layouts this compares strings, so "01" counts as not
                        // liked here, while parseInt elsewhere would read it as 1.
                        if (memoryBean.getIs_liked_count().equals("1")) {
                            viewHolder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                        } else {
                            viewHolder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                        }

                        // The like, comment-area and view-all listeners each receive the holder
                        // and the memory bean.
                        viewHolder.likeIcon.setOnClickListener(new FriendFeedLikeClickListener2(viewHolder, memoryBean));
                        viewHolder.commentLayout.setOnClickListener(new FriendFeedMemoryCommentClickListener2(viewHolder, memoryBean));
                        viewHolder.viewAllCommentButton.setOnClickListener(new FriendFeedTwoCommentsClickListener(viewHolder, memoryBean));
                    } catch (Exception e) {
                        // an item that fails to bind is left partly filled
                        Log.w("NewFriendFeedTwoAdapter", "Image memory bind failed at position " + position, e);
                    }
                }
            }
        } else if (getItemViewType(position) == 3) {
            // Video memory: there is no try in this branch, so any exception thrown while binding
            // propagates out of onBindViewHolder.
            if (friendFragmentBean.getTripMemoryBean() != null) {
                holder.setIsRecyclable(false);
                MemoryVideoViewHolder viewHolder = (MemoryVideoViewHolder) holder;
                TripMemoryBean memoryBean = friendFragmentBean.getTripMemoryBean();
                if (memoryBean != null) {

                    viewHolder.shareLayout.setOnClickListener(new ShareAudioVideoClickListener2(viewHolder));

                    // Same ownership test as the image layout. Here a non-numeric id is not
                    // caught.
                    if (Integer.parseInt(memoryBean.getUser_id()) != Integer.parseInt(MyApplication.sharedPreferences.getKey("id"))) {
                        viewHolder.optionsButton.setVisibility(View.GONE);
                    } else {
                        viewHolder.optionsButton.setVisibility(View.VISIBLE);
                    }

                    viewHolder.optionsButton.setOnClickListener(new FeedMemoryOptionsClickListener(viewHolder));

                    // Both profile images go through ProfilePicLoader with the bean, the base URL,
                    // a Glide manager and the placeholder. Its result is cast to a raw
                    // RequestBuilder before into().
                    if (memoryBean.getUserBean() != null) {
                        RequestManager manager = Glide.with(context);
                        ((RequestBuilder) ProfilePicLoader.loadProfilePic(memoryBean, new StringBuilder("https://www.travelfeed.example/"), manager, R.drawable.ic_no_profile))
                                .into(viewHolder.profileImage);
                        RequestManager commentManager = Glide.with(context);
                        ((RequestBuilder) ProfilePicLoader.loadProfilePic(memoryBean, new StringBuilder("https://www.travelfeed.example/"), commentManager, R.drawable.ic_no_profile))
                                .into(viewHolder.commentProfileImage);

                        // The name is bound through TripMemoryBinder only when the user has one.
                        if (memoryBean.getUserBean().getName() != null) {
                            TripMemoryBinder.bindUserName(memoryBean, viewHolder.nameText);
                        }
                    }

                    // Only a null location is skipped, and this layout never hides the location
                    // view.
                    if (memoryBean.getLocation() != null) {
                        viewHolder.locationText.setText(memoryBean.getLocation());
                    }

                    viewHolder.nameText.setOnClickListener(new NewFeedProfileClickListener(viewHolder, memoryBean));

                    viewHolder.timeText.setText(MyUtils.convertTripDateTime(memoryBean.getTime()));
                    viewHolder.viewAllCommentButton.setText("View All " + memoryBean.getComment_count());
                    viewHolder.likesText.setText("Fligh High " + memoryBean.getFligh_high_count());

                    viewHolder.likesText.setOnClickListener(new MemoryVideoFlyHighClickListener(viewHolder, memoryBean));

                    // An is_liked_count of 1 picks flyhen, and any other number picks flyhblc. A
                    // non-number throws uncaught.
                    if (Integer.parseInt(memoryBean.getIs_liked_count()) == 1) {
                        viewHolder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                    } else {
                        viewHolder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                    }

                    viewHolder.likeIcon.setOnClickListener(new LikeTripClickListener2(viewHolder, memoryBean));
                    viewHolder.commentLayout.setOnClickListener(new TwoFeedCommentClickListener(viewHolder, memoryBean));
                    viewHolder.viewAllCommentButton.setOnClickListener(new FriendFeedTwoCommentListener(viewHolder, memoryBean));
                }
            }
        } else if (getItemViewType(position) == 4) {
            // Audio memory: bound like the video layout, plus listeners on the stop, mute and
            // repeat buttons. No try surrounds it either.
            if (friendFragmentBean.getTripMemoryBean() != null) {
                holder.setIsRecyclable(false);
                MemoryAudioViewHolder viewHolder = (MemoryAudioViewHolder) holder;
                TripMemoryBean memoryBean = friendFragmentBean.getTripMemoryBean();
                if (memoryBean != null) {
                    viewHolder.shareLayout.setOnClickListener(new ShareAudioVideoClickListener3(viewHolder));
                    if (Integer.parseInt(memoryBean.getUser_id()) != Integer.parseInt(MyApplication.sharedPreferences.getKey("id"))) {
                        viewHolder.optionsButton.setVisibility(View.GONE);
                    } else {
                        viewHolder.optionsButton.setVisibility(View.VISIBLE);
                    }

                    viewHolder.optionsButton.setOnClickListener(new MemoryOptionsClickListener9(viewHolder));

                    if (memoryBean.getUserBean() != null) {
                        RequestManager manager = Glide.with(context);
                        ((RequestBuilder) ProfilePicLoader.loadProfilePic(memoryBean, new StringBuilder("https://www.travelfeed.example/"), manager, R.drawable.ic_no_profile))
                                .into(viewHolder.profileImage);
                        RequestManager commentManager = Glide.with(context);
                        ((RequestBuilder) ProfilePicLoader.loadProfilePic(memoryBean, new StringBuilder("https://www.travelfeed.example/"), commentManager, R.drawable.ic_no_profile))
                                .into(viewHolder.commentProfileImage);
                        if (memoryBean.getUserBean().getName() != null) {
                            TripMemoryBinder.bindUserName(memoryBean, viewHolder.nameText);
                        }
                    }

                    // Each audio control's listener receives only the holder.
                    viewHolder.stopAudioButton.setOnClickListener(new StopPlayingClickListener7(viewHolder));
                    viewHolder.muteAudioButton.setOnClickListener(new NewFriendFeedTwoClickListener(viewHolder));
                    viewHolder.repeatAudioButton.setOnClickListener(new NoOpClickListener5(viewHolder));

                    if (memoryBean.getLocation() != null) {
                        viewHolder.locationText.setText(memoryBean.getLocation());
                    }

                    viewHolder.nameText.setOnClickListener(new AudioMemoryUserNameClickListener(viewHolder, memoryBean));

                    viewHolder.timeText.setText(MyUtils.convertTripDateTime(memoryBean.getTime()));
                    viewHolder.viewAllCommentButton.setText("View All " + memoryBean.getComment_count());
                    viewHolder.likesText.setText("Fligh High " + memoryBean.getFligh_high_count());

                    viewHolder.likesText.setOnClickListener(new LikesSheetClickListener(viewHolder, memoryBean));

                    if (Integer.parseInt(memoryBean.getIs_liked_count()) == 1) {
                        viewHolder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                    } else {
                        viewHolder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                    }

                    viewHolder.likeIcon.setOnClickListener(new FriendFeedLikeClickListener(viewHolder, memoryBean));
                    viewHolder.commentLayout.setOnClickListener(new TripMemoryCommentClickListener6(viewHolder, memoryBean));
                    viewHolder.viewAllCommentButton.setOnClickListener(new MemoryAudioViewAllClickListener(viewHolder, memoryBean));
                }
            }
        }
    }

    /**
     * Sends one TripLikeRequest4 carrying the trip id and value. The response listener gets the
     * adapter, value and position, and the error listener gets the adapter. The policy allows one
     * retry: the first attempt times out after 30000 ms and, with a backoff multiplier of 1.0, the
     * retry after 30000 + 30000 × 1.0 = 60000 ms.
     */
    public static void sendLikeRequest(NewFriendFeedTwoAdapter viewHolderMemoryBean, int position, int tripId, String value) {
        Request request = new TripLikeRequest4(new NewFriendTripLikeListener(viewHolderMemoryBean, value, position), new NewFriendFeedErrorListener2(viewHolderMemoryBean), tripId, value);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        MyApplication.mRequestQue.add(request);
    }

    /**
     * Same flow through MemoryLikeRequest3 and its listeners, with the same 30000 ms timeout and
     * single retry. The parameter named tripId is passed straight to the request.
     */
    public static void sendUnlikeRequest(NewFriendFeedTwoAdapter viewHolderMemoryBean, int position, int tripId, String param) {
        Request request = new MemoryLikeRequest3(new MemoryLikeResponseListener(viewHolderMemoryBean, param, position), new NewFriendFeedErrorListener(viewHolderMemoryBean), tripId, param);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        MyApplication.mRequestQue.add(request);
    }

    /**
     * Holder for code 1 trips. The constructor looks every view up once from
     * friends_newsfeed_item_layout, so binds only set content and listeners.
     */
    public class TripViewHolder extends RecyclerView.ViewHolder {
        /**
         * The enclosing adapter, reachable from listeners that receive this holder.
         */
        public final NewFriendFeedTwoAdapter adapter = NewFriendFeedTwoAdapter.this;
        public LinearLayout shareLayout;
        public RelativeLayout commentLayout;
        public FloatingActionButton optionsButton;
        public ImageView coverImage, likeIcon;
        public TextView likesText;
        public TextView nameText, timeText;
        public TextView locationNameText;
        public CircularImageView commentProfileImage;
        public CircularImageView profileImage;
        public MaterialButton viewAllCommentButton;
        public TextView titleText;
        public ImageView storyButton, timelineButton;
        /**
         * Page number for the likes sheet: reset to 1 by showBottonSheet and raised by its scroll
         * listener before each further request.
         */
        public int likesPage = 1;
        public ImageView moreUsersButton;
        public TextView moreTaggedText;
        /**
         * Replaced by a new dialog on each showBottonSheet call, so only the latest sheet is
         * referenced here.
         */
        public BottomSheetDialog bottomSheetDialog;
        public RecyclerView taggedPeopleRecyclerView;
        public TextView subtitleText;
        public CircularImageView userImage;
        public AppCompatSeekBar tripProgressBar;
        public RelativeLayout moreOptionsButton, mainContentContainer;
        public TextView dateTimelineText;

        public TripViewHolder(@NonNull View itemView) {
            super(itemView);
            userImage = itemView.findViewById(R.id.userImage);
            titleText = itemView.findViewById(R.id.trip_title);
            subtitleText = itemView.findViewById(R.id.trip_title2);
            optionsButton = itemView.findViewById(R.id.optionsButton);
            coverImage = itemView.findViewById(R.id.coverImage);
            profileImage = itemView.findViewById(R.id.profileIv);
            nameText = itemView.findViewById(R.id.nameTv);
            TextView locationText = itemView.findViewById(R.id.locationTv);
            timeText = itemView.findViewById(R.id.timeTv);
            likesText = itemView.findViewById(R.id.likesTv);
            viewAllCommentButton = itemView.findViewById(R.id.viewAllCommentButton);
            commentProfileImage = itemView.findViewById(R.id.commentProfileIv);
            commentLayout = itemView.findViewById(R.id.commentLayout);
            likeIcon = itemView.findViewById(R.id.likeIv);
            storyButton = itemView.findViewById(R.id.trip_story_button);
            timelineButton = itemView.findViewById(R.id.trip_timeline_button);
            tripProgressBar = itemView.findViewById(R.id.trip_progress_seek_bar);
            taggedPeopleRecyclerView = itemView.findViewById(R.id.tagged_people_recycler_view);
            moreUsersButton = itemView.findViewById(R.id.more_users_news_feed_button);
            locationNameText = itemView.findViewById(R.id.news_feed_location_name_text_view);
            moreTaggedText = itemView.findViewById(R.id.more_tagged_feed_text_view);
            shareLayout = itemView.findViewById(R.id.shareLayout);
            moreOptionsButton = itemView.findViewById(R.id.more_five_option_button);
            mainContentContainer = itemView.findViewById(R.id.main_content_container);
            dateTimelineText = itemView.findViewById(R.id.date_timeline_text_view);
        }

        /**
         * Opens a fresh likes sheet for the given id and loads page 1 into it. The new
         * userBeanList is the same object given to the sheet's adapter and, through loadTripLikes,
         * to the response listener that appends to it; that sharing is what makes fetched users
         * appear. The dialog is shown before its list is set up and filled.
         */
        public void showBottonSheet(Context context, String memoryId) {
            likesPage = 1;
            ArrayList<UserBean> userBeanList = new ArrayList<>();
            View dialogView = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
            bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
            bottomSheetDialog.setContentView(dialogView);
            FrameLayout bottomSheetInternal = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            // The sheet's internal frame is configured with false and the expanded state before
            // the dialog is shown.
            BottomSheetHelper.configure(bottomSheetInternal, false, BottomSheetBehavior.STATE_EXPANDED);
            bottomSheetDialog.show();

            // These views come from the sheet's layout, not from the row, and the same three are
            // passed to every page request for this sheet.
            RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerView);
            ProgressBar progressBar = dialogView.findViewById(R.id.progressBar);
            TextView nodataTv = dialogView.findViewById(R.id.noDataTv);

            UserLikesListAdapter adapter = new UserLikesListAdapter(userBeanList, context);
            RecyclerViewHelper.setupRecyclerView(context, 1, true, recyclerView, adapter);

            // Page 1 request, since likesPage was just reset to 1.
            loadTripLikes(context, memoryId, progressBar, userBeanList, nodataTv, likesPage, adapter);

            // setOnScrollListener sets a single listener, replacing any earlier one instead of
            // adding to a list.
            recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                // The list size when the last page was asked for.
                private int requestedAtSize = 0;

                @Override
                public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                    // likesPage is incremented before use, so the first load triggered by
                    // scrolling asks for page 2. A scroll event while the last row is on screen
                    // sends another request only once the list has grown since the last one.
                    if (MyUtils.isLastItemDisplaying(recyclerView) && userBeanList.size() != requestedAtSize) {
                        requestedAtSize = userBeanList.size();
                        loadTripLikes(context, memoryId, progressBar, userBeanList, nodataTv, ++likesPage, adapter);
                    }
                    super.onScrolled(recyclerView, dx, dy);
                }
            });

        }

        /**
         * Requests one page of trip likes. String.format only joins its four parts, so memoryId
         * "42" and page 3 give the trip-likes path ending in 42?page=3. The bar is made visible
         * before queueing, TripLikesErrorListener hides it on failure, and the response listener
         * gets the bar, no-data text, list and adapter.
         */
        public final void loadTripLikes(Context context, String memoryId, ProgressBar progressBar, List<UserBean> userBeanList, TextView nodataTv, int page, UserLikesListAdapter adapter) {
            MyUtils.checkConnection(context);
            String url = String.format("%s%s%s%s", "https://www.travelfeed.example/api/user/get-trip-likes/", memoryId, "?page=", +page);
            progressBar.setVisibility(View.VISIBLE);
            Request request = new TripLikesRequest(url, new TripLikesResponseListener(progressBar, nodataTv, userBeanList, adapter), new TripLikesErrorListener(context, progressBar));
            // Same policy as every request here: a 30000 ms timeout, one retry and a multiplier of
            // 1.0.
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
            MyApplication.mRequestQue.add(request);
        }
    }

    /**
     * Holder for code 4 audio memories from memory_audio_layout. loadMemoryLikes takes every view,
     * list and adapter it touches from the caller.
     */
    public final class MemoryAudioViewHolder extends RecyclerView.ViewHolder {
        public final NewFriendFeedTwoAdapter adapter = NewFriendFeedTwoAdapter.this;
        public CircularImageView profileImage;
        public CircularImageView commentProfileImage;
        public TextView nameText;
        public TextView locationText;
        public TextView timeText;
        public TextView likesText;
        public MaterialButton viewAllCommentButton;
        public RelativeLayout commentLayout;
        public ImageView likeIcon;
        public LinearLayout shareLayout;
        public FloatingActionButton optionsButton;
        /**
         * Audio controls that onBindViewHolder wires to listeners.
         */
        public FloatingActionButton stopAudioButton, muteAudioButton, repeatAudioButton;
        /**
         * Starts at 1, and nothing in this class changes it.
         */
        public int likesPage = 1;
        public BottomSheetDialog bottomSheetDialog;

        public MemoryAudioViewHolder(@NonNull View itemView) {
            super(itemView);
            LinearLayout memoryLayout = itemView.findViewById(R.id.memoryLayout);

            profileImage = itemView.findViewById(R.id.profileIv);
            commentProfileImage = itemView.findViewById(R.id.commentProfileIv);
            nameText = itemView.findViewById(R.id.nameTv);
            locationText = itemView.findViewById(R.id.locationTv);
            TextView postText = itemView.findViewById(R.id.postTv);
            timeText = itemView.findViewById(R.id.timeTv);
            likesText = itemView.findViewById(R.id.likesTv);
            viewAllCommentButton = itemView.findViewById(R.id.viewAllCommentButton);
            commentLayout = itemView.findViewById(R.id.commentLayout);
            likeIcon = itemView.findViewById(R.id.likeIv);
            FloatingActionButton playAudioButton = itemView.findViewById(R.id.play_audio_button);
            stopAudioButton = itemView.findViewById(R.id.stop_audio_button);
            muteAudioButton = itemView.findViewById(R.id.mute_audio_button);
            repeatAudioButton = itemView.findViewById(R.id.repeat_audio_button);
            CircularSeekBar circularSeekBar = itemView.findViewById(R.id.audio_progress_seek_bar);
            TextView audioProgressTextView = itemView.findViewById(R.id.start_time_text_view);
            TextView totalTimeTextView = itemView.findViewById(R.id.total_time_text_view);
            shareLayout = itemView.findViewById(R.id.shareLayout);
            optionsButton = itemView.findViewById(R.id.optionsFloatingActionButton);
        }

        /**
         * Same paging request as loadTripLikes, but against the memory-likes path and with the
         * MemoryAudio request and listener classes. Memory id "9" and page 1 end the path in
         * 9?page=1. The caller must pass the list its adapter shows, because the response listener
         * appends there.
         */
        public final void loadMemoryLikes(Context context, String memoryId, ProgressBar progressBar, List<UserBean> userBeanList, TextView nodataTv, int page, UserLikesListAdapter adapter) {
            MyUtils.checkConnection(context);
            String url = String.format("%s%s%s%s", "https://www.travelfeed.example/api/user/get-memory-likes/", memoryId, "?page=", +page);
            progressBar.setVisibility(View.VISIBLE);
            Request request = new MemoryAudioLikesRequest(url, new MemoryAudioLikesResponseListener(progressBar, nodataTv, userBeanList, adapter), new MemoryAudioLikesErrorListener(context, progressBar));
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
            MyApplication.mRequestQue.add(request);
        }
    }

    /**
     * Holder for code 3 video memories, with views looked up once from memory_video_layout.
     */
    public final class MemoryVideoViewHolder extends RecyclerView.ViewHolder {
        public final NewFriendFeedTwoAdapter adapter = NewFriendFeedTwoAdapter.this;
        public LinearLayout shareLayout;
        public FloatingActionButton optionsButton;
        public CircularImageView profileImage;

        public CircularImageView commentProfileImage;
        public TextView nameText;
        public TextView locationText;
        public TextView timeText;
        public TextView likesText;
        public MaterialButton viewAllCommentButton;
        public RelativeLayout commentLayout;
        public ImageView likeIcon;
        public int likesPage = 1;
        public BottomSheetDialog bottomSheetDialog;

        public MemoryVideoViewHolder(@NonNull View itemView) {
            super(itemView);
            LinearLayout memoryLayout = itemView.findViewById(R.id.memoryLayout);

            profileImage = itemView.findViewById(R.id.profileIv);
            commentProfileImage = itemView.findViewById(R.id.commentProfileIv);
            nameText = itemView.findViewById(R.id.nameTv);
            locationText = itemView.findViewById(R.id.locationTv);
            TextView postText = itemView.findViewById(R.id.postTv);
            timeText = itemView.findViewById(R.id.timeTv);
            likesText = itemView.findViewById(R.id.likesTv);
            viewAllCommentButton = itemView.findViewById(R.id.viewAllCommentButton);
            commentLayout = itemView.findViewById(R.id.commentLayout);
            likeIcon = itemView.findViewById(R.id.likeIv);
            shareLayout = itemView.findViewById(R.id.shareLayout);
            optionsButton = itemView.findViewById(R.id.optionsFloatingActionButton);
        }

        /**
         * Memory-likes page request using the MemoryVideo request and listener classes; the bar is
         * shown before queueing and hidden by either listener.
         */
        public final void loadMemoryLikes(Context context, String memoryId, ProgressBar progressBar, List<UserBean> userBeanList, TextView nodataTv, int page, UserLikesListAdapter adapter) {
            MyUtils.checkConnection(context);
            String url = String.format("%s%s%s%s", "https://www.travelfeed.example/api/user/get-memory-likes/", memoryId, "?page=", +page);
            progressBar.setVisibility(View.VISIBLE);
            Request request = new MemoryVideoLikesRequest(url, new MemoryVideoLikesResponseListener(progressBar, nodataTv, userBeanList, adapter), new MemoryVideoLikesErrorListener(context, progressBar));
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
            MyApplication.mRequestQue.add(request);
        }
    }

    /**
     * Holder for code 2 image memories. Unlike the other memory holders it keeps postText and
     * locationIcon, which the bind hides when those values are absent.
     */
    public final class MemoryImageViewHolder extends RecyclerView.ViewHolder {
        public final NewFriendFeedTwoAdapter adapter = NewFriendFeedTwoAdapter.this;
        public SliderView imageSlider;
        public CircularImageView profileImage;
        public CircularImageView commentProfileImage;
        public TextView nameText;
        public TextView locationText;
        public TextView postText;
        public TextView timeText;
        public TextView likesText;
        public MaterialButton viewAllCommentButton;
        public RelativeLayout commentLayout;
        public ImageView likeIcon;
        public int likesPage = 1;
        public LinearLayout shareLayout;
        public FloatingActionButton optionsButton;
        public ImageView locationIcon;
        public BottomSheetDialog bottomSheetDialog;

        public MemoryImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageSlider = itemView.findViewById(R.id.sliderView);
            LinearLayout memoryLayout = itemView.findViewById(R.id.memoryLayout);
            profileImage = itemView.findViewById(R.id.profileIv);
            commentProfileImage = itemView.findViewById(R.id.commentProfileIv);
            nameText = itemView.findViewById(R.id.nameTv);
            locationText = itemView.findViewById(R.id.locationTv);
            postText = itemView.findViewById(R.id.postTv);
            timeText = itemView.findViewById(R.id.timeTv);
            likesText = itemView.findViewById(R.id.likesTv);
            viewAllCommentButton = itemView.findViewById(R.id.viewAllCommentButton);
            commentLayout = itemView.findViewById(R.id.commentLayout);
            likeIcon = itemView.findViewById(R.id.likeIv);
            shareLayout = itemView.findViewById(R.id.shareLayout);
            optionsButton = itemView.findViewById(R.id.optionsFloatingActionButton);
            locationIcon = itemView.findViewById(R.id.location_icon);
        }

        /**
         * Memory-likes page request using the MemoryImage request and listener classes; both
         * listeners hide the bar shown here.
         */
        public final void loadMemoryLikes(Context context, String memoryId, ProgressBar progressBar, List<UserBean> userBeanList, TextView nodataTv, int page, UserLikesListAdapter adapter) {
            MyUtils.checkConnection(context);
            String url = String.format("%s%s%s%s", "https://www.travelfeed.example/api/user/get-memory-likes/", memoryId, "?page=", +page);
            progressBar.setVisibility(View.VISIBLE);
            Request request = new MemoryImageLikesRequest(url, new MemoryImageLikesResponseListener(progressBar, nodataTv, userBeanList, adapter), new MemoryImageLikesErrorListener(context, progressBar));
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
            MyApplication.mRequestQue.add(request);
        }
    }

    /**
     * Likes-sheet logic with no row views of its own. likesPage defaults to 0 until
     * showBottonSheet sets it to 1.
     */
    public class UnSpecifiedViewHolder extends RecyclerView.ViewHolder {
        public BottomSheetDialog bottomSheetDialog;
        public int likesPage;

        /**
         * Trip-likes page request through the UnspecifiedTripLikes request and listener classes,
         * with the bar shown until a listener hides it.
         */
        public final void loadTripLikes(Context context, String tripId, ProgressBar progressBar, List<UserBean> userBeanList, TextView nodataTv, int page, UserLikesListAdapter adapter) {
            MyUtils.checkConnection(context);
            String url = String.format("%s%s%s%s", "https://www.travelfeed.example/api/user/get-trip-likes/", tripId, "?page=", +page);
            progressBar.setVisibility(View.VISIBLE);
            Request request = new UnspecifiedTripLikesRequest(url, new UnspecifiedTripLikesResponseListener(progressBar, nodataTv, userBeanList, adapter), new UnspecifiedTripLikesErrorListener(context, progressBar));
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
            MyApplication.mRequestQue.add(request);
        }

        /**
         * Same sheet flow as in TripViewHolder: a fresh list shared by the adapter and the
         * response listener, the dialog shown, page 1 requested, then a scroll listener for later
         * pages.
         */
        public void showBottonSheet(Context context, String tripId) {
            likesPage = 1;
            ArrayList<UserBean> userBeanList = new ArrayList<>();
            View dialogView = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
            bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
            bottomSheetDialog.setContentView(dialogView);
            FrameLayout bottomSheetInternal = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            BottomSheetHelper.configure(bottomSheetInternal, false, BottomSheetBehavior.STATE_EXPANDED);
            bottomSheetDialog.show();

            RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerView);
            ProgressBar progressBar = dialogView.findViewById(R.id.progressBar);
            TextView nodataTv = dialogView.findViewById(R.id.noDataTv);

            UserLikesListAdapter adapter = new UserLikesListAdapter(userBeanList, context);
            RecyclerViewHelper.setupRecyclerView(context, 1, true, recyclerView, adapter);
            loadTripLikes(context, tripId, progressBar, userBeanList, nodataTv, likesPage, adapter);
            recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                // The list size when the last page was asked for.
                private int requestedAtSize = 0;

                @Override
                public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                    // requestedAtSize starts at 0, so scrolling before page 1 arrives sends
                    // nothing. Once page 1 adds 10 users, reaching the last row sends page 2 and
                    // records 10, and later scrolls at 10 users wait until page 2 adds rows. An
                    // empty page never grows the list, so paging stops there.
                    if (MyUtils.isLastItemDisplaying(recyclerView) && userBeanList.size() != requestedAtSize) {
                        requestedAtSize = userBeanList.size();
                        loadTripLikes(context, tripId, progressBar, userBeanList, nodataTv, ++likesPage, adapter);
                    }
                    super.onScrolled(recyclerView, dx, dy);
                }
            });

        }

        protected UnSpecifiedViewHolder() {
            super(null);
        }
    }

    /**
     * Holder for code 5 trips from unspecified_trip. Binds set its title, name, location, date,
     * cover and like views.
     */
    public class NewUnspecifiedViewHolder extends RecyclerView.ViewHolder {
        public final NewFriendFeedTwoAdapter adapter = NewFriendFeedTwoAdapter.this;
        public ImageView coverImage, likeIcon;
        public TextView likesText;
        public TextView nameText;
        public TextView locationText;
        public CircularImageView userProfileImage;
        public MaterialButton viewAllButton;
        public LinearLayout shareLayout;
        public RelativeLayout commentLayout;
        public TextView titleText;
        public RelativeLayout mainContentContainer;
        public FloatingActionButton optionsButton;
        /**
         * Likes page for the sheet; showBottonSheet resets it to 1 and the scroll listener raises
         * it.
         */
        public int likesPage = 1;

        public TextView dateTimeText, memoriesText;
        public BottomSheetDialog bottomSheetDialog;

        public NewUnspecifiedViewHolder(@NonNull View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.imageView1);
            userProfileImage = itemView.findViewById(R.id.user_profile_pic);
            nameText = itemView.findViewById(R.id.nameTv1);
            titleText = itemView.findViewById(R.id.titletv);
            locationText = itemView.findViewById(R.id.locationtv1);
            TextView timeText = itemView.findViewById(R.id.timeTv);
            likesText = itemView.findViewById(R.id.likesTv);
            viewAllButton = itemView.findViewById(R.id.viewAllCommentButton);
            CircularImageView commentProfileImage = itemView.findViewById(R.id.commentProfileIv);
            commentLayout = itemView.findViewById(R.id.commentLayout);
            mainContentContainer = itemView.findViewById(R.id.main_content_container);
            optionsButton = itemView.findViewById(R.id.optionsButton);
            likeIcon = itemView.findViewById(R.id.likeIv);
            shareLayout = itemView.findViewById(R.id.shareLayout);
            dateTimeText = itemView.findViewById(R.id.date_time);
            memoriesText = itemView.findViewById(R.id.memories);
        }

        /**
         * Trip-likes page request through the NewUnspecifiedTripLikes classes. tripId "7" and page
         * 2 end the path in 7?page=2.
         */
        public final void loadTripLikes(Context context, String tripId, ProgressBar progressBar, List<UserBean> userBeanList, TextView nodataTv, int page, UserLikesListAdapter adapter) {
            MyUtils.checkConnection(context);
            String url = String.format("%s%s%s%s", "https://www.travelfeed.example/api/user/get-trip-likes/", tripId, "?page=", +page);
            progressBar.setVisibility(View.VISIBLE);
            Request request = new NewUnspecifiedTripLikesRequest(url, new NewUnspecifiedTripLikesResponseListener(progressBar, nodataTv, userBeanList, adapter), new NewUnspecifiedTripLikesErrorListener(context, progressBar));
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
            MyApplication.mRequestQue.add(request);
        }

        /**
         * Opens the likes sheet with a new list shared by the sheet adapter and the response
         * listener, and requests page 1 at once.
         */
        public void showBottonSheet(Context context, String tripId) {
            likesPage = 1;
            ArrayList<UserBean> userBeanList = new ArrayList<>();
            View dialogView = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
            bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
            bottomSheetDialog.setContentView(dialogView);
            FrameLayout bottomSheetInternal = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            BottomSheetHelper.configure(bottomSheetInternal, false, BottomSheetBehavior.STATE_EXPANDED);
            bottomSheetDialog.show();

            RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerView);
            ProgressBar progressBar = dialogView.findViewById(R.id.progressBar);
            TextView nodataTv = dialogView.findViewById(R.id.noDataTv);

            UserLikesListAdapter adapter = new UserLikesListAdapter(userBeanList, context);
            RecyclerViewHelper.setupRecyclerView(context, 1, true, recyclerView, adapter);

            loadTripLikes(context, tripId, progressBar, userBeanList, nodataTv, likesPage, adapter);

            recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                // The list size when the last page was asked for.
                private int requestedAtSize = 0;

                @Override
                public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                    // The next page goes out only when the last row shows and the list has grown
                    // since the previous request. With 20 users after two pages, the request for
                    // page 3 records 20 and then waits for growth.
                    if (MyUtils.isLastItemDisplaying(recyclerView) && userBeanList.size() != requestedAtSize) {
                        requestedAtSize = userBeanList.size();
                        loadTripLikes(context, tripId, progressBar, userBeanList, nodataTv, ++likesPage, adapter);
                    }
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
        }
    }
}
