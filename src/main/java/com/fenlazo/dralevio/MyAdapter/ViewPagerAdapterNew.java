/*
 * Pages through a list of muse posts in a ViewPager, one page per MuseModel showing either a photo
 * or a video, along with the poster's profile, likes and comment count. instantiateItem inflates a
 * page, adds it to the container and returns the view itself as the page key, which is why
 * isViewFromObject compares by identity. destroyItem removes that view and releases any ExoPlayer
 * the page created, so a video player is freed when its page goes away. Likes go through the
 * static toggleLike, which queues a request on the app-wide Volley queue and hands the adapter and
 * the page position to its listeners.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.util.Util;
import com.google.android.material.button.MaterialButton;
import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Activity.MuseFeedCommentActivity;
import com.fenlazo.dralevio.Model.MuseModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Video.Utility;
import com.mikhaellopez.circularimageview.CircularImageView;
import app.network3.AuthenticatedGetRequest;
import app.network3.ViewPagerErrorListener;
import app.network3.ViewPagerLikeResponseListener;

import java.util.ArrayList;
import java.util.Objects;

public class ViewPagerAdapterNew extends PagerAdapter {
    public LayoutInflater inflater;
    public Context context;
    public ArrayList<MuseModel> muses;
    /**
     * Minimum height for the photo view; the constructor fills it from its fourth argument.
     */
    public int height;

    public ViewPagerAdapterNew(Context context, ArrayList<MuseModel> muses, int height, int height1) {
        this.context = context;
        this.muses = muses;
        this.height = height1;
        // The inflater is fetched once here and reused for every page.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return muses.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the page layout's root to be a LinearLayout; a root of any other type
        // throws ClassCastException here.
        container.removeView((LinearLayout) object);
        // the player only exists once a video page has been created
        StyledPlayerView pagePlayerView = ((View) object).findViewById(R.id.simpleExoPlayerView);
        // Photo pages still contain the player view but never get a player, so this check skips
        // them.
        if (pagePlayerView.getPlayer() != null) {
            // This releases the player attached to the page being destroyed.
            pagePlayerView.getPlayer().release();
            pagePlayerView.setPlayer(null);
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View viewGroup = inflater.inflate(R.layout.muse_pager_layout, container, false);
        ImageView imageView = viewGroup.findViewById(R.id.backgroundImage);
        CircularImageView profileImage = viewGroup.findViewById(R.id.profileIv);
        TextView trips = viewGroup.findViewById(R.id.trips);
        TextView name = viewGroup.findViewById(R.id.nameTv);
        TextView detailsTv = viewGroup.findViewById(R.id.detailsTv);
        TextView countryTv = viewGroup.findViewById(R.id.country);
        TextView likesTv = viewGroup.findViewById(R.id.likesTv);
        ImageView likeIv = viewGroup.findViewById(R.id.likeIv);
        StyledPlayerView playerView = viewGroup.findViewById(R.id.simpleExoPlayerView);
        RelativeLayout layout = viewGroup.findViewById(R.id.commentLayout);
        MaterialButton viewAllCommentButton = viewGroup.findViewById(R.id.viewAllCommentButton);
        imageView.setMinimumHeight(height);
        // Type "p" shows a photo, and every other type, including an unknown one, is treated as a
        // video. A null type throws a NullPointerException here.
        if (muses.get(position).getType().equals("p")) {
            playerView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            Glide.with(context).load("https://www.journeys.example/" + muses.get(position).getPhoto()).into(imageView);

        } else {

            playerView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);

            String userAgent = Util.getUserAgent(context, context.getApplicationInfo().packageName);
            Uri contentUri = Uri.parse("https://www.journeys.example/" + muses.get(position).getPhoto());

            RenderersFactory renderersFactory = Utility.buildRenderersFactory(context, false);

            MediaItem mediaItem = MediaItem.fromUri(contentUri);


            // The URI is wrapped in a progressive source, which plays one media file through the
            // data source factory from Utility rather than an adaptive stream.
            ProgressiveMediaSource mediaSource =
                    new ProgressiveMediaSource.Factory(Utility.getDataSourceFactory(context))
                            .createMediaSource(mediaItem);


            DefaultTrackSelector trackSelector = new DefaultTrackSelector(context);
            ExoPlayer player = new ExoPlayer.Builder(context)
                    .setRenderersFactory(renderersFactory)
                    .setTrackSelector(trackSelector)
                    .build();

            playerView.setPlayer(player);

            player.prepare(mediaSource);
            // Playback starts as soon as the media is ready. ViewPager also builds neighbouring
            // pages ahead of time, so their videos start the same way.
            playerView.getPlayer().setPlayWhenReady(true);

        }
        Glide.with(context).load("https://www.journeys.example/" + muses.get(position).getUserBeans().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(profileImage);
        name.setText(muses.get(position).getUserBeans().getName());
        name.setOnClickListener(v -> {
            Intent intent = new Intent(context, FriendProfileActivity.class);
            // The logged-in user's id and the poster's id are passed separately
            intent.putExtra("user_id", MyApplication.sharedPreferences.getKey("id") + "");
            intent.putExtra("friend_id", muses.get(position).getUserBeans().getId() + "");
            intent.putExtra("name", muses.get(position).getUserBeans().getName());
            intent.putExtra("profile_pic", muses.get(position).getUserBeans().getProfile_pic());
            context.startActivity(intent);
        });
        countryTv.setText(muses.get(position).getUserBeans().getCounter());
        detailsTv.setText(muses.get(position).getTitle());
        trips.setText(muses.get(position).getTrip_count());
        likesTv.setText("Fligh High " + muses.get(position).getLikes_count());
        // A likes count of exactly "1" picks the flyhen icon; any other count, including "0" or
        // "2", picks flyhblc.
        if (muses.get(position).getLikes_count().equals("1")) {
            likeIv.setImageDrawable(context.getDrawable(R.drawable.flyhen));
        } else {
            likeIv.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
        }
        // Both branches send the same request, because one endpoint both likes and unlikes; only
        // the icon they set differs. The icon switches at once, before any response, and the count
        // text is read from the model as it stands at the click.
        likeIv.setOnClickListener(v -> {
            if (muses.get(position).getLikes_count().equals("1")) {
                // The post id must be numeric; otherwise parseInt throws NumberFormatException
                // inside the click handler.
                toggleLike(this, position, Integer.parseInt(muses.get(position).getId()));
                likeIv.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                likesTv.setText("Fligh High " + muses.get(position).getLikes_count());
            } else {
                toggleLike(this, position, Integer.parseInt(muses.get(position).getId()));
                likeIv.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                likesTv.setText("Fligh High " + muses.get(position).getLikes_count());
            }
        });

        viewAllCommentButton.setText("View All " + muses.get(position).getComments_count());
        // The comment area and the button open the same comment screen with the post's title and
        // id. The "" prefix turns a null value into the text "null".
        layout.setOnClickListener(v -> {
            Intent intent = new Intent(context, MuseFeedCommentActivity.class);
            intent.putExtra("title", "" + muses.get(position).getTitle());
            intent.putExtra("trip_id", "" + muses.get(position).getId());
            context.startActivity(intent);
        });

        viewAllCommentButton.setOnClickListener(view2->{
            Intent intent = new Intent(context, MuseFeedCommentActivity.class);
            intent.putExtra("title", "" + muses.get(position).getTitle());
            intent.putExtra("trip_id", "" + muses.get(position).getId());
            context.startActivity(intent);
        });


        // The page must be attached to the container before the method returns, because ViewPager
        // does not add the view itself.
        Objects.requireNonNull(container).addView(viewGroup);
        return viewGroup;
    }

    /**
     * Static, so the adapter is passed in explicitly. The response listener gets the adapter and
     * the page position so it can act on that page's model.
     */
    public static void toggleLike(ViewPagerAdapterNew newAdapter, int position, int tripFeedId) {
        Request<String> stringRequest = new AuthenticatedGetRequest("https://www.journeys.example/api/muse/like-unlike/" + tripFeedId,
                new ViewPagerLikeResponseListener(newAdapter, position),
                new ViewPagerErrorListener(newAdapter)
        );

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(stringRequest);

    }
}
