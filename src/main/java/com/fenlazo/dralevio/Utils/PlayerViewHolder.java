/*
 * Holds the views of one feed row and fills them from a post model. The constructor looks up each
 * view once, and onBind then sets texts, images, the two nested user lists and the click
 * listeners. Each listener captures the model from that bind, so a tap acts on the post bound most
 * recently. setFrom must run before onBind, because the play button's visibility reads the flag it
 * sets, and like taps rely on the analytics instance stored during binding.
 */
package com.fenlazo.dralevio.Utils;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.FlighHighUserListAdapter;
import com.fenlazo.dralevio.Adapter.LatestCommentUserAdapter;
import com.fenlazo.dralevio.Model.MuseModel;
import com.fenlazo.dralevio.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public  class PlayerViewHolder extends RecyclerView.ViewHolder {

    public final View rootView;
    public FrameLayout mediaContainer;
    public ImageView mediaCoverImage;
    public TextView nameTv;
    public TextView detailsTv;
    public ProgressBar progressBar;
    public RequestManager requestManager;
    public CircularImageView profileImage;
    public TextView likesTv;
    public ImageView likeIv;
    public MaterialButton commentButton;
    public RelativeLayout commentLayout;
    public TextView trips;
    public TextView typeTv;
    public ImageView fileTypeIcon;
    public TextView country;
    public TextView countryTv;
    public ImageView ivPlay;
    public RecyclerView flighHighFriendRecyclerView;
    public RecyclerView latestCommentedRecyclerView;
    public Context context;


    /**
     * Holds the raw feed name passed to setFrom, and stays empty until then.
     */
    public String from = "";
    // The play icon is only shown on the friends, explore and trending feeds
    public boolean showPlayIcon = false;
    /**
     * Set in onBind and read by LikeClickListener to log like and unlike events.
     */
    public FirebaseAnalytics mFirebaseAnalytics;

    public PlayerViewHolder(@NonNull View itemView) {
        super(itemView);
        rootView = itemView;

        StyledPlayerView playerView = itemView.findViewById(R.id.simpleExoPlayerView);
        mediaContainer = itemView.findViewById(R.id.mediaContainer);
        mediaCoverImage = itemView.findViewById(R.id.backgroundImage);
        trips = itemView.findViewById(R.id.trips);
        nameTv = itemView.findViewById(R.id.nameTv);
        detailsTv = itemView.findViewById(R.id.detailsTv);
        progressBar = itemView.findViewById(R.id.progressBar);
        profileImage = itemView.findViewById(R.id.profileIv);
        country = itemView.findViewById(R.id.country);
        likesTv = itemView.findViewById(R.id.likesTv);
        likeIv = itemView.findViewById(R.id.likeIv);
        commentButton = itemView.findViewById(R.id.viewAllCommentButton);
        commentLayout = itemView.findViewById(R.id.commentLayout);

        typeTv = itemView.findViewById(R.id.typeTv);
        fileTypeIcon = itemView.findViewById(R.id.fileTypeIv);
        countryTv = itemView.findViewById(R.id.countryTv);
        ivPlay = itemView.findViewById(R.id.ivPlay);

        flighHighFriendRecyclerView = itemView.findViewById(R.id.fligh_highRecyclerView);
        latestCommentedRecyclerView = itemView.findViewById(R.id.LatestCommentedRecyclerView);


    }

    /**
     * A recycled holder is rebound here, so each branch below sets both the shown and the hidden
     * case rather than leaving the previous post's content.
     */
    public void onBind(final MuseModel model, RequestManager requestManager, final Context context) {
        this.requestManager = requestManager;
        this.context = context;

        // Tagging the root view with the holder lets code that has only the row view get back to
        // this holder.
        rootView.setTag(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

        trips.setText(model.getTrip_count());

        // Each optional section sits in its own try block, so a failure in one is printed and the
        // remaining sections still bind.
        try {
            if (model.getUserBeans() != null) {
                nameTv.setText(model.getUserBeans().getName());
            } else {
                nameTv.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The literal text "null" counts as missing, as it does for the profile picture below,
            // so the caption is cleared.
            if (model.getTitle() != null && !model.getTitle().equals("null")) {
                detailsTv.setText(model.getTitle());
            } else {
                detailsTv.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The horizontal list is hidden when null or empty; otherwise a new adapter and layout
            // manager are created on every bind.
            if (model.getUserBeanNewUserList() != null && model.getUserBeanNewUserList().size() > 0) {
                flighHighFriendRecyclerView.setVisibility(View.VISIBLE);
                FlighHighUserListAdapter flighHighUserListAdapter = new FlighHighUserListAdapter(context, model.getUserBeanNewUserList());

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);

                flighHighFriendRecyclerView.setLayoutManager(linearLayoutManager);
                flighHighFriendRecyclerView.setAdapter(flighHighUserListAdapter);
                flighHighUserListAdapter.notifyDataSetChanged();
            } else {
                flighHighFriendRecyclerView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Same pattern as above, laid out vertically.
            if (model.getLatestCommentedUserList() != null && model.getLatestCommentedUserList().size() > 0) {
                latestCommentedRecyclerView.setVisibility(View.VISIBLE);
                LatestCommentUserAdapter latestCommentUserAdapter = new LatestCommentUserAdapter(context, model.getLatestCommentedUserList());
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);

                latestCommentedRecyclerView.setLayoutManager(linearLayoutManager);
                latestCommentedRecyclerView.setAdapter(latestCommentUserAdapter);
                latestCommentUserAdapter.notifyDataSetChanged();
            } else {
                latestCommentedRecyclerView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only type "v" gets the video icon and, if setFrom enabled it, the play button; every
        // other type gets the image icon and no play button. getType() must not be null.
        if (model.getType().equals("v")) {
            fileTypeIcon.setBackgroundResource(R.drawable.ic_video_type);
            ivPlay.setVisibility(showPlayIcon ? View.VISIBLE : View.GONE);
        } else {
            fileTypeIcon.setBackgroundResource(R.drawable.ic_image_type);
            ivPlay.setVisibility(View.GONE);
        }

        if (model.getUserBeans() != null) {
            if (model.getUserBeans().getProfile_pic() != null && !model.getUserBeans().getProfile_pic().equals("null")) {
                // Picture paths are relative and are joined to the site's base URL; the
                // placeholder also shows while the load is in progress.
                Glide.with(context).load("https://www.photoapp.example/" + model.getUserBeans().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(profileImage);
            } else {
                profileImage.setImageResource(R.drawable.ic_no_profile);
            }
        } else {
            profileImage.setImageResource(R.drawable.ic_no_profile);
        }

        // The cover loads from the same base URL with no null check, so a null photo becomes the
        // path "null".
        Glide.with(context).load("https://www.photoapp.example/" + model.getPhoto()).placeholder(R.drawable.ic_muse_background).into(mediaCoverImage);


        commentButton.setText("View All " + model.getComments_count() + "");
        country.setText(model.getTrip_count());
        countryTv.setText(model.getCountry_id());
        likesTv.setText("Fly High " + model.getLikes_count());

        // Matches LikeClickListener: a count of "1" shows flyhen and any other value shows
        // flyhblc, so the first tap flips the icon the row started with.
        if (model.getLikes_count().equals("1")) {
            likeIv.setImageDrawable(context.getDrawable(R.drawable.flyhen));
        } else {
            likeIv.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
        }

        typeTv.setText(model.getType());

        // New listeners are created on each bind so each one captures this bind's model; the like
        // listener also gets this holder so it can update the icon and label.
        nameTv.setOnClickListener(new ProfileClickListener(context, model));
        likeIv.setOnClickListener(new LikeClickListener(context, model, this));
        commentLayout.setOnClickListener(new CommentClickListener(context, model));
        commentButton.setOnClickListener(new ViewAllCommentClickListener(context, model));
        mediaCoverImage.setOnClickListener(new MediaClickListener(context, model));
        ivPlay.setOnClickListener(new PlayClickListener(context, model));
    }


    /**
     * Stores the feed name and enables the play button when it contains "Friends", "Explore" or
     * "Trending", so "Trending Posts" enables it and "Home" does not. A null type throws, and the
     * change only shows at the next onBind.
     */
    public void setFrom(String type) {
        this.from = type;
        showPlayIcon = type.contains("Friends") || type.contains("Explore") || type.contains("Trending");
    }

    public String getFrom() {
        return from;
    }
}
