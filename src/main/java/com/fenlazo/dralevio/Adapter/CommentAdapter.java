/*
 * Shows a list of trip comments, one card per comment, with author, date, like state and an
 * optional nested list of replies. onCreateViewHolder inflates the card, and the holder's
 * constructor wires the reply, send, delete and edit clicks once per holder. onBindViewHolder
 * fills the card from the comment at that position and sets the like click. Each network action
 * builds a Volley request with a 30-second timeout and adds it to the shared
 * MyApplication.mRequestQue. It also passes this adapter and a row position to the request's
 * listeners.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.fenlazo.dralevio.Model.CommentModel;
import com.fenlazo.dralevio.Model.SubCommentModel;
import com.fenlazo.dralevio.Model.UserLikedComment;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.mikhaellopez.circularimageview.CircularImageView;

import util.UrlBuilder;
import app.callbacks.DialogUtils;
import app.network.AuthenticatedGetRequest3;
import app.network.CommentErrorListener;
import app.network.CommentErrorListener2;
import app.network.CommentErrorListener3;
import app.network.CommentLikeListener;
import app.network.CommentLikeListener2;
import app.network.CommentRemoveListener;
import app.network.CommentUnlikeRequest;
import app.network.CommentUpdateClickListener;
import app.network.DismissDialogClickListener3;
import app.network.HideLayoutResponseListener2;
import app.network.PostSubCommentRequest;
import app.network.SubCommentErrorListener3;
import app.network.TripCommentLikeRequest;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {
    /**
     * Used for inflating rows, Glide loads, the edit dialog and the progress dialog.
     */
    public Context context;
    /**
     * Held by reference, not copied, and holder positions index straight into it, so code that
     * changes this list must notify the adapter.
     */
    public List<CommentModel> comments;
    /**
     * Carries the current user's id, written from the stored "id" preference each time a holder is
     * created.
     */
    public UserLikedComment likedComment = new UserLikedComment();


    /**
     * Stores the context and list references as given; no copy of the list is made.
     */
    public CommentAdapter(Context context, List<CommentModel> comments, String status) {
        this.context = context;
        this.comments = comments;
    }

    @Override
    public void onBindViewHolder(@NonNull final CommentViewHolder holder, final int position) {
        final CommentModel comment = comments.get(position);
        // Any exception in the bind, such as a non-numeric time string in Long.parseLong or a
        // stored id that Integer.parseInt cannot read, skips the remaining steps and is only
        // printed, leaving the row partly filled.
        try {
            // Edit and delete controls appear only when the comment's user id string equals the
            // stored "id". Both branches set visibility because a recycled holder keeps whatever
            // the previous row left.
            if (comment.getUserId().equals(MyApplication.sharedPreferences.getKey("id"))) {
                holder.deleteLayout.setVisibility(View.VISIBLE);
                holder.editLayout.setVisibility(View.VISIBLE);
            } else {
                holder.deleteLayout.setVisibility(View.GONE);
                holder.editLayout.setVisibility(View.GONE);
            }

            holder.commentTextView.setText(comment.getComment());
            // The stored time is in seconds and is scaled to milliseconds, for example "120"
            // becomes 120000 ms, two minutes after the epoch.
            long timeInSeconds = Long.parseLong(comment.getTime());
            Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            calendar.setTimeInMillis(timeInSeconds * 1000L);
            // Formatted in the calendar's default time zone as abbreviated month, day and year,
            // then 12-hour time with AM/PM.
            String timeStamp = DateFormat.format("MMM dd, yyyy | hh:mm a", calendar).toString();
            holder.dateTimeTextView.setText(timeStamp);


            //setting poster name and profile pic
            if (comment.getUserInfo() != null) {
                holder.nameTextView.setText(comment.getUserInfo().getName());
                // The profile path is appended to the site root to form the URL, and the
                // placeholder shows while the image loads.
                Glide.with(context).load("https://www.journeys.example/" + comment.getUserInfo().getProfile_pic_url()).placeholder(R.drawable.ic_no_profile).into(holder.profileImageView);
            } else {
                holder.nameTextView.setText("");
                // Clearing the Glide request first stops an earlier load for this recycled view
                // from overwriting the default picture.
                Glide.with(context).clear(holder.profileImageView);
                holder.profileImageView.setImageResource(R.drawable.ic_no_profile);
            }

            // The header is hidden when the replies list is null or empty. Otherwise the label
            // carries the count, so three replies give "Show Replies (3)".
            if (comment.getSubComment() != null) {
                if (comment.getSubComment().size() != 0) {
                    holder.repliesToggleTextView.setText("Show Replies (" + comment.getSubComment().size() + ")");
                    holder.repliesHeaderContainer.setVisibility(View.VISIBLE);
                    final List<SubCommentModel> subCommentModels = comment.getSubComment();
                    // A new layout manager and SubCommentAdapter are attached on every bind with
                    // replies, so the nested list always shows this comment's replies rather than
                    // a recycled row's.
                    holder.subCommentRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                    final SubCommentAdapter subCommentAdapter = new SubCommentAdapter(context, subCommentModels);
                    holder.subCommentRecyclerView.setAdapter(subCommentAdapter);

                    // Each bind attaches a new toggle listener that holds this holder.
                    holder.repliesToggleTextView.setOnClickListener(new ToggleRepliesListener(holder));
                } else {
                    holder.repliesHeaderContainer.setVisibility(View.GONE);
                }
            } else {
                holder.repliesHeaderContainer.setVisibility(View.GONE);
            }

            // Scans the likers for the stored user id, compared as an int, and stops at the first
            // match after setting the like count to "0". The label then starts with the number of
            // entries in the likers list.
            if (comment.getUsersLikesComment() != null) {
                for (int i = 0; i < comment.getUsersLikesComment().size(); i++) {
                    if (comment.getUsersLikesComment().get(i).getUserId() == Integer.parseInt(MyApplication.sharedPreferences.getKey("id"))) {
                        comment.setIsLikeCount("0");
                        break;
                    }
                }
                holder.flyHighTextView.setText(comment.getUsersLikesComment().size() + "Flying High");
            }
            // The icon depends only on isLiked(), and both branches set it so a recycled row never
            // keeps the previous icon.
            if (comment.isLiked()) {
                holder.likeIcon.setBackgroundResource(R.drawable.ic_idea_bulb_full);
            } else {
                holder.likeIcon.setBackgroundResource(R.drawable.ic_idea_bulb_empty);
            }
            // The click uses the holder's position at click time, not the position captured by
            // this bind.
            holder.flyHighLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The request type follows isLiked() at tap time: an unliked comment gets a
                    // TripCommentLikeRequest, a liked one a CommentUnlikeRequest, both keyed by
                    // trip id and comment id.
                    if (!comments.get(position).isLiked()) {
                        String unique_id = comments.get(position).getId();
                        String trip_id = comments.get(position).getTripId();
                        // The success listener receives this adapter, the tap-time position and
                        // the icon view.
                        CommentLikeListener commentLikeListener = new CommentLikeListener(CommentAdapter.this, position, holder.likeIcon);
                        Request<String> request = new TripCommentLikeRequest(commentLikeListener, new CommentErrorListener(CommentAdapter.this), trip_id, unique_id);
                        int socketTimeout = 30000;
                        // A 30000 ms initial timeout, with Volley's default retry count and
                        // backoff multiplier.
                        RetryPolicy retryPolicy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                        request.setRetryPolicy(retryPolicy);
                        MyApplication.mRequestQue.add(request);
                    } else {
                        String unique_id = comments.get(position).getId();
                        String trip_id = comments.get(position).getTripId();
                        CommentUnlikeRequest commentUnlikeRequest = new CommentUnlikeRequest(new CommentLikeListener2(CommentAdapter.this, position, holder.likeIcon), new CommentErrorListener2(CommentAdapter.this), trip_id, unique_id);
                        int socketTimeout = 30000;
                        RetryPolicy retryPolicy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                        commentUnlikeRequest.setRetryPolicy(retryPolicy);
                        MyApplication.mRequestQue.add(commentUnlikeRequest);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.comments_list_items, parent, false);
        // Reads the stored "id" as an int for every new holder. A missing or non-numeric value
        // throws here, outside the bind's try block.
        likedComment.setUserId(Integer.parseInt(MyApplication.sharedPreferences.getKey("id")));
        return new CommentViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Counts the whole list; this adapter does no filtering.
        return comments.size();
    }

    /**
     * An inner class, so its click handlers can read the adapter's comments and context. Its
     * listeners are attached once per holder and find their row with getAdapterPosition() when
     * clicked.
     */
    public final class CommentViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView subCommentRecyclerView;
        public TextView nameTextView, dateTimeTextView, commentTextView;
        public CircularImageView profileImageView;
        public View repliesHeaderContainer;
        public ImageView likeIcon;
        public LinearLayout replyButtonLayout;
        public MaterialTextView flyHighTextView;
        public LinearLayout flyHighLayout;
        public LinearLayout subCommentLayout, deleteLayout, editLayout;
        public EditText subCommentEditText;
        public TextView subCommentSendTextView;
        public TextView repliesToggleTextView;

        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            subCommentRecyclerView = itemView.findViewById(R.id.subComment_recycler_view);
            CardView commentCardView = itemView.findViewById(R.id.comments_card_view);
            profileImageView = itemView.findViewById(R.id.profile_image_view);
            CircularImageView subProfileImageView = itemView.findViewById(R.id.sub_profile_image_view);
            nameTextView = itemView.findViewById(R.id.comm_name_text_view);
            dateTimeTextView = itemView.findViewById(R.id.date_time_comm_text_view);
            commentTextView = itemView.findViewById(R.id.comment_main_text_view);

            TextView subNameTextview = itemView.findViewById(R.id.sub_comm_name_text_view);
            TextView subDateTimeTextView = itemView.findViewById(R.id.sub_date_time_comm_text_view);
            TextView subCommentTextView = itemView.findViewById(R.id.sub_comment_main_text_view);

            repliesHeaderContainer = itemView.findViewById(R.id.show_replies_header_container);


            itemView.findViewById(R.id.fly_high_news_feed_button);

            itemView.findViewById(R.id.second_view_to_expand);
            itemView.findViewById(R.id.first_view_not_to_expand);


            likeIcon = itemView.findViewById(R.id.fligh_high_comment);

            replyButtonLayout = itemView.findViewById(R.id.reply_news_feed_button);

            flyHighTextView = itemView.findViewById(R.id.fly_high_text_view);
            flyHighLayout = itemView.findViewById(R.id.hyfiLayout);
            subCommentLayout = itemView.findViewById(R.id.subCommentLayout);
            subCommentEditText = itemView.findViewById(R.id.subCommentEt);
            subCommentSendTextView = itemView.findViewById(R.id.subCommentSendTv);
            repliesToggleTextView = itemView.findViewById(R.id.replies_show_hide_text_view);
            deleteLayout = itemView.findViewById(R.id.deleteLayout);
            editLayout = itemView.findViewById(R.id.editLayout);

            // Only reveals the reply input. The layout is later handed to the listener of the
            // reply request.
            replyButtonLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    subCommentLayout.setVisibility(View.VISIBLE);
                }
            });

            subCommentSendTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts the trimmed reply text under the comment's id; an empty or blank field
                    // still sends an empty string.
                    final CommentModel comment = comments.get(getAdapterPosition());
                    String commentid = comment.getId();
                    String subcomment = subCommentEditText.getText().toString().trim();

                    PostSubCommentRequest postSubCommentRequest = new PostSubCommentRequest(new HideLayoutResponseListener2(subCommentLayout), new SubCommentErrorListener3(CommentAdapter.this), commentid, subcomment);
                    int socketTimeout = 30000;
                    RetryPolicy retryPolicy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                    postSubCommentRequest.setRetryPolicy(retryPolicy);
                    MyApplication.mRequestQue.add(postSubCommentRequest);
                }
            });

            deleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final CommentModel comment = comments.get(getAdapterPosition());
                    String commentid = comment.getId();
                    int position = getAdapterPosition();
                    // The progress dialog is shown before the request is queued, and the remove
                    // listener receives the position read at tap time.
                    MyUtils.showProgressDialog(context, false);
                    // UrlBuilder builds the delete URL from the endpoint base and the comment id,
                    // and it is sent as an authenticated GET.
                    Request<String> request = new AuthenticatedGetRequest3(UrlBuilder.build("https://www.journeys.example/api/user/comment-delete/", commentid), new CommentRemoveListener(CommentAdapter.this, position), new CommentErrorListener3(CommentAdapter.this));
                    int socketTimeout = 30000;
                    RetryPolicy retryPolicy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                    request.setRetryPolicy(retryPolicy);
                    MyApplication.mRequestQue.add(request);
                }
            });
            editLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    final androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder;
                    final androidx.appcompat.app.AlertDialog alertDialog;
                    // The dialog is shown before its views are looked up. The field is prefilled
                    // with the comment's current text so it can be edited in place.
                    alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(context);
                    final View editCommentLayout = DialogUtils.inflateDialogView(context, R.layout.edit_comment_layout, null, false, alertDialogBuilder, true);
                    alertDialog = alertDialogBuilder.create();
                    alertDialog.show();

                    TextInputEditText commentEt = editCommentLayout.findViewById(R.id.commentEt);
                    MaterialTextView submitTv = editCommentLayout.findViewById(R.id.submitTv);
                    MaterialTextView closeTv = editCommentLayout.findViewById(R.id.closeTv);
                    commentEt.setText(comments.get(position).getComment());

                    // The submit listener gets this adapter, the position, the text field and the
                    // dialog. The close listener gets only the dialog.
                    submitTv.setOnClickListener(new CommentUpdateClickListener(CommentAdapter.this, position, commentEt, alertDialog));
                    closeTv.setOnClickListener(new DismissDialogClickListener3(alertDialog));
                }
            });
        }
    }

}
