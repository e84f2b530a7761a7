/*
 * Lists the comments of a trip in a RecyclerView and handles the actions each row offers.
 * onBindViewHolder fills each row from a CommentModel: author name and photo, comment text, a time
 * given in seconds, a collapsed reply list, and the like count and icon. The holder's click
 * handlers read the position at tap time and call back into the adapter. Depending on the tap, the
 * adapter queues a like or unlike request on the shared Volley queue, opens an edit/delete sheet
 * for the current user's own comments, starts the author's profile, or passes replies to the
 * OnItemClickListener. Both bottom sheets store their dialog in the same bottomSheetDialog field,
 * so opening one replaces the reference to the other.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.RecyclerViewHelper;
import app.network3.EditCommentClickListener2;
import app.network3.TripCommentDeleteClick;
import app.network3.TripCommentErrorListener;
import app.network3.TripCommentLikeListener;
import app.network3.TripCommentLikeRequest;
import app.network3.TripFeedCommentLikeListener;
import app.network3.TripCommentUnlikeRequest;
import helpers.BottomSheetHelper;

import com.android.volley.DefaultRetryPolicy;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Adapter.UserLikesListAdapter;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Model.CommentModel;
import com.fenlazo.dralevio.Model.SubCommentModel;
import com.fenlazo.dralevio.Model.UserLikedComment;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class TripFeedCommentAdapter extends RecyclerView.Adapter<TripFeedCommentAdapter.CommentViewHolder> {
    public Context context;
    public List<CommentModel> comments;
    public OnItemClickListener itemClickListener;
    public BottomSheetDialog bottomSheetDialog;

    /**
     * Callback for row actions handled outside the adapter. Here only the reply button calls it,
     * passing the row position and the tag "Replay-comments".
     */
    public interface OnItemClickListener {
        public void ItemClick(int position, String tag);


    }


    public TripFeedCommentAdapter(Context context, List<CommentModel> comments, String comment, OnItemClickListener itemClickListener) {
        this.context = context;
        this.comments = comments;
        this.itemClickListener = itemClickListener;

    }
    /**
     * Builds the likes sheet. The dialog is shown expanded before its list is set up, and
     * UserLikesListAdapter starts on a new empty ArrayList, so the sheet opens with no users in
     * it.
     */
    public void showBottonSheet(Context context,  String tag) {
        View view = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
        this.bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
        this.bottomSheetDialog.setContentView(view);
        FrameLayout frameLayout = this.bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetHelper.setupBottomSheet(frameLayout, false, BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetDialog.show();
        RecyclerView recyclerView= view.findViewById(R.id.recyclerView);
        ProgressBar progressBar= view.findViewById(R.id.progressBar);
        TextView noData= view.findViewById(R.id.noDataTv);
        ArrayList<UserBean> userList=new ArrayList<>();
        UserLikesListAdapter listAdapter=new UserLikesListAdapter(userList,context);
        RecyclerViewHelper.setupRecyclerView(context,1,true,recyclerView,listAdapter);

    }
    public UserLikedComment userLikedComment=new UserLikedComment();

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
        CommentModel model = comments.get(position);
        // Only rows whose author id equals the stored "id" key show the more button. getUserId
        // must not return null, or the equals call throws.
        if (model.getUserId().equals(MyApplication.sharedPreferences.getKey("id"))) {
            holder.moreLayout.setVisibility(View.VISIBLE);
        } else {
            holder.moreLayout.setVisibility(View.GONE);
        }

        holder.commentText.setText(model.getComment());
        TextView textView=holder.dateTimeText;

        // The stored time is in seconds and is scaled to milliseconds; for example, "90" becomes
        // 90000 ms. A value that is not a whole number makes parseLong throw, and the row fails to
        // bind.
        long time= Long.parseLong(model.getTime());
        // Locale.ENGLISH only sets the calendar's locale; the time zone is still the device
        // default.
        Calendar calendar=Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(time*1000L);
        String date= DateFormat.format("MMM dd, yyyy | hh:mm a",calendar).toString();
        textView.setText(date);
        if (model.getUserInfo() != null) {
            holder.nameText.setText(model.getUserInfo().getName());
            Glide.with(context)
                    .load("https://www.media-host.example/" + model.getUserInfo().getProfile_pic_url())
                    .placeholder(R.drawable.ic_no_profile)
                    .into(holder.profileImage);

        } else {
            // Without userInfo, the name is cleared and any pending Glide load on the view is
            // cancelled before the default picture is set. This stops a reused row from later
            // receiving the previous author's image.
            holder.nameText.setText("");
            Glide.with(context).clear(holder.profileImage);
            holder.profileImage.setImageResource(R.drawable.ic_no_profile);
        }

        if (model.getSubComment() != null) {
            // Null and empty reply lists both hide the whole reply block. Otherwise every bind
            // starts collapsed; for example, three replies give "Show Replies (3)" and "Hide
            // Replies (3)".
            if (model.getSubComment().size() != 0) {
                holder.subCommentLayout.setVisibility(View.VISIBLE);
                holder.viewReplyText.setVisibility(View.VISIBLE);
                holder.hideReplyText.setVisibility(View.GONE);
                holder.subCommentRecycler.setVisibility(View.GONE);
                holder.viewReplyText.setText("Show Replies (" + model.getSubComment().size() + ")");
                holder.hideReplyText.setText("Hide Replies (" + model.getSubComment().size() + ")");

                List<SubCommentModel> subCommentModels = model.getSubComment();
                // A new layout manager and a new TripFeedSubCommentAdapter are created on every
                // bind of a row that has replies.
                holder.subCommentRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                TripFeedSubCommentAdapter subCommentAdapter = new TripFeedSubCommentAdapter(context, subCommentModels);
                holder.subCommentRecycler.setAdapter(subCommentAdapter);
            } else {
                holder.subCommentLayout.setVisibility(View.GONE);
            }
        } else {
            holder.subCommentLayout.setVisibility(View.GONE);
        }
        // The count is joined as is, so 5 shows "5 Flying High " with a trailing space.
        holder.highFlyText.setText(model.getIsLikeCount() + " Flying High ");
        // The icon is set as the background: flyhen for a liked comment and flyhblc otherwise. The
        // tap handler reads the same flag to choose between unlike and like.
        if (model.isCommentLike()) {
            holder.highFlyIcon.setBackgroundResource(R.drawable.flyhen);


        } else {
            holder.highFlyIcon.setBackgroundResource(R.drawable.flyhblc);

        }
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.trip_feed_comment_item, viewGroup, false);
        // This runs once per created holder, not once per bind. The stored "id" must parse as an
        // int, or Integer.parseInt throws and no holder is returned.
        userLikedComment.setUserId(Integer.parseInt(MyApplication.sharedPreferences.getKey("id")));

        return new CommentViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since size() is called on it directly.
        return comments.size();
    }

    /**
     * Looks up the row views once and wires all the clicks. Each handler finds its comment through
     * getAdapterPosition(), so it acts on the row's position at the moment of the tap rather than
     * at bind time.
     */
    public final class CommentViewHolder extends RecyclerView.ViewHolder {
        public CircularImageView profileImage;
        public TextView nameText, dateTimeText, commentText;
        public MaterialTextView replyButton, highFlyText, viewReplyText, hideReplyText;
        public LinearLayout highFlyLayout,moreLayout;
        public ImageView highFlyIcon;
        public RecyclerView subCommentRecycler;
        public LinearLayout subCommentLayout;

        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);

            subCommentRecycler = itemView.findViewById(R.id.subCommentRecyclerView);
            profileImage = itemView.findViewById(R.id.profileImageView);
            nameText = itemView.findViewById(R.id.nameTextView);
            dateTimeText = itemView.findViewById(R.id.dateTimeTextView);
            commentText = itemView.findViewById(R.id.comment_main_text_view);
            replyButton = itemView.findViewById(R.id.reply_news_feed_button);
            highFlyText = itemView.findViewById(R.id.highflyTv);
            highFlyLayout = itemView.findViewById(R.id.highFlyLayout);
            highFlyIcon = itemView.findViewById(R.id.highFlyIv);
            moreLayout=itemView.findViewById(R.id.moreLayout);
            viewReplyText = itemView.findViewById(R.id.viewReply);
            hideReplyText = itemView.findViewById(R.id.hideReply);
            subCommentLayout = itemView.findViewById(R.id.subCommentLayout);

            // The two labels swap so that only one is visible, and the reply list follows them.
            // Each bind collapses the replies again.
            viewReplyText.setOnClickListener(view -> {
                viewReplyText.setVisibility(View.GONE);
                hideReplyText.setVisibility(View.VISIBLE);
                subCommentRecycler.setVisibility(View.VISIBLE);
            });
            hideReplyText.setOnClickListener(view -> {
                viewReplyText.setVisibility(View.VISIBLE);
                hideReplyText.setVisibility(View.GONE);
                subCommentRecycler.setVisibility(View.GONE);
            });


            highFlyLayout.setOnClickListener(view -> {
                // A liked comment sends the unlike request, and any other comment sends the like
                // request. Both pass the comment id, the trip id and the current position for the
                // response listener.
                if (getAdapter().comments.get(getAdapterPosition()).isCommentLike()) {
                    getAdapter().likeDisLikeComment2(getAdapter().comments.get(getAdapterPosition()).getId(), getAdapter().comments.get(getAdapterPosition()).getTripId(), getAdapterPosition());

                } else {
                    getAdapter().likeComment2(getAdapter().comments.get(getAdapterPosition()).getId(), getAdapter().comments.get(getAdapterPosition()).getTripId(), getAdapterPosition());

                }
            });
            moreLayout.setOnClickListener(view -> {
                // This sheet is reachable only through moreLayout, which binding shows only on the
                // current user's comments.
                getAdapter().showMoreOption(getAdapterPosition());
            });


            replyButton.setOnClickListener(view -> {
                // The listener is read at tap time, so when it is null the button does nothing.
                final OnItemClickListener itemClickListener = getAdapter().itemClickListener;
                if (itemClickListener != null) {
                    itemClickListener.ItemClick(getAdapterPosition(), "Replay-comments");

                }

            });
            // Opens the author's profile, passing the current user's id and the author's id as
            // strings. Rows without userInfo do not open it.
            nameText.setOnClickListener(v->{
                if (getAdapter().comments.get(getAdapterPosition()).getUserInfo() == null) {
                    return;
                }
                Intent intent = new Intent(context, FriendProfileActivity.class);
                intent.putExtra("user_id", MyApplication.sharedPreferences.getKey("id") + "");
                intent.putExtra("friend_id", getAdapter().comments.get(getAdapterPosition()).getUserInfo().getUserId() + "");
                intent.putExtra("name", getAdapter().comments.get(getAdapterPosition()).getUserInfo().getName());
                intent.putExtra("profile_pic", getAdapter().comments.get(getAdapterPosition()).getUserInfo().getProfile_pic_url());
                context.startActivity(intent);
            });
            // The photo reuses the name's handler, so the same userInfo check applies to it.
            profileImage.setOnClickListener(v->{
                nameText.performClick();
            });

        }

        /**
         * Gives the holder's lambdas the enclosing adapter, whose private methods and fields they
         * call.
         */
        private TripFeedCommentAdapter getAdapter() {
            return TripFeedCommentAdapter.this;
        }
    }

    /**
     * Shows the edit/delete sheet for one row and expands it. The edit and delete listeners both
     * get this adapter and the position read at tap time.
     */
    private void showMoreOption(int adapterPosition) {
        View view = LayoutInflater.from(context).inflate(R.layout.trip_comment_more_option_layout, null);
        this.bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogTheme);
        this.bottomSheetDialog.setContentView(view);

        FrameLayout frameLayout = this.bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from(frameLayout);
        ViewGroup.LayoutParams params = frameLayout.getLayoutParams();
        if (params != null) {
            // Layout params are in pixels, so the height of 500 is not scaled for screen density.
            params.height = 500;
        }
        frameLayout.setLayoutParams(params);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetDialog.show();
        MaterialCardView editMaterialCardView=view.findViewById(R.id.edit_card_view);
        MaterialCardView deleteMaterialCardView=view.findViewById(R.id.delete_card_view);
        editMaterialCardView.setOnClickListener(new EditCommentClickListener2(this,adapterPosition));

        deleteMaterialCardView.setOnClickListener(new TripCommentDeleteClick(this,adapterPosition));

    }


    /**
     * Queues the like request for a comment. The response goes to TripFeedCommentLikeListener
     * along with the row position, and errors go to TripCommentErrorListener.
     */
    private void likeComment2(final String commentId, final String tripId, final int adapterPosition) {
        TripFeedCommentLikeListener likeComment = new TripFeedCommentLikeListener(this, adapterPosition);
        TripCommentErrorListener likeCommentError = new TripCommentErrorListener(this);
        TripCommentLikeRequest likeRequest = new TripCommentLikeRequest(likeComment, likeCommentError, tripId, commentId);
        // Volley allows 30000 ms for the first attempt and one retry. With a backoff multiplier of
        // 1.0, the retry's timeout grows by 30000 ms to 60000 ms.
        likeRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(likeRequest);

    }

    /**
     * Mirrors likeComment2, but sends the unlike request with TripCommentLikeListener as its
     * response listener, and uses the same error listener and retry policy.
     */
    private void likeDisLikeComment2(String commentId, String tripId, int adapterPosition) {
        TripCommentLikeListener likeComment = new TripCommentLikeListener(this, adapterPosition);
        TripCommentErrorListener likeCommentError = new TripCommentErrorListener(this);
        TripCommentUnlikeRequest likeRequest = new TripCommentUnlikeRequest(likeComment, likeCommentError, tripId, commentId);
        likeRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(likeRequest);
    }

}
