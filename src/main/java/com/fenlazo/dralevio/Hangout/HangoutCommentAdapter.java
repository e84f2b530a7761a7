/*
 * Draws each CommentModel row of the shared comments list: its text, formatted time, author name
 * and avatar, a collapsible nested list of replies, its like state, and an edit/delete menu shown
 * only on the signed-in user's own comments. onBindViewHolder sets the per-row state each time a
 * row is shown. CommentViewHolder attaches its click handlers once and finds the row through
 * getAdapterPosition when tapped. Like, edit and delete taps hand this adapter and the row
 * position to listeners, and reply taps go back to the host screen through OnItemClickListener.
 */
package com.fenlazo.dralevio.Hangout;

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

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Model.CommentModel;
import com.fenlazo.dralevio.Model.SubCommentModel;
import com.fenlazo.dralevio.Model.UserLikedComment;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.mikhaellopez.circularimageview.CircularImageView;

import app.hangout.comment.CommentAdapterErrorListener;
import app.hangout.comment.CommentDeleteClickListener;
import app.hangout.comment.CommentEditClickListener;
import app.hangout.comment.CommentLikeListener;
import app.hangout.comment.CommentLikeRequest;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class HangoutCommentAdapter extends RecyclerView.Adapter<HangoutCommentAdapter.CommentViewHolder> {

    public Context context;
    public List<CommentModel> comments;
    public List<SubCommentModel> subComments;
    /**
     * Set to the row being bound on every onBindViewHolder call, so after a bind it names the last
     * row drawn, not a tapped one.
     */
    public CommentModel selectedComment;
    public BottomSheetDialog moreOptionsDialog;
    /**
     * onCreateViewHolder fills this with the current user's id.
     */
    public UserLikedComment userLikedComment = new UserLikedComment();

    public OnItemClickListener itemClickListener;

    /**
     * Callback for row actions the host screen handles. type names the action, and this adapter
     * only sends Replay-comments.
     */
    public interface OnItemClickListener {
        void ItemClick(int pos, String type);
    }

    /**
     * comments is kept by reference, so changes the caller makes to that list show up after a
     * notify.
     */
    public HangoutCommentAdapter(Context context, List<CommentModel> comments, String fromActivity, OnItemClickListener itemClickListener) {
        this.context = context;
        this.comments = comments;
        this.itemClickListener = itemClickListener;
    }


    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
        selectedComment = comments.get(position);

        // The owner check compares the comment's user_id string with the stored id string, so both
        // must use the same text form.
        if (selectedComment.getUserId().equals(MyApplication.sharedPreferences.getKey("id"))) {
            holder.moreLayout.setVisibility(View.VISIBLE);
        } else {
            holder.moreLayout.setVisibility(View.GONE);
        }

        holder.commentTextView.setText(selectedComment.getComment());

        // time is whole seconds since the epoch, and Long.parseLong throws on anything else. It is
        // scaled to milliseconds, for example 90 becomes 90000.
        long unixTime = Long.parseLong(selectedComment.getTime());
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(unixTime * 1000L);
        // The pattern gives a 12-hour clock with an AM/PM marker.
        String date = DateFormat.format("MMM dd, yyyy | hh:mm a", cal).toString();
        holder.dateTimeTextView.setText(date);

        // Without userInfo, the name is cleared and the avatar shows the placeholder.
        if (selectedComment.getUserInfo() != null) {
            holder.nameTextView.setText(selectedComment.getUserInfo().getName());
            Glide.with(context)
                    .load("https://www.sample-host.example/" + selectedComment.getUserInfo().getProfile_pic_url())
                    .placeholder(R.drawable.ic_no_profile)
                    .into(holder.profileImageView);
        } else {
            holder.nameTextView.setText("");
            // clear cancels any pending load for this recycled view, so an earlier row's avatar
            // cannot land on it after the placeholder is set.
            Glide.with(context).clear(holder.profileImageView);
            holder.profileImageView.setImageResource(R.drawable.ic_no_profile);
        }

        if (selectedComment.getSubComment() != null) {
            if (selectedComment.getSubComment().size() != 0) {
                // Each bind resets the row to collapsed, with Show Replies visible and the list
                // hidden, so a recycled holder does not keep another row's expanded state.
                holder.subCommentLayout.setVisibility(View.VISIBLE);
                holder.viewRepliesTextView.setVisibility(View.VISIBLE);
                holder.hideRepliesTextView.setVisibility(View.GONE);
                holder.subCommentRecyclerView.setVisibility(View.GONE);
                // viewRepliesTextView is the control that expands replies, so it carries the
                // "Show Replies" label. hideRepliesTextView collapses them. Both show the reply
                // count.
                holder.viewRepliesTextView.setText("Show Replies (" + selectedComment.getSubComment().size() + ")");
                holder.hideRepliesTextView.setText("Hide Replies (" + selectedComment.getSubComment().size() + ")");
                subComments = selectedComment.getSubComment();
                int numOfReplies = subComments.size();

                // A new layout manager and HangoutSubCommentAdapter are made on every bind, over
                // this comment's own reply list.
                holder.subCommentRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                HangoutSubCommentAdapter adapter = new HangoutSubCommentAdapter(context, selectedComment.getSubComment());
                holder.subCommentRecyclerView.setAdapter(adapter);
            } else {
                // An empty reply list, like a null one below, hides the whole reply section.
                holder.subCommentLayout.setVisibility(View.GONE);
            }
        } else {
            holder.subCommentLayout.setVisibility(View.GONE);
        }

        holder.replyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Sends the position captured at bind time, while the holder's own handlers
                    // read getAdapterPosition at click time.
                    itemClickListener.ItemClick(position, "Replay-comments");
                }
            }
        });

        // The like label is always emptied, so only the icon background, chosen from
        // isCommentLike, shows the like state.
        holder.highFlyTextView.setText("");

        if (selectedComment.isCommentLike()) {
            holder.highFlyImageView.setBackgroundResource(R.drawable.flyhen);
        } else {
            holder.highFlyImageView.setBackgroundResource(R.drawable.flyhblc);
        }

    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.trip_feed_comment_item, parent, false);
        // Runs once per created holder, and the stored id must be numeric or Integer.parseInt
        // throws.
        userLikedComment.setUserId(Integer.parseInt(MyApplication.sharedPreferences.getKey("id")));

        return new CommentViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    /**
     * Holds one row's views. Its handlers are attached once per holder and look up their row
     * through getAdapterPosition at click time, so they follow the row when items move.
     */
    public final class CommentViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView subCommentRecyclerView;
        public ImageView highFlyImageView;
        public CircularImageView profileImageView;
        public TextView nameTextView;
        public TextView dateTimeTextView;
        public TextView commentTextView;
        public MaterialTextView replyButton;
        public MaterialTextView highFlyTextView;
        public LinearLayout highFlyLayout;
        public LinearLayout moreLayout;
        public MaterialTextView viewRepliesTextView;
        public MaterialTextView hideRepliesTextView;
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
            viewRepliesTextView = itemView.findViewById(R.id.viewReply);
            hideRepliesTextView = itemView.findViewById(R.id.hideReply);
            subCommentLayout = itemView.findViewById(R.id.subCommentLayout);

            // Expanding and collapsing only swap visibility; the nested list was already filled
            // during bind.
            viewRepliesTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewRepliesTextView.setVisibility(View.GONE);
                    hideRepliesTextView.setVisibility(View.VISIBLE);
                    subCommentRecyclerView.setVisibility(View.VISIBLE);
                }
            });

            hideRepliesTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewRepliesTextView.setVisibility(View.VISIBLE);
                    hideRepliesTextView.setVisibility(View.GONE);
                    subCommentRecyclerView.setVisibility(View.GONE);
                }
            });

            highFlyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HangoutCommentAdapter adapter = outerAdapter();
                    // The tapped row is read at click time, and its position also goes to the
                    // success listener together with this adapter.
                    final String commentId = comments.get(getAdapterPosition()).getId();
                    final String hangOutMemoryId = comments.get(getAdapterPosition()).getHangout_memory_id();
                    final int position = getAdapterPosition();

                    CommentLikeListener commentLikeListener = new CommentLikeListener(adapter, position);

                    CommentAdapterErrorListener commentAdapterErrorListener = new CommentAdapterErrorListener(adapter);

                    Request<String> request = new CommentLikeRequest(commentLikeListener, commentAdapterErrorListener, hangOutMemoryId, commentId);

                    // Uses the same 30 s timeout and default retry settings as the other requests.
                    request.setRetryPolicy(new DefaultRetryPolicy(
                            30000,
                            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                    MyApplication.mRequestQue.add(request);
                }
            });

            moreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // outerAdapter supplies the enclosing adapter, because this inside an
                    // anonymous listener refers to the listener.
                    HangoutCommentAdapter adapter = outerAdapter();
                    final int position = getAdapterPosition();
                    View bottomSheetView = LayoutInflater.from(context)
                            .inflate(R.layout.trip_comment_more_option_layout, null);
                    // A new bottom sheet is built on each tap and stored in moreOptionsDialog,
                    // replacing any earlier reference.
                    moreOptionsDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogTheme);
                    moreOptionsDialog.setContentView(bottomSheetView);

                    // design_bottom_sheet is the Material container inside BottomSheetDialog. It
                    // is sized to 500 px and opened fully expanded.
                    FrameLayout bottomSheet = moreOptionsDialog.findViewById(R.id.design_bottom_sheet);
                    BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(bottomSheet);
                    ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
                    if (layoutParams != null) {
                        layoutParams.height = 500;
                    }

                    bottomSheet.setLayoutParams(layoutParams);
                    sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                    moreOptionsDialog.show();

                    MaterialCardView edit_card_view = bottomSheetView.findViewById(R.id.edit_card_view);
                    MaterialCardView delete_card_view = bottomSheetView.findViewById(R.id.delete_card_view);

                    // The edit and delete listeners get this adapter and the position read when
                    // the menu opened.
                    edit_card_view.setOnClickListener(new CommentEditClickListener(adapter, position));
                    delete_card_view.setOnClickListener(new CommentDeleteClickListener(adapter, position));
                }
            });

            nameTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows whose comment had no user object are ignored, matching their cleared
                    // name.
                    if (comments.get(getAdapterPosition()).getUserInfo() == null) {
                        return;
                    }
                    Intent intent = new Intent(context, FriendProfileActivity.class);
                    // The profile screen receives the viewer's id and the commenter's id, name and
                    // picture. Rows without userInfo do not open it.
                    String id = MyApplication.sharedPreferences.getKey("id") + "";
                    intent.putExtra("user_id", id);
                    String friend_id = comments.get(getAdapterPosition()).getUserInfo().getUserId() + "";
                    intent.putExtra("friend_id", friend_id);
                    String name = comments.get(getAdapterPosition()).getUserInfo().getName();
                    intent.putExtra("name", name);
                    String profile_pic = comments.get(getAdapterPosition()).getUserInfo().getProfile_pic_url();
                    intent.putExtra("profile_pic", profile_pic);
                    context.startActivity(intent);
                }
            });

            profileImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Avatar taps reuse the name handler, including its null-user check.
                    nameTextView.performClick();

                }
            });
        }

        /**
         * Lets the nested anonymous listeners pass the enclosing adapter on to other listeners.
         */
        final HangoutCommentAdapter outerAdapter() {
            return HangoutCommentAdapter.this;
        }
    }
}
