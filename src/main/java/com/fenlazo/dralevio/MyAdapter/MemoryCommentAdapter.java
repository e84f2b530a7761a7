/*
 * Binds a list of CommentModel rows into muse_feed_comment_item views with the same layout rules
 * as the memory comment list: author name and picture, comment text, a formatted post time, a like
 * count with a bulb icon, and collapsible replies shown through TripFeedSubCommentAdapter. The
 * adapter holds the caller's list itself rather than a copy. Click handlers in each
 * CommentViewHolder read the row again through getAdapterPosition() when tapped. Likes go to
 * MyApplication.mRequestQue as trip comment requests keyed by trip id and comment id. Replies are
 * written in an AlertDialog owned by this adapter, and edit and delete options open from a bottom
 * sheet.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.PreferenceReader;
import app.network3.CommentAdapterErrorListener;
import app.network3.CommentDeleteClickListener;
import app.network3.MemoryCommentEditClickListener;
import app.network3.MemoryCommentErrorListener2;
import app.network3.MemoryCommentLikeListener;
import app.network3.MemoryCommentLikeRequest;
import app.network3.MemoryCommentLikeResponseListener;
import app.network3.MemoryCommentUnlikeRequest;

import com.android.volley.DefaultRetryPolicy;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Model.CommentModel;
import com.fenlazo.dralevio.Model.SubCommentModel;
import com.fenlazo.dralevio.Model.UserDetailModel;
import com.fenlazo.dralevio.Model.UserLikedComment;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Row count and contents come straight from comments. CommentViewHolder is an inner class, so its
 * handlers read comments, context and the dialog field of this adapter directly.
 */
public class MemoryCommentAdapter extends RecyclerView.Adapter<MemoryCommentAdapter.CommentViewHolder> {

    /**
     * Held by reference from the caller. Every position passed to a listener indexes into this
     * list.
     */
    public List<CommentModel> comments;
    public Context context;
    public OnItemClickListener onItemClickListener;
    /**
     * Replaced with a new dialog each time a row's more option is tapped, so it holds the sheet
     * opened most recently.
     */
    public BottomSheetDialog bottomSheetDialog;
    /**
     * Only its user id is set, from the stored login id, each time a holder is created.
     */
    public UserLikedComment userLikedComment = new UserLikedComment();

    /**
     * onItemClickListener may be null, and the reply handler checks for that before calling it.
     */
    public MemoryCommentAdapter(Context context, List<CommentModel> comments, String key, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.comments = comments;
        this.onItemClickListener = onItemClickListener;

    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the layout params in the XML take effect.
        View itemView = LayoutInflater.from(context).inflate(R.layout.trip_feed_comment_item, parent, false);
        // Runs for every new holder. The stored id must parse as an int; otherwise
        // Integer.parseInt throws NumberFormatException and the row is never created.
        userLikedComment.setUserId(Integer.parseInt(MyApplication.sharedPreferences.getKey("id")));
        return new CommentViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
        CommentModel comment = comments.get(position);
        // The edit and delete menu appears only when the comment's user id equals the id stored in
        // preferences.
        if (comment.getUserId().equals(MyApplication.sharedPreferences.getKey("id"))) {
            holder.moreLayout.setVisibility(View.VISIBLE);
        } else {
            holder.moreLayout.setVisibility(View.GONE);
        }


        holder.commentTextView.setText(comment.getComment());

        // The time field is Unix seconds stored as text. Multiplying by 1000 gives milliseconds,
        // so "90" becomes 90000. A non-numeric value makes Long.parseLong throw.
        long timestampSeconds = Long.parseLong(comment.getTime());
        // Calendar.getInstance uses the device's default time zone, so the printed time is local.
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(timestampSeconds * 1000);

        // The pattern prints the month abbreviation, the two-digit day and the year, then a
        // 12-hour time with AM or PM.
        String formattedDate = DateFormat.format("MMM dd, yyyy | hh:mm a", calendar).toString();
        holder.dateTimeTextView.setText(formattedDate);
        // With no user info, the name is cleared and the picture shows the placeholder.
        if (comment.getUserInfo() != null) {
            holder.nameTextView.setText(comment.getUserInfo().getName());
            Glide.with(context)
                    .load("https://www.travelapp.example/" +
                            comment.getUserInfo().getProfile_pic_url()).placeholder(R.drawable.ic_no_profile)
                    .into(holder.profileImageView);
        } else {
            holder.nameTextView.setText("");
            Glide.with(context).clear(holder.profileImageView);
            holder.profileImageView.setImageResource(R.drawable.ic_no_profile);
        }

        // A null or empty reply list hides the whole reply section. Otherwise both toggles show
        // the count: three replies read "Show Replies (3)" and "Hide Replies (3)".
        if (comment.getSubComment() != null) {
            if (comment.getSubComment().size() != 0) {
                holder.subCommentLayout.setVisibility(View.VISIBLE);
                // A recycled holder may still be expanded from an earlier row, so the section is
                // collapsed before reuse.
                holder.collapseReplies();
                holder.viewReplyTextView.setText("Show Replies" + " (" + comment.getSubComment().size() + ")");
                holder.hideReplyTextView.setText("Hide Replies" + " (" + comment.getSubComment().size() + ")");
                List<SubCommentModel> subComments = comment.getSubComment();
                // A new layout manager and adapter are attached on every bind, so the nested list
                // shows this row's replies and never a recycled row's.
                holder.subCommentRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                TripFeedSubCommentAdapter tripFeedSubCommentAdapter = new TripFeedSubCommentAdapter(context, subComments);
                holder.subCommentRecyclerView.setAdapter(tripFeedSubCommentAdapter);
            } else {
                holder.subCommentLayout.setVisibility(View.GONE);
            }
        } else {
            holder.subCommentLayout.setVisibility(View.GONE);
        }

        // A count of 5 reads "5 Flying High " with a trailing space.
        holder.highFlyTextView.setText(comment.getIsLikeCount() + " Flying High " );
        // The icon follows the model's like flag. Tapping the layout only queues a request and
        // does not change the flag here.
        if (comment.isCommentLike()) {
            holder.highFlyImageView.setBackgroundResource(R.drawable.flyhen);
        } else {
            holder.highFlyImageView.setBackgroundResource(R.drawable.flyhblc);
        }
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    /**
     * Each holder looks up its views once. Its handlers look up the current row at tap time,
     * because the position it was bound at can shift.
     */
    public final class CommentViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView subCommentRecyclerView;
        public CircularImageView profileImageView;
        public TextView nameTextView;
        public TextView dateTimeTextView;
        public TextView commentTextView;
        public MaterialTextView replyButton;
        public MaterialTextView highFlyTextView;
        public LinearLayout highFlyLayout;
        public ImageView highFlyImageView;
        public LinearLayout moreLayout;
        public MaterialTextView viewReplyTextView;
        public MaterialTextView hideReplyTextView;
        public LinearLayout subCommentLayout;

        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            subCommentRecyclerView = itemView.findViewById(R.id.subCommentRecyclerView);
            profileImageView = itemView.findViewById(R.id.profileImageView);
            nameTextView = itemView.findViewById(R.id.nameTextView);
            dateTimeTextView = itemView.findViewById(R.id.dateTimeTextView);
            commentTextView = itemView.findViewById(R.id.comment_main_text_view);
            replyButton = itemView.findViewById(R.id.reply_news_feed_button);
            highFlyTextView = itemView.findViewById(R.id.highflyTv);
            highFlyLayout = itemView.findViewById(R.id.highFlyLayout);
            highFlyImageView = itemView.findViewById(R.id.highFlyIv);
            moreLayout = itemView.findViewById(R.id.moreLayout);
            viewReplyTextView = itemView.findViewById(R.id.viewReply);
            hideReplyTextView = itemView.findViewById(R.id.hideReply);
            subCommentLayout = itemView.findViewById(R.id.subCommentLayout);

            // Show and Hide swap with each other. onBindViewHolder collapses the replies
            // again.
            viewReplyTextView.setOnClickListener(v -> {
                viewReplyTextView.setVisibility(View.GONE);
                hideReplyTextView.setVisibility(View.VISIBLE);
                subCommentRecyclerView.setVisibility(View.VISIBLE);
            });
            hideReplyTextView.setOnClickListener(v -> collapseReplies());

            // Comment like / unlike
            highFlyLayout.setOnClickListener(v -> {
                // The current like flag picks the request: a liked comment is unliked, and any
                // other comment is liked. Both requests carry the memory id and the comment id,
                // and each has its own listener pair.
                if (comments.get(getAdapterPosition()).isCommentLike()) {
                    MemoryCommentUnlikeRequest memoryCommentUnlikeRequest = new MemoryCommentUnlikeRequest(new MemoryCommentLikeResponseListener(MemoryCommentAdapter.this, getAdapterPosition()),
                            new CommentAdapterErrorListener(MemoryCommentAdapter.this),
                            comments.get(getAdapterPosition()).getMemoryId(), comments.get(getAdapterPosition()).getId());
                    // 30 * 1000 sets a 30000 ms initial timeout, with Volley's default retry count
                    // and backoff multiplier.
                    memoryCommentUnlikeRequest.setRetryPolicy(new DefaultRetryPolicy(30 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    MyApplication.mRequestQue.add(memoryCommentUnlikeRequest);
                } else {
                    MemoryCommentLikeRequest memoryCommentLikeRequest = new MemoryCommentLikeRequest(new MemoryCommentLikeListener(MemoryCommentAdapter.this, getAdapterPosition()),
                            new MemoryCommentErrorListener2(MemoryCommentAdapter.this),
                            comments.get(getAdapterPosition()).getMemoryId(), comments.get(getAdapterPosition()).getId());
                    memoryCommentLikeRequest.setRetryPolicy(new DefaultRetryPolicy(30 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    MyApplication.mRequestQue.add(memoryCommentLikeRequest);
                }
            });

            moreLayout.setOnClickListener(v -> {
                // Inflated with a null root because the dialog supplies the parent once
                // setContentView runs.
                View sheetView = LayoutInflater.from(context).inflate(R.layout.trip_comment_more_option_layout, null);
                bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogTheme);
                bottomSheetDialog.setContentView(sheetView);

                //Show BottomSheet Height :-
                FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                // design_bottom_sheet is the Material container that setContentView places the
                // content into, so the lookup comes after that call.
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
                // The height is in pixels and is set only when the sheet already has layout
                // params. The state is set to expanded before show, so the sheet opens fully.
                int windowHeight = 500;
                if (layoutParams != null) {
                    layoutParams.height = windowHeight;
                }
                bottomSheet.setLayoutParams(layoutParams);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                bottomSheetDialog.show();

                MaterialCardView edit = sheetView.findViewById(R.id.edit_card_view);
                MaterialCardView delete = sheetView.findViewById(R.id.delete_card_view);

                // Both options receive the position from when the menu opened, not from when the
                // option is tapped.
                edit.setOnClickListener(new MemoryCommentEditClickListener(MemoryCommentAdapter.this,
                        getAdapterPosition()));

                delete.setOnClickListener(new CommentDeleteClickListener(MemoryCommentAdapter.this,
                        getAdapterPosition()));
            });


            replyButton.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    // The reply action is left to the caller, and the click type string tells it
                    // which action fired.
                    onItemClickListener.ItemClick(getAdapterPosition(), "Replay-comments");
                }
            });
            nameTextView.setOnClickListener(view -> {
                UserDetailModel userInfo = comments.get(getAdapterPosition()).getUserInfo();
                if (userInfo == null) {
                    return;
                }
                Intent intent = new Intent(context, FriendProfileActivity.class);
                intent.putExtra("user_id", PreferenceReader.readKey(MyApplication.sharedPreferences, "id", new StringBuilder(), ""));
                // Appending "" turns the user id into a string extra. Rows without userInfo do
                // not open the profile.
                intent.putExtra("friend_id", userInfo.getUserId() + "");
                intent.putExtra("name", userInfo.getName());
                intent.putExtra("profile_pic", userInfo.getProfile_pic_url());
                context.startActivity(intent);
            });

            profileImageView.setOnClickListener(view -> {
                // Tapping the picture runs the name's handler, including its check for missing
                // user info.
                nameTextView.performClick();
            });
        }

        /** Shows "Show Replies" and hides "Hide Replies" and the reply list. */
        public void collapseReplies() {
            viewReplyTextView.setVisibility(View.VISIBLE);
            hideReplyTextView.setVisibility(View.GONE);
            subCommentRecyclerView.setVisibility(View.GONE);
        }
    }

    public interface OnItemClickListener {

        void ItemClick(int position, String clickType);
    }
}
