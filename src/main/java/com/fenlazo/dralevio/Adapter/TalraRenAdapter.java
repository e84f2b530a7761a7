/*
 * Binds a list of comments to rows that show the author, the text, a formatted time, the replies
 * and a like count, and lets the signed-in user reply, delete or edit. The signed-in id comes from
 * the app's shared preferences. It decides which rows show the delete and edit controls, and which
 * likes belong to the user. Each holder wires its reply, send, delete and edit handlers once in
 * its constructor, and looks up the comment by the holder's current adapter position at click
 * time. Replies and deletes go out as requests on the app-wide request queue, with listeners that
 * receive this adapter. Edits are submitted from a dialog by a listener given this adapter and the
 * row position.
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
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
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

import app.callbacks.DialogUtils;

import app.network.DialogDismissClickListener;
import app.network.HideLayoutResponseListener;
import app.network.PostVisaSubCommentRequest;
import app.network.TalraRenClickListener;
import app.network.TalraRenErrorListener3;
import app.network.TalraRenDeleteListener;
import app.network.TalraRenDeleteRequest;
import app.network.TalraRenErrorListener2;

import util.UrlBuilder;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Keeps the caller's list itself rather than a copy of it, so a caller that changes that list has
 * to notify this adapter.
 */
public class TalraRenAdapter extends RecyclerView.Adapter<TalraRenAdapter.CommentViewHolder> {

    public Context context;
    public List<CommentModel> comments;
    /**
     * Its user id is set to the signed-in user's id each time a row view is created.
     */
    public UserLikedComment likedComment = new UserLikedComment();

    public TalraRenAdapter(Context context, List<CommentModel> comments, String isType) {
        this.context = context;
        this.comments = comments;

    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.comments_list_items, parent, false);

        // Integer.parseInt throws NumberFormatException for a missing or non-numeric stored id,
        // and this runs outside the try in onBindViewHolder.
        likedComment.setUserId(Integer.parseInt(MyApplication.sharedPreferences.getKey("id")));
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CommentViewHolder holder, int position) {
        final CommentModel commentModel = comments.get(position);
        // The whole bind sits in one try. Any exception, such as a non-numeric time or id, stops
        // the bind partway and only prints a stack trace, so the rest of the row keeps what it
        // showed for its previous comment.
        try {

            // A plain string comparison with the stored id. Both branches set visibility because
            // recycled holders keep the state of the last comment they showed.
            if(commentModel.getUserId().equals(MyApplication.sharedPreferences.getKey("id"))){
                holder.deleteLayout.setVisibility(View.VISIBLE);
                holder.editLayout.setVisibility(View.VISIBLE);
            }
            else {
                holder.deleteLayout.setVisibility(View.GONE);
                holder.editLayout.setVisibility(View.GONE);
            }


            holder.commentText.setText(commentModel.getComment());
            // The comment time is given in seconds
            long time = Long.parseLong(commentModel.getTime());
            Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            // Converts seconds to milliseconds; for example, a stored "90" becomes 90000 ms.
            calendar.setTimeInMillis(time * 1000L);
            // The pattern gives the month abbreviation, a two-digit day and a four-digit year,
            // then a bar and the 12-hour time with its AM/PM marker.
            holder.dateTimeText.setText(DateFormat.format("MMM dd, yyyy | hh:mm a", calendar).toString());
            // Without user info, the name and picture views are reset to defaults on this bind.
            if (comments.get(position).getUserInfo() != null) {

                holder.nameText.setText(commentModel.getUserInfo().getName());
                // The stored picture path is appended to a fixed host, and the placeholder shows
                // until the load finishes.
                Glide.with(context).load("https://www.journeys.example/" + commentModel.getUserInfo().getProfile_pic_url()).placeholder(R.drawable.ic_no_profile).into(holder.profileImage);
            } else {
                holder.nameText.setText("");
                // Clearing cancels any Glide load still pending from this holder's previous row,
                // so that load cannot overwrite the default image set next.
                Glide.with(context).clear(holder.profileImage);
                holder.profileImage.setImageResource(R.drawable.ic_no_profile);
            }
            if (commentModel.getSubComment() != null) {
                if (commentModel.getSubComment().size() != 0) {
                    // The label carries the reply count; three replies read "Show Replies (3)".
                    holder.repliesToggleText.setText("Show Replies (" + commentModel.getSubComment().size() + ")");
                    holder.repliesHeader.setVisibility(View.VISIBLE);
                    final List<SubCommentModel> subCommentModel = commentModel.getSubComment();
                    holder.subCommentRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                    // A new layout manager and a new SubCommentAdapter are created on every bind
                    // of a row that has replies.
                    final SubCommentAdapter adapter = new SubCommentAdapter(context, subCommentModel);
                    holder.subCommentRecyclerView.setAdapter(adapter);
                    // Setting this listener on each bind replaces the one left by the row's
                    // previous comment.
                    holder.repliesToggleText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A set tag marks the replies as hidden
                            if (holder.subCommentRecyclerView.getTag() == null) {
                                holder.subCommentRecyclerView.setTag("0");
                                holder.subCommentRecyclerView.setVisibility(View.GONE);
                            } else {
                                holder.subCommentRecyclerView.setTag(null);
                                holder.subCommentRecyclerView.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                } else {
                    // An empty reply list hides the header just as a null list does.
                    holder.repliesHeader.setVisibility(View.GONE);
                }
            } else {
                holder.repliesHeader.setVisibility(View.GONE);
            }


            if (commentModel.getUsersLikesComment() != null) {
                for (int i = 0; i < commentModel.getUsersLikesComment().size(); i++) {
                    // Compares each liker's int id with the stored id, parsed again on every pass.
                    // At the first match the comment gets setIsLikeCount("0") and the scan stops,
                    // so duplicate likes by the same user change nothing.
                    if (commentModel.getUsersLikesComment().get(i).getUserId() == Integer.parseInt(MyApplication.sharedPreferences.getKey("id"))) {
                        commentModel.setIsLikeCount("0");
                        break;
                    }
                }
                // No space separates the number from the words, so two likers show "2Flying High".
                holder.flyHighText.setText(commentModel.getUsersLikesComment().size() + "Flying High");
            } else {
                holder.flyHighText.setText(0 + "Flying High");
            }
            // The bulb icon follows isLiked() and is set as the view's background, not its image.
            if (commentModel.isLiked()) {
                holder.flyHighImage.setBackgroundResource(R.drawable.ic_idea_bulb_full);
            } else {
                holder.flyHighImage.setBackgroundResource(R.drawable.ic_idea_bulb_empty);
            }
            // The hyfi container is hidden on every bind that reaches this line.
            holder.hyfiContainer.setVisibility(View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    /**
     * The holder is an inner class rather than a static one, so its handlers read the adapter's
     * current comments list and context at click time.
     */
    public final class CommentViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView subCommentRecyclerView;
        public View repliesHeader;
        public CircularImageView profileImage;
        public TextView nameText;
        public TextView dateTimeText;
        public TextView commentText;
        public TextView repliesToggleText;
        public TextView subCommentSendText;
        public EditText subCommentEditText;
        public LinearLayout subCommentLayout;
        public ImageView flyHighImage;
        public LinearLayout replyButton;
        public MaterialTextView flyHighText;
        public LinearLayout hyfiContainer;
        public LinearLayout deleteLayout;
        public LinearLayout editLayout;

        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            subCommentRecyclerView = itemView.findViewById(R.id.subComment_recycler_view);
            CardView cardView = itemView.findViewById(R.id.comments_card_view);
            profileImage = itemView.findViewById(R.id.profile_image_view);
            CircularImageView subProfileImage = itemView.findViewById(R.id.sub_profile_image_view);
            nameText = itemView.findViewById(R.id.comm_name_text_view);
            dateTimeText = itemView.findViewById(R.id.date_time_comm_text_view);
            commentText = itemView.findViewById(R.id.comment_main_text_view);
            TextView subNameText = itemView.findViewById(R.id.sub_comm_name_text_view);
            TextView subDateTimeText = itemView.findViewById(R.id.sub_date_time_comm_text_view);
            TextView subCommentText = itemView.findViewById(R.id.sub_comment_main_text_view);
            repliesHeader = itemView.findViewById(R.id.show_replies_header_container);
            itemView.findViewById(R.id.fly_high_news_feed_button);
            itemView.findViewById(R.id.second_view_to_expand);
            itemView.findViewById(R.id.first_view_not_to_expand);
            flyHighImage = itemView.findViewById(R.id.fligh_high_comment);
            replyButton = itemView.findViewById(R.id.reply_news_feed_button);
            flyHighText = itemView.findViewById(R.id.fly_high_text_view);
            hyfiContainer = itemView.findViewById(R.id.hyfiLayout);
            subCommentLayout = itemView.findViewById(R.id.subCommentLayout);
            subCommentEditText = itemView.findViewById(R.id.subCommentEt);
            subCommentSendText = itemView.findViewById(R.id.subCommentSendTv);
            repliesToggleText = itemView.findViewById(R.id.replies_show_hide_text_view);
            deleteLayout = itemView.findViewById(R.id.deleteLayout);
            editLayout = itemView.findViewById(R.id.editLayout);
            // Only shows the reply input. Nothing in this class hides it, apart from passing it to
            // the send request's success listener.
            replyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    subCommentLayout.setVisibility(View.VISIBLE);
                }
            });
            subCommentSendText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION means the row is being removed or is not yet laid out, so there
                    // is no comment to reply to.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    String id = comments.get(getAdapterPosition()).getId();
                    // The trimmed reply text is sent with the id of the comment it answers.
                    String comment = subCommentEditText.getText().toString().trim();
                    // The success listener receives the reply input layout, and errors go to a
                    // listener that holds this adapter.
                    PostVisaSubCommentRequest request = new PostVisaSubCommentRequest(new HideLayoutResponseListener(subCommentLayout),
                            new TalraRenErrorListener2(TalraRenAdapter.this), id, comment);
                    // Uses a 30-second timeout with the library's default retry count and backoff
                    // multiplier.
                    request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    MyApplication.mRequestQue.add(request);
                }
            });

            deleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    String id = comments.get(getAdapterPosition()).getId();

                    // The position is captured now and handed to the delete listener together with
                    // this adapter, for use when the server answers.
                    int position = getAdapterPosition();
                    // The progress dialog opens before the request is queued.
                    MyUtils.showProgressDialog(context, false);
                    // The delete URL is built from a fixed base path and the comment's id.
                    TalraRenDeleteRequest request = new TalraRenDeleteRequest(UrlBuilder.build("https://www.journeys.example/api/user/visa-comment-delete/", id),
                            new TalraRenDeleteListener(TalraRenAdapter.this, position),
                            new TalraRenErrorListener3(TalraRenAdapter.this));
                    request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    MyApplication.mRequestQue.add(request);
                }
            });

            editLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int position = getAdapterPosition();
                    // The edit handler checks the position first, because it is used to read the
                    // list right below.
                    if (position == RecyclerView.NO_POSITION) return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    // The dialog layout is inflated through DialogUtils with the builder. Its
                    // fields are looked up on the returned view after the dialog is shown.
                    View dialogView = DialogUtils.inflateDialogView(context, R.layout.edit_comment_layout, null, false, builder, true);
                    final AlertDialog dialog = builder.create();
                    dialog.show();

                    final TextInputEditText commentEt = dialogView.findViewById(R.id.commentEt);
                    MaterialTextView submitTv = dialogView.findViewById(R.id.submitTv);
                    MaterialTextView closeTv = dialogView.findViewById(R.id.closeTv);

                    // Fills the editor with the comment's current text.
                    commentEt.setText(comments.get(position).getComment());

                    // The submit listener is given this adapter, the captured position, the editor
                    // and the open dialog.
                    submitTv.setOnClickListener(new TalraRenClickListener(TalraRenAdapter.this, position, commentEt, dialog));
                    closeTv.setOnClickListener(new DialogDismissClickListener(dialog));
                }
            });
        }
    }
}
