/*
 * Drives the full-page muse feed. Each row shows either a still photo or a looping, auto-playing
 * video, together with its author, title, trip count and like state. Every holder owns at most one
 * ExoPlayer: the player is released before each bind and again when the row is recycled, so moving
 * between rows never stacks players. Tapping the like icon sends a like-unlike GET through the
 * static toggleLike, and the reply goes to MuseLikeListener along with the row position. The
 * comment area and the "View All" button both open the comment screen for the muse.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.android.material.button.MaterialButton;
import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Activity.MuseFeedCommentActivity;
import com.fenlazo.dralevio.Model.MuseModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.mikhaellopez.circularimageview.CircularImageView;

import app.network.AuthenticatedGetRequest;
import app.network.MuseLikeListener;
import app.network.MuseListErrorListener;

import java.util.List;

/**
 * Recycler adapter for the muse feed.
 */
public class MuseListAdapter extends RecyclerView.Adapter<MuseListAdapter.MuseHolder> {

    public final Context context;
    /**
     * Read by position for binding and in every click handler. Each muse here must carry user
     * info, because author fields are read without a null check.
     */
    public List<MuseModel> muses;

    public MuseListAdapter(Context context, List<MuseModel> museList) {
        this.context = context;
        this.muses = museList;
    }

    /**
     * Creates a new HTTP request for toggling a like on the server.
     *
     * @param adapter  muse adapter object
     * @param position item position in the feed
     * @param museId   db id of the muse
     */
    public static void toggleLike(MuseListAdapter adapter, int position, int museId) {
        // One endpoint toggles the like in both directions. The muse id is appended to it, so the
        // same call likes or unlikes depending on server state.
        String url = "https://www.appserver.example/api/muse/like-unlike/" + museId;
        Request<String> request = new AuthenticatedGetRequest(url, new MuseLikeListener(adapter, position), new MuseListErrorListener(adapter));

        // Set timeout and retries
        int MY_SOCKET_TIMEOUT_MS = 30000;
        int DEFAULT_MAX_RETRIES = 1;
        float DEFAULT_BACKOFF_MULT = 1f;
        // With a 30000 ms timeout, 1 retry and a backoff multiplier of 1, Volley waits 30000 ms on
        // the first try. If that times out, it retries once with 30000 + 30000 × 1 = 60000 ms
        // before reporting an error to MuseListErrorListener.
        request.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                DEFAULT_MAX_RETRIES,
                DEFAULT_BACKOFF_MULT));

        //Then add request to queue
        MyApplication.mRequestQue.add(request);
    }

    @NonNull
    @Override
    public MuseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.muse_pager_layout, parent, false);

        return new MuseHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MuseHolder holder, int position) {

        // Any player left from the holder's previous item is freed first. Without this step,
        // rebinding a video row would leak the old player and its decoders.
        releasePlayer(holder);

        // Type "p" marks a photo. Any other value is treated as a video, so getType must not be
        // null.
        if (muses.get(position).getType().equals("p")) {
            holder.playerView.setVisibility(View.GONE);
            holder.backgroundImage.setVisibility(View.VISIBLE);
            Glide.with(context).load("https://www.appserver.example/" + muses.get(position).getPhoto()).into(holder.backgroundImage);
        } else {

            holder.playerView.setVisibility(View.VISIBLE);
            holder.backgroundImage.setVisibility(View.GONE);

            String userAgent = Util.getUserAgent(context, context.getApplicationInfo().packageName);


            DataSource.Factory dataSourceFactory = com.fenlazo.dralevio.Video.Utility.getDataSourceFactory(context);
            ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            // The video URL is built from the same relative photo path as images, with the server
            // base prepended. It is loaded as a progressive (non-adaptive) stream.
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse("https://www.appserver.example/" + muses.get(position).getPhoto())));

            RenderersFactory factory = com.fenlazo.dralevio.Video.Utility.buildRenderersFactory(context, false);
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(context);
            // A fresh player is built for each bind of a video row. Its ownership stays with the
            // holder until releasePlayer clears it.
            holder.player = new ExoPlayer.Builder(context).setRenderersFactory(factory).setTrackSelector(trackSelector).build();


            holder.playerView.setPlayer(holder.player);
            holder.player.prepare(mediaSource);
            // REPEAT_MODE_ONE loops the single clip indefinitely. setPlayWhenReady(true) starts
            // playback as soon as buffering allows, with no user action.
            holder.player.setRepeatMode(Player.REPEAT_MODE_ONE);

            holder.playerView.getPlayer().setPlayWhenReady(true);

        }
        Glide.with(context).load("https://www.appserver.example/" + muses.get(position).getUserBeans().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(holder.profileImage);

        holder.nameText.setText(muses.get(position).getUserBeans().getName());
        // The button label shows the comment count, for example "View All 12".
        holder.viewAllCommentButton.setText("View All " + muses.get(position).getComments_count() + "");
        holder.countryText.setText(muses.get(position).getUserBeans().getCounter());
        holder.detailsText.setText(muses.get(position).getTitle());
        holder.tripsText.setText(muses.get(position).getTrip_count());
        holder.likesText.setText("Fligh High " + muses.get(position).getLikes_count());

        // The like icon is chosen by comparing the likes count string to "1". For example, "1"
        // shows flyhen, while "0" or "2" shows flyhblc.
        if (muses.get(position).getLikes_count().equals("1"))
            holder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
        else
            holder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
    }


    @Override
    public void onViewRecycled(@NonNull MuseHolder holder) {
        super.onViewRecycled(holder);
        // Recycling also frees the player, so off-screen rows do not keep decoding video.
        releasePlayer(holder);
    }

    /**
     * The view is detached before release so it never holds a released player. The field is then
     * nulled, which makes a second call a no-op.
     */
    private void releasePlayer(MuseHolder holder) {
        if (holder.player != null) {
            holder.playerView.setPlayer(null);
            holder.player.release();
            holder.player = null;
        }
    }

    @Override
    public int getItemCount() {
        return muses.size();
    }

    public class MuseHolder extends RecyclerView.ViewHolder {

        public CircularImageView profileImage;
        public RelativeLayout commentLayout;
        public MaterialButton viewAllCommentButton;
        public ImageView backgroundImage;
        public ImageView likeIcon;
        public ExoPlayer player;
        public TextView tripsText, likesText, nameText, detailsText, countryText;
        public StyledPlayerView playerView;

        public MuseHolder(@NonNull View itemView) {
            super(itemView);
            tripsText = itemView.findViewById(R.id.trips);
            nameText = itemView.findViewById(R.id.nameTv);
            detailsText = itemView.findViewById(R.id.detailsTv);
            countryText = itemView.findViewById(R.id.country);
            likesText = itemView.findViewById(R.id.likesTv);
            likeIcon = itemView.findViewById(R.id.likeIv);
            playerView = itemView.findViewById(R.id.simpleExoPlayerView);

            profileImage = itemView.findViewById(R.id.profileIv);
            backgroundImage = itemView.findViewById(R.id.backgroundImage);
            commentLayout = itemView.findViewById(R.id.commentLayout);
            viewAllCommentButton = itemView.findViewById(R.id.viewAllCommentButton);

            nameText.setOnClickListener(v ->
            {
                Intent intent = new Intent(context, FriendProfileActivity.class);
                intent.putExtra("user_id", MyApplication.sharedPreferences.getString("id", "") + "");
                intent.putExtra("friend_id", muses.get(getAdapterPosition()).getUserBeans().getId() + "");
                intent.putExtra("name", muses.get(getAdapterPosition()).getUserBeans().getName());
                intent.putExtra("profile_pic", muses.get(getAdapterPosition()).getUserBeans().getProfile_pic());
                context.startActivity(intent);
            });

            // Both branches send the same toggle request. They differ only in which icon they swap
            // to, the opposite of the one the bind chose. The likes text is redrawn from the model
            // as it stands before the server replies.
            likeIcon.setOnClickListener(v ->
            {
                if (muses.get(getAdapterPosition()).getLikes_count().equals("1")) {
                    // The model id is a string and is parsed to int here, so a non-numeric id
                    // throws NumberFormatException on tap.
                    toggleLike(MuseListAdapter.this, getAdapterPosition(), Integer.parseInt(muses.get(getAdapterPosition()).getId()));
                    likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                    likesText.setText("Fligh High " + muses.get(getAdapterPosition()).getLikes_count());
                } else {
                    toggleLike(MuseListAdapter.this, getAdapterPosition(), Integer.parseInt(muses.get(getAdapterPosition()).getId()));
                    likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                    likesText.setText("Fligh High " + muses.get(getAdapterPosition()).getLikes_count());
                }
            });

            // This handler and the "View All" button open the same comment screen. The muse id is
            // passed as "trip_id" and the title as "title".
            commentLayout.setOnClickListener(v -> {
                Intent intent = new Intent(context, MuseFeedCommentActivity.class);
                intent.putExtra("title", muses.get(getAdapterPosition()).getTitle() + "");
                intent.putExtra("trip_id", muses.get(getAdapterPosition()).getId() + "");
                context.startActivity(intent);
            });

            viewAllCommentButton.setOnClickListener(v -> {

                Intent intent = new Intent(context, MuseFeedCommentActivity.class);
                intent.putExtra("title", muses.get(getAdapterPosition()).getTitle() + "");
                intent.putExtra("trip_id", muses.get(getAdapterPosition()).getId() + "");
                context.startActivity(intent);

            });
        }

    }
}
