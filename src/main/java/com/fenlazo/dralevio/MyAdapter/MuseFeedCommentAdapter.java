/*
 * Binds CommentModel rows into muse_feed_comment_item views: author name and picture, comment
 * text, a local post time, a like count with a filled or empty bulb, and a collapsible reply list
 * backed by TripFeedSubCommentAdapter. The adapter holds the caller's list rather than a copy.
 * Handlers installed in each CommentViewHolder look the row up again with getAdapterPosition()
 * when tapped. Liking and unliking queue Volley requests on MyApplication.mRequestQue keyed by
 * trip id and comment id. Writing a reply opens an AlertDialog kept in alertDialog, and edit and
 * delete options open from a bottom sheet kept in bottomSheetDialog. The send, dismiss, edit and
 * delete listeners all receive this adapter.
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
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.DialogUtils;
import app.callbacks.PreferenceReader;
import app.network3.CommentDismissClickListener;
import app.network3.CommentLikeResponseListener;
import app.network3.CommentSendClickListener;
import app.network3.MuseCommentEditClickListener;
import app.network3.MuseCommentErrorListener;
import app.network3.MuseCommentErrorListener2;
import app.network3.MuseCommentLikeListener;
import app.network3.MuseFeedCommentDeleteClickListener;
import app.network3.TripCommentLikeRequest2;
import app.network3.TripCommentUnlikeRequestB;
import helpers.BottomSheetHelper;

import com.android.volley.DefaultRetryPolicy;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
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
 * Unlike the memory comment adapter, there is no caller callback: replies are composed in a dialog
 * that this adapter opens.
 */
public class MuseFeedCommentAdapter extends RecyclerView.Adapter<MuseFeedCommentAdapter.CommentViewHolder> {

    /**
     * Positions passed to the like, edit, delete and send listeners index into this list.
     */
    public List<CommentModel> comments;
    public Context context;
    /**
     * Reassigned on every more option tap, so it refers to the last sheet opened.
     */
    public BottomSheetDialog bottomSheetDialog;
    /**
     * Reassigned on every reply tap. It is a public field, so listeners handed this adapter can
     * reach the current dialog.
     */
    public AlertDialog alertDialog;
    /**
     * Only its user id is set, each time a holder is created.
     */
    public UserLikedComment userLikedComment = new UserLikedComment();

    /**
     * The list is stored as passed, so later changes the caller makes to it are seen on the next
     * bind.
     */
    public MuseFeedCommentAdapter(Context context, List<CommentModel> comments, String key) {
        this.context = context;
        this.comments = comments;
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.muse_feed_comment_item, parent, false);
        // Runs once per created holder. A stored id that does not parse as an int makes
        // Integer.parseInt throw, and the holder is never created.
        userLikedComment.setUserId(Integer.parseInt(MyApplication.sharedPreferences.getKey("id")));
        return new CommentViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
        CommentModel comment = comments.get(position);
        // Only the comment's author sees the edit and delete menu. The comparison is between the
        // comment's user id and the id stored in preferences.
        if (comment.getUserId().equals(MyApplication.sharedPreferences.getKey("id"))) {
            holder.moreLayout.setVisibility(View.VISIBLE);

       } else {
            holder.moreLayout.setVisibility(View.GONE);

        }



        holder.commentTextView.setText(comment.getComment());

        // The time is Unix seconds as text and is scaled by 1000 to milliseconds, so "120" becomes
        // 120000. A non-numeric value makes Long.parseLong throw NumberFormatException.
        long timestampSeconds = Long.parseLong(comment.getTime());
        // The calendar takes the device's default time zone, so the time is shown in local time.
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(timestampSeconds * 1000);

        // Produces the month abbreviation, day and year, then the 12-hour time with AM or PM.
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

        // A null or empty reply list hides the section. Two replies give "Show Replies (2)" and
        // "Hide Replies (2)".
        if (comment.getSubComment() != null) {
            if (comment.getSubComment().size() != 0) {
                holder.subCommentLayout.setVisibility(View.VISIBLE);
                // Collapsing on every bind keeps a recycled holder from carrying an expanded list
                // into another row.
                holder.collapseReplies();
                holder.viewReplyTextView.setText("Show Replies" + " (" + comment.getSubComment().size() + ")");
                holder.hideReplyTextView.setText("Hide Replies" + " (" + comment.getSubComment().size() + ")");
                List<SubCommentModel> subComments = comment.getSubComment();
                // A fresh layout manager and adapter per bind tie the nested list to this row's
                // replies.
                holder.subCommentRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                TripFeedSubCommentAdapter tripFeedSubCommentAdapter = new TripFeedSubCommentAdapter(context, subComments);
                holder.subCommentRecyclerView.setAdapter(tripFeedSubCommentAdapter);
            } else {
                holder.subCommentLayout.setVisibility(View.GONE);
            }
        } else {
            holder.subCommentLayout.setVisibility(View.GONE);
        }

        // The count text has a trailing space, so a count of 0 reads "0 Flying High ".
        holder.highFlyTextView.setText(comment.getIsLikeCount() + " Flying High " );
        // The bulb shows the model's like flag. A tap only queues a request, so the bulb changes
        // only after the flag changes and the row is bound again.
        if (comment.isCommentLike()) {
            holder.highFlyImageView.setBackgroundResource(R.drawable.ic_idea_bulb_full);
        } else {
            holder.highFlyImageView.setBackgroundResource(R.drawable.ic_idea_bulb_empty);
        }
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    /**
     * Views are looked up once per holder. Handlers read the row through getAdapterPosition() when
     * tapped, because positions move as the list changes.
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

            // Show and Hide swap with each other. Each bind collapses the replies again.
            viewReplyTextView.setOnClickListener(v -> {
                viewReplyTextView.setVisibility(View.GONE);
                hideReplyTextView.setVisibility(View.VISIBLE);
                subCommentRecyclerView.setVisibility(View.VISIBLE);
            });
            hideReplyTextView.setOnClickListener(v -> collapseReplies());


            // Comment like / unlike
            highFlyLayout.setOnClickListener(v -> {
                // The like flag chooses the request: liked comments get an unlike request and all
                // others a like request. Each request carries the trip id and the comment id, and
                // each path has its own listener and error listener.
                if (comments.get(getAdapterPosition()).isCommentLike()) {
                    TripCommentUnlikeRequestB tripCommentUnlikeRequest = new TripCommentUnlikeRequestB(new MuseCommentLikeListener(MuseFeedCommentAdapter.this, getAdapterPosition()),
                            new MuseCommentErrorListener2(MuseFeedCommentAdapter.this),
                            comments.get(getAdapterPosition()).getTripId(), comments.get(getAdapterPosition()).getId());
                    // 30 * 1000 gives a 30000 ms initial timeout, with Volley's default retries
                    // and backoff multiplier.
                    tripCommentUnlikeRequest.setRetryPolicy(new DefaultRetryPolicy(30 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    MyApplication.mRequestQue.add(tripCommentUnlikeRequest);
                } else {
                    TripCommentLikeRequest2 tripCommentLikeRequest2 = new TripCommentLikeRequest2(new CommentLikeResponseListener(MuseFeedCommentAdapter.this, getAdapterPosition()),
                            new MuseCommentErrorListener(MuseFeedCommentAdapter.this),
                            comments.get(getAdapterPosition()).getTripId(), comments.get(getAdapterPosition()).getId());
                    tripCommentLikeRequest2.setRetryPolicy(new DefaultRetryPolicy(30 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    MyApplication.mRequestQue.add(tripCommentLikeRequest2);
                }
            });

            moreLayout.setOnClickListener(v -> {
                // Inflated with a null root because the dialog becomes the parent in
                // setContentView.
                View sheetView = LayoutInflater.from(context).inflate(R.layout.trip_comment_more_option_layout, null);
                bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogTheme);
                bottomSheetDialog.setContentView(sheetView);

                // The sheet container exists inside the dialog only once setContentView has
                // wrapped the content, so the lookup follows that call.
                FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                // Sizing and state of the sheet are delegated to BottomSheetHelper before the
                // dialog is shown.
                BottomSheetHelper.configure(bottomSheet, false, 3);
                bottomSheetDialog.show();

                MaterialCardView edit = sheetView.findViewById(R.id.edit_card_view);
                MaterialCardView delete = sheetView.findViewById(R.id.delete_card_view);

                // Edit and delete receive the position from when the sheet opened, not from when
                // the option is tapped.
                edit.setOnClickListener(new MuseCommentEditClickListener(MuseFeedCommentAdapter.this,
                        getAdapterPosition()));

                delete.setOnClickListener(new MuseFeedCommentDeleteClickListener(MuseFeedCommentAdapter.this,
                        getAdapterPosition()));
            });

            replyButton.setOnClickListener(v -> {

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // The dialog view is built from edit_comment_layout through DialogUtils with the
                // builder. The dialog is created and shown only after that, and its views are then
                // looked up on the returned view.
                View view1 = DialogUtils.inflateDialogView(context, R.layout.edit_comment_layout, null, false, builder, true);
                alertDialog = builder.create();
                alertDialog.show();

                // Find views
                TextInputEditText editContentEditText = view1.findViewById(R.id.commentEt);
                MaterialTextView editAboutContent = view1.findViewById(R.id.submitTv);
                MaterialTextView closeView = view1.findViewById(R.id.closeTv);
                TextView textView = view1.findViewById(R.id.titleTv);
                // The shared edit layout is retitled because here it is used to add a reply.
                textView.setText("Add Comment");

                // Send receives the adapter, the input field and the row position. Close receives
                // only the adapter, which gives it access to alertDialog.
                editAboutContent.setOnClickListener(new CommentSendClickListener(MuseFeedCommentAdapter.this,
                        editContentEditText, getAdapterPosition()));
                closeView.setOnClickListener(new CommentDismissClickListener(MuseFeedCommentAdapter.this));

            });
            // The profile opens only for rows with user info. The signed-in user's id and the
            // author's id, name and picture go into the intent as extras.
            nameTextView.setOnClickListener(view -> {
                UserDetailModel userInfo = comments.get(getAdapterPosition()).getUserInfo();
                if (userInfo == null) {
                    return;
                }
                Intent intent = new Intent(context, FriendProfileActivity.class);
                intent.putExtra("user_id", PreferenceReader.readKey(MyApplication.sharedPreferences, "id", new StringBuilder(), ""));
                // Appending "" turns the id into a string extra. Rows without userInfo do not
                // open the profile.
                intent.putExtra("friend_id", userInfo.getUserId() + "");
                intent.putExtra("name", userInfo.getName());
                intent.putExtra("profile_pic", userInfo.getProfile_pic_url());
                context.startActivity(intent);
            });

        }

        /** Shows "Show Replies" and hides "Hide Replies" and the reply list. */
        public void collapseReplies() {
            // Resets the row to its collapsed state and is used both on bind and by the Hide
            // Replies handler.
            viewReplyTextView.setVisibility(View.VISIBLE);
            hideReplyTextView.setVisibility(View.GONE);
            subCommentRecyclerView.setVisibility(View.GONE);
        }
    }
}
