/*
 * Binds each comment of a souvenir to a row showing author, text, formatted time and like count,
 * plus a nested replies list that ShowRepliesClickListener collapses and expands. The signed-in
 * user's id, read from MyApplication.sharedPreferences under "id", decides whether the edit and
 * delete controls show and whether the user is among a comment's likers. Row buttons look up the
 * row's current adapter position and then call the private helpers. These either queue Volley
 * requests on MyApplication.mRequestQue or open an edit dialog. Responses go to listener classes
 * that receive this adapter and, for delete and edit, the position.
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

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.network.SouvenirCommentEditClickListener;
import app.network.DismissDialogClickListener;
import app.network.HideLayoutOnSuccessListener;
import app.network.SouvenirCommentErrorListener2;
import app.network.SouvenirSubcommentRequest;
import app.network.SouvenirCommentDeleteListener;
import app.network.SouvenirCommentErrorListener3;
import app.network.AuthenticatedGetRequest2;

public class SouvenirCommentAdapter extends RecyclerView.Adapter<SouvenirCommentAdapter.CommentViewHolder>{
    public Context context;
    /**
     * Gets the signed-in user's id each time a holder is created; no other member shown here reads
     * it.
     */
    public UserLikedComment userLikedComment = new UserLikedComment();
    public List<CommentModel> comments;

    /**
     * The list is held by reference, so later changes to the caller's list show on the next bind;
     * is_like is accepted but not stored.
     */
    public SouvenirCommentAdapter(Context context, List<CommentModel> comments, String is_like) {
        this.context = context;
        this.comments = comments;
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.comments_list_items, parent, false);
        // Integer.parseInt throws NumberFormatException if the stored "id" is null or not a whole
        // number, so row creation needs a numeric id saved.
        userLikedComment.setUserId(Integer.parseInt(MyApplication.sharedPreferences.getKey("id")));
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
        CommentModel comment = comments.get(position);
        // Any exception in the steps below is only printed, and binding stops there; views not yet
        // set keep whatever a recycled holder last showed.
        try{
            // A string comparison: only the author of the comment sees the edit and delete
            // controls, and both are hidden otherwise because holders are reused.
            if (comment.getUserId().equals(MyApplication.sharedPreferences.getKey("id"))) {
                holder.deleteLayout.setVisibility(View.VISIBLE);
                holder.editLayout.setVisibility(View.VISIBLE);
            } else {
                holder.deleteLayout.setVisibility(View.GONE);
                holder.editLayout.setVisibility(View.GONE);
            }

            holder.commentText.setText(comment.getComment());
            // comment time is in seconds
            long time = Long.parseLong(comment.getTime());
            Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            // Seconds are turned into milliseconds, for example "90" becomes 90000; a non-numeric
            // time throws at the parse above and is caught below.
            calendar.setTimeInMillis(time * 1000L);
            // "hh" is a 12-hour clock and the "a" marker tells 14:05 apart from 02:05.
            holder.dateTimeText.setText(DateFormat.format("MMM dd, yyyy | hh:mm a", calendar).toString());

            if (comment.getUserInfo() != null) {
                holder.nameText.setText(comment.getUserInfo().getName());
                Glide.with(context)
                        .load("https://www.app-host.example/" + comment.getUserInfo().getProfile_pic_url())
                        .placeholder(R.drawable.ic_no_profile)
                        .into(holder.profileImage);
            } else {
                holder.nameText.setText("");
                // Clearing the Glide target cancels any load still pending from a recycled row, so
                // an earlier user's picture cannot overwrite the placeholder.
                Glide.with(context).clear(holder.profileImage);
                holder.profileImage.setImageResource(R.drawable.ic_no_profile);
            }

            // A null list and an empty list are treated alike and hide the replies header.
            if (comment.getSubComment() == null) {
                holder.repliesHeaderContainer.setVisibility(View.GONE);

            } else if (comment.getSubComment().size() == 0) {
                holder.repliesHeaderContainer.setVisibility(View.GONE);

            } else {
                // For three replies the label reads "Show Replies (3)".
                holder.repliesToggleText.setText("Show Replies (" + comment.getSubComment().size() + ")");
                holder.repliesHeaderContainer.setVisibility(View.VISIBLE);

                List<SubCommentModel> sub_comment_holder = comment.getSubComment();
                SubCommentAdapter subCommentAdapter;

                // A new layout manager and SubCommentAdapter are built on every bind, so the
                // nested list always reflects this comment's replies.
                holder.subCommentRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                subCommentAdapter = new SubCommentAdapter(context, sub_comment_holder);
                holder.subCommentRecyclerView.setAdapter(subCommentAdapter);

                holder.repliesToggleText.setOnClickListener(new ShowRepliesClickListener(holder));
            }

            // The loop stops at the first liker whose id matches the signed-in user and marks the
            // comment with setIsLikeCount("0"); if the list is null, the count text keeps its
            // previous value.
            if (comment.getUsersLikesComment() != null) {
                for (int x = 0; x < comment.getUsersLikesComment().size(); x++) {
                    if (comment.getUsersLikesComment().get(x).getUserId() == (Integer.parseInt(MyApplication.sharedPreferences.getKey("id")))) {
                        comment.setIsLikeCount("0");
                        break;
                    }
                }
                // No space is inserted, so four likers give "4Flying High".
                holder.flyHighText.setText(comment.getUsersLikesComment().size()+"Flying High");
            }
            // The bulb shows full or empty from isLiked(), which is checked after the liker loop
            // above may have changed the comment.
            if (comment.isLiked()) {
                holder.flyHighImage.setBackgroundResource(R.drawable.ic_idea_bulb_full);
            } else {
                holder.flyHighImage.setBackgroundResource(R.drawable.ic_idea_bulb_empty);
            }
            // This layout is hidden on every bind.
            holder.hyfiLayout.setVisibility(View.GONE);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    /**
     * An inner class, so its click handlers can reach the adapter's comments list and private
     * helpers directly.
     */
    public final class CommentViewHolder extends RecyclerView.ViewHolder{

        public CircularImageView profileImage;
        public LinearLayout hyfiLayout,subCommentLayout;
        public LinearLayout replyButton, deleteLayout, editLayout;
        public EditText subCommentEdit;
        public TextView nameText, dateTimeText, commentText, repliesToggleText, subCommentSend;
        public ImageView flyHighImage;
        public MaterialTextView flyHighText;
        public View repliesHeaderContainer;

        public RecyclerView subCommentRecyclerView;


        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            subCommentRecyclerView = itemView.findViewById(R.id.subComment_recycler_view);
            CardView commentCardView = itemView.findViewById(R.id.comments_card_view);
            profileImage = itemView.findViewById(R.id.profile_image_view);
            CircularImageView profileImage2 = itemView.findViewById(R.id.sub_profile_image_view);
            nameText = itemView.findViewById(R.id.comm_name_text_view);
            dateTimeText = itemView.findViewById(R.id.date_time_comm_text_view);
            commentText = itemView.findViewById(R.id.comment_main_text_view);
            TextView nameText2 = itemView.findViewById(R.id.sub_comm_name_text_view);
            TextView dateTimeText2 = itemView.findViewById(R.id.sub_date_time_comm_text_view);
            TextView commentText2 = itemView.findViewById(R.id.sub_comment_main_text_view);
            repliesHeaderContainer = itemView.findViewById(R.id.show_replies_header_container);
            View flyHighButton  = itemView.findViewById(R.id.fly_high_news_feed_button);
            View secondViewToExpand  = itemView.findViewById(R.id.second_view_to_expand);
            View firstViewNotToExpand  = itemView.findViewById(R.id.first_view_not_to_expand);
            flyHighImage = itemView.findViewById(R.id.fligh_high_comment);
            replyButton = itemView.findViewById(R.id.reply_news_feed_button);
            flyHighText  = itemView.findViewById(R.id.fly_high_text_view);
            hyfiLayout  = itemView.findViewById(R.id.hyfiLayout);
            subCommentLayout  = itemView.findViewById(R.id.subCommentLayout);
            subCommentEdit  = itemView.findViewById(R.id.subCommentEt);
            subCommentSend  = itemView.findViewById(R.id.subCommentSendTv);
            repliesToggleText = itemView.findViewById(R.id.replies_show_hide_text_view);
            deleteLayout = itemView.findViewById(R.id.deleteLayout);
            editLayout = itemView.findViewById(R.id.editLayout);

            // This only reveals the reply input; the send handler passes the same layout to
            // HideLayoutOnSuccessListener.
            replyButton.setOnClickListener(view -> subCommentLayout.setVisibility(View.VISIBLE));

            subCommentSend.setOnClickListener(view -> {
                // The position is read at click time rather than bind time, so it follows moves;
                // NO_POSITION (-1) occurs while the holder is detached or awaiting layout, and
                // returning avoids comments.get(-1).
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                sendSouvenirSubComment1(getComments(position).getId(),subCommentEdit,subCommentLayout);
            });

            deleteLayout.setOnClickListener(view -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                String comment_id =getComments(position).getId();
                deleteSouvenirComment(comment_id,position);
            });

            editLayout.setOnClickListener(view -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                editComment(position);
            });
        }
    }

    /**
     * Plain index lookup; a position past the end throws IndexOutOfBoundsException.
     */
    private CommentModel getComments(int adapterPosition){
        return comments.get(adapterPosition);
    }

    private void deleteSouvenirComment(String commentId, int adapterPosition){
        // Called before the request is queued, so it runs while the request is in flight; the
        // listeners receive this adapter and the position captured at click time.
        MyUtils.showProgressDialog(context, false);
        AuthenticatedGetRequest2 comment_delete = new AuthenticatedGetRequest2("https://www.app-host.example/api/user/sovenir-comment-delete/"+commentId,
                new SouvenirCommentDeleteListener(SouvenirCommentAdapter.this,adapterPosition),
                new SouvenirCommentErrorListener3(SouvenirCommentAdapter.this));
        // A 30000 ms timeout with one retry; with the default backoff multiplier of 1, the retry
        // timeout grows to 30000 + 30000 = 60000 ms.
        comment_delete.setRetryPolicy(new DefaultRetryPolicy(30000, 1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // The queue sends the request asynchronously, so this method returns before any response
        // arrives.
        MyApplication.mRequestQue.add(comment_delete);

    }

    private void sendSouvenirSubComment1(String id, EditText subCommentEdit, LinearLayout subCommentLayout){
        // Surrounding whitespace is trimmed; an empty or blank entry is sent as an empty string,
        // since there is no length check here.
        String desc = subCommentEdit.getText().toString().trim();

        // The field is not cleared here; on success the layout is passed on for
        // HideLayoutOnSuccessListener, and errors go to SouvenirCommentErrorListener2 with this
        // adapter.
        SouvenirSubcommentRequest subcommentRequest = new SouvenirSubcommentRequest(new HideLayoutOnSuccessListener(subCommentLayout),
                new SouvenirCommentErrorListener2(SouvenirCommentAdapter.this),id,desc);
        subcommentRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(subcommentRequest);

    }

    private void editComment(int adapterPosition) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
        // The builder goes into DialogUtils.inflateDialogView before create(), so the returned
        // view belongs to the dialog built next.
        View modalView = DialogUtils.inflateDialogView(context, R.layout.edit_comment_layout,null,false,builder1,true);
        AlertDialog alert11 = builder1.create();
        alert11.show();

        TextInputEditText commentEt = modalView.findViewById(R.id.commentEt);
        MaterialTextView submitTv = modalView.findViewById(R.id.submitTv);
        MaterialTextView closeTv = modalView.findViewById(R.id.closeTv);

        // The field starts with the comment's current text, taken from the list at the position
        // captured on click.
        commentEt.setText(comments.get(adapterPosition).getComment());
        // Submitting hands the position, the edited field and the dialog to
        // SouvenirCommentEditClickListener; the close button passes the dialog to
        // DismissDialogClickListener.
        submitTv.setOnClickListener(new SouvenirCommentEditClickListener(SouvenirCommentAdapter.this,adapterPosition,commentEt,alert11));
        closeTv.setOnClickListener(new DismissDialogClickListener(alert11));
    }

}
