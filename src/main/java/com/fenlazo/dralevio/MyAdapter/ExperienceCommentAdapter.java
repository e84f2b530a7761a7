/*
 * Binds a list of CommentModel entries to comment rows in a RecyclerView. Each row shows the
 * author's name and picture, the comment text, a posted time converted from epoch seconds, a like
 * count with a filled or empty bulb, and a nested reply list that starts collapsed. Row taps turn
 * into network requests or dialogs: the like area queues a like or unlike Volley request based on
 * the row's current like state, the more button opens an edit/delete bottom sheet, the reply
 * button opens a comment dialog, and the name opens the author's profile. The dialog and
 * bottomSheetDialog fields hold the most recently opened dialogs, and the listener classes receive
 * this adapter and the row position.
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

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Model.CommentModel;
import com.fenlazo.dralevio.Model.SubCommentModel;
import com.fenlazo.dralevio.Model.UserLikedComment;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.mikhaellopez.circularimageview.CircularImageView;

import app.callbacks.DialogUtils;
import app.callbacks.PreferenceReader;
import app.network3.CommentErrorListener2;
import app.network3.CommentUnlikeListener;
import app.network3.EditCommentClickListener;
import app.network3.ExperienceCommentClickListener;
import app.network3.ExperienceCommentDeleteClick;
import app.network3.ExperienceCommentDismissListener;
import app.network3.ExperienceCommentErrorListener3;
import app.network3.ExperienceCommentLikeListener;
import app.network3.ExperienceCommentLikeRequest;
import app.network3.ExperienceCommentUnlikeRequest;
import helpers.BottomSheetHelper;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The adapter does not copy the comments list it is given, so callers that change that list must
 * notify the adapter themselves.
 */
public class ExperienceCommentAdapter extends RecyclerView.Adapter<ExperienceCommentAdapter.CommentViewHolder>
{
    public Context context;
    public List<CommentModel> comments;

    /**
     * Replaced each time the reply dialog opens, so it only ever refers to the latest one.
     */
    public AlertDialog dialog;

    public BottomSheetDialog bottomSheetDialog;

    /**
     * Shared by all rows. Its user id is set from the stored "id" preference when the first holder
     * is created.
     */
    public UserLikedComment userLikedComment = new UserLikedComment();

    public ExperienceCommentAdapter(Context context, List<CommentModel> comments, String currentUserName)
    {
        this.context = context;
        this.comments = comments;
    }


    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.trip_feed_comment_item, viewGroup, false);

        // Runs on every holder creation. Integer.parseInt throws NumberFormatException if the "id"
        // preference is missing or not numeric, and inflation then fails.
        userLikedComment.setUserId(Integer.parseInt(MyApplication.sharedPreferences.getKey("id")));

        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CommentViewHolder holder, int i)
    {
        CommentModel model = comments.get(i);

        // The edit/delete entry is shown only on the current user's own comments. Ids are compared
        // as strings, so "12" and "012" do not match, and a null comment user id throws here.
        if (model.getUserId().equals(MyApplication.sharedPreferences.getKey("id")))
        {
            holder.moreLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.moreLayout.setVisibility(View.GONE);
        }


        holder.commentText.setText(model.getComment());

        // The stored time is whole seconds since the epoch held as text. Multiplying by 1000 turns
        // it into the milliseconds Calendar expects, so "90" becomes 90000 ms. A null or
        // non-numeric value makes parseLong throw.
        long timestamp = Long.parseLong(model.getTime());
        // Calendar.getInstance uses the device's default time zone, so the same timestamp can
        // display differently on different devices.
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(timestamp * 1000L);
        String date = DateFormat.format("MMM dd, yyyy | hh:mm a", calendar).toString();
        holder.dateTimeText.setText(date);

        if (model.getUserInfo() != null)
        {
            holder.nameText.setText(model.getUserInfo().getName());
            // Picture paths are relative and are appended to the server base URL. The placeholder
            // shows until the load finishes.
            Glide.with(context)
                    .load("https://www.appserver.example/" + model.getUserInfo().getProfile_pic_url())
                    .placeholder(R.drawable.ic_no_profile)
                    .into(holder.profileImage);
        }
        else
        {
            holder.nameText.setText("");
            // Cancels any load still pending on a recycled holder, so the previous author's
            // picture cannot arrive after the placeholder is set.
            Glide.with(context).clear(holder.profileImage);
            holder.profileImage.setImageResource(R.drawable.ic_no_profile);
        }

        // A null reply list and an empty one both hide the reply section. Otherwise a new nested
        // adapter is attached on every bind, with the replies collapsed.
        if (model.getSubComment() != null)
        {
            if (model.getSubComment().size() != 0)
            {
                holder.subCommentLayout.setVisibility(View.VISIBLE);
                // Holders are reused, so a row that was expanded before must be reset to the
                // collapsed state on each bind.
                holder.collapseReplies();

                // For three replies the labels read "Show Replies (3)" and "Hide Replies (3)".
                holder.viewRepliesText.setText("Show Replies" + " (" + model.getSubComment().size()+ ")");
                holder.hideRepliesText.setText("Hide Replies" + " (" + model.getSubComment().size()+ ")");
                List<SubCommentModel> subCommentModels = model.getSubComment();
                // A new layout manager and nested adapter are created on each bind. The reply list
                // is not cached between binds.
                holder.subCommentRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                TripFeedSubCommentAdapter subCommentAdapter = new TripFeedSubCommentAdapter(context, subCommentModels);
                holder.subCommentRecyclerView.setAdapter(subCommentAdapter);
            }
            else
            {
                holder.subCommentLayout.setVisibility(View.GONE);

            }
        }
        else
        {
            holder.subCommentLayout.setVisibility(View.GONE);
        }

        // For a count of 5 this shows "5 Flying High ".
        holder.highFlyText.setText(model.getIsLikeCount() + " Flying High ");

        // The icon reflects the liked state only. Clicking it sends a request but does not toggle
        // the icon locally.
        if (model.isCommentLike())
        {
            holder.highFlyIcon.setBackgroundResource(R.drawable.ic_idea_bulb_full);
        }
        else
        {
            holder.highFlyIcon.setBackgroundResource(R.drawable.ic_idea_bulb_empty);
        }
    }

    @Override
    public int getItemCount()
    {
        return comments.size();
    }

    /**
     * Looks up all row views once and attaches every click listener in the constructor. Each
     * listener reads the current adapter position when it fires, not the position at creation
     * time.
     */
    public final class CommentViewHolder extends RecyclerView.ViewHolder
    {
        public RecyclerView subCommentRecyclerView;

        public CircularImageView profileImage;
        public TextView nameText;
        public TextView dateTimeText;
        public TextView commentText;
        public MaterialTextView replyButton;

        public MaterialTextView highFlyText;
        public LinearLayout highFlyLayout;
        public ImageView highFlyIcon;

        public MaterialTextView viewRepliesText;
        public MaterialTextView hideRepliesText;
        public LinearLayout subCommentLayout;
        public LinearLayout moreLayout;

        public CommentViewHolder(@NonNull View itemView)
        {
            super(itemView);

            subCommentRecyclerView = itemView.findViewById(R.id.subCommentRecyclerView);

            profileImage = itemView.findViewById(R.id.profileImageView);
            nameText = itemView.findViewById(R.id.nameTextView);
            dateTimeText = itemView.findViewById(R.id.dateTimeTextView);
            commentText = itemView.findViewById(R.id.comment_main_text_view);
            replyButton = itemView.findViewById(R.id.reply_news_feed_button);

            highFlyText = itemView.findViewById(R.id.highflyTv);
            highFlyLayout = itemView.findViewById(R.id.highFlyLayout);
            highFlyIcon = itemView.findViewById(R.id.highFlyIv);
            moreLayout = itemView.findViewById(R.id.moreLayout);

            viewRepliesText = itemView.findViewById(R.id.viewReply);
            hideRepliesText = itemView.findViewById(R.id.hideReply);
            subCommentLayout = itemView.findViewById(R.id.subCommentLayout);

            viewRepliesText.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // Expanding shows the reply list and swaps which label is visible.
                    // collapseReplies reverses this.
                    viewRepliesText.setVisibility(View.GONE);
                    hideRepliesText.setVisibility(View.VISIBLE);
                    subCommentRecyclerView.setVisibility(View.VISIBLE);
                }
            });
            hideRepliesText.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    collapseReplies();
                }
            });



            highFlyLayout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // NO_POSITION means the row is being removed or the data changed before
                    // layout, so the click is dropped.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // The request direction follows the liked state stored in the model: a liked
                    // comment sends unlike, and any other comment sends like. The response
                    // listener gets the position so it can act on that row.
                    if (comments.get(getAdapterPosition()).isCommentLike())
                    {
                        String commentId = comments.get(getAdapterPosition()).getId();
                        String experienceId = comments.get(getAdapterPosition()).getExperienceId();

                        Request request = new ExperienceCommentUnlikeRequest(
                                new CommentUnlikeListener(ExperienceCommentAdapter.this, getAdapterPosition()),
                                new CommentErrorListener2(ExperienceCommentAdapter.this),
                                experienceId,
                                commentId
                        );
                        // Volley starts with a 30 s timeout and allows one retry. With a backoff
                        // multiplier of 1.0 the timeout doubles, so the retry waits 60 s.
                        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
                        MyApplication.mRequestQue.add(request);
                    }
                    else
                    {
                        String commentId = comments.get(getAdapterPosition()).getId();
                        String experienceId = comments.get(getAdapterPosition()).getExperienceId();

                        Request request = new ExperienceCommentLikeRequest(
                                new ExperienceCommentLikeListener(ExperienceCommentAdapter.this, getAdapterPosition()),
                                new ExperienceCommentErrorListener3(ExperienceCommentAdapter.this),
                                experienceId,
                                commentId
                        );
                        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
                        MyApplication.mRequestQue.add(request);
                    }
                }
            });

            moreLayout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {

                    // The position is captured when the sheet opens and passed unchanged to the
                    // edit and delete listeners.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;

                    final View view = LayoutInflater.from(context).inflate(R.layout.trip_comment_more_option_layout, null);
                    // A new sheet is built on every tap and stored in the field, replacing the
                    // reference to any earlier one.
                    bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogTheme);
                    bottomSheetDialog.setContentView(view);
                    // design_bottom_sheet is the container view that the Material
                    // BottomSheetDialog creates around the content.
                    FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                    BottomSheetHelper.setUpBehavior(bottomSheet, false, 3);
                    bottomSheetDialog.show();

                    MaterialCardView edit_view = view.findViewById(R.id.edit_card_view);
                    MaterialCardView delete_view = view.findViewById(R.id.delete_card_view);

                    // Both actions get this adapter and the captured position, not the comment
                    // itself.
                    edit_view.setOnClickListener(new EditCommentClickListener(ExperienceCommentAdapter.this, position));

                    delete_view.setOnClickListener(new ExperienceCommentDeleteClick(ExperienceCommentAdapter.this, position));

                }
            });


            replyButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    final int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;

                    AlertDialog.Builder builder1 = new AlertDialog.Builder(context);

                    // Reuses the edit-comment layout, and the title is changed below to show it as
                    // a new comment.
                    View dialogView = DialogUtils.inflateDialogView(context, R.layout.edit_comment_layout, null, false, builder1, true);

                    // The created dialog is kept in the adapter field so code holding the adapter
                    // can dismiss it.
                    dialog = builder1.create();
                    dialog.show();

                    final TextInputEditText commentEt = dialogView.findViewById(R.id.commentEt);
                    final MaterialTextView submitTv = dialogView.findViewById(R.id.submitTv);
                    MaterialTextView closeTv = dialogView.findViewById(R.id.closeTv);
                    TextView titleTv = dialogView.findViewById(R.id.titleTv);

                    titleTv.setText("Add Comment");

                    // The submit listener reads the typed text from commentEt when clicked, with
                    // the position of the comment being replied to.
                    submitTv.setOnClickListener(new ExperienceCommentClickListener(ExperienceCommentAdapter.this, commentEt, position));

                    closeTv.setOnClickListener(new ExperienceCommentDismissListener(ExperienceCommentAdapter.this));
                }
            });

            nameText.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Rows without user info have no profile to open, so the tap is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION || comments.get(getAdapterPosition()).getUserInfo() == null) return;
                    Intent intent = new Intent(context, FriendProfileActivity.class);
                    // user_id is the stored "id" preference value, read through
                    // PreferenceReader.appendKey.
                    intent.putExtra("user_id", (PreferenceReader.appendKey(MyApplication.sharedPreferences, "id", new StringBuilder(), "")));
                    // Appending "" turns the user id into a String extra whatever its type.
                    intent.putExtra("friend_id", (comments.get(getAdapterPosition()).getUserInfo().getUserId() + ""));
                    intent.putExtra("name", (comments.get(getAdapterPosition()).getUserInfo().getName()) );
                    intent.putExtra("profile_pic", (comments.get(getAdapterPosition()).getUserInfo().getProfile_pic_url()) );
                    context.startActivity(intent);
                }
            });
        }

        /** Shows "Show Replies" and hides "Hide Replies" and the reply list. */
        public void collapseReplies()
        {
            viewRepliesText.setVisibility(View.VISIBLE);
            hideRepliesText.setVisibility(View.GONE);
            subCommentRecyclerView.setVisibility(View.GONE);
        }

    }
}
