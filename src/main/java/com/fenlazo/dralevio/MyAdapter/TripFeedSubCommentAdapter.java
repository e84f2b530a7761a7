/*
 * Shows the replies under a trip-feed comment in a RecyclerView, one row per SubCommentModel, with
 * the name, text, formatted time and profile picture. onBindViewHolder fills a row from the list
 * by position. The holder's constructor wires the click handlers once per holder, and those
 * handlers look up the row's model again at click time through getAdapterPosition. Edit and delete
 * are offered only on rows whose user id matches the logged-in id stored in shared preferences.
 * Both actions pass the adapter and the row position on to dialog or network listeners, and
 * deletion goes through the app-wide Volley queue.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Model.SubCommentModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.mikhaellopez.circularimageview.CircularImageView;
import app.callbacks.DialogUtils;
import app.network3.DismissDialogClickListener;
import app.network3.SubCommentDeleteListener;
import app.network3.SubCommentErrorListener;
import app.network3.SubCommentUpdateClickListener;
import app.network3.TokenGetRequest;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class TripFeedSubCommentAdapter extends RecyclerView.Adapter<TripFeedSubCommentAdapter.SubCommentHolder> {

    /**
     * Backing list, held by reference rather than copied, so a caller that changes it must notify
     * the adapter before rows update; getItemCount returns its size.
     */
    public List<SubCommentModel> comments;
    public Context context;

    public TripFeedSubCommentAdapter(Context context, List<SubCommentModel> comments) {
        this.context = context;
        this.comments = comments;
    }

    @NonNull
    @Override
    public SubCommentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row to the parent itself.
        View v = LayoutInflater.from(context).inflate(R.layout.trip_feed_sub_comment_item, parent, false);
        return new SubCommentHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull SubCommentHolder holder, int position) {
        SubCommentModel subCommentModel = comments.get(position);
        String id = subCommentModel.getUserId();
        String myId = MyApplication.sharedPreferences.getKey("id");
        // Both branches set visibility because holders are reused; without the else, a row could
        // keep edit and delete visible from another user's comment. If no id is stored, equals
        // receives null and returns false, so both buttons stay hidden.
        if (id.equals(myId)){
            holder.editButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setVisibility(View.VISIBLE);

        }else {
            holder.editButton.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.GONE);
        }
        holder.nameText.setText(subCommentModel.getUserInfo().getName());
        holder.commentText.setText(subCommentModel.getComment());
        String dateTime = subCommentModel.getTime();
        // The stored time is in seconds, so "90" becomes 90000 ms below. A null or non-numeric
        // time makes parseLong throw NumberFormatException, which is not caught here.
        long timeStamp = Long.parseLong(dateTime);
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(timeStamp * 1000);
        // "hh" is the 12-hour hour, and the "a" field gives AM/PM.
        String date = DateFormat.format("MMM dd, yyyy | hh:mm a", calendar).toString();
        holder.dateTimeText.setText(date);
        String imageUrl = "https://www.journeys.example/" + subCommentModel.getUserInfo().getProfile_pic_url();
        // Glide shows default_placeholder while the image loads, and keeps showing it if the load
        // fails because no separate error drawable is set.
        Glide.with(context).load(imageUrl).placeholder(R.drawable.default_placeholder).into(holder.profileImage);
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    /**
     * Holds one row's views. Listeners are attached once here and reused across binds, so they
     * must read the current position rather than one captured at bind time.
     */
    public final class SubCommentHolder extends RecyclerView.ViewHolder {
        public TextView nameText, dateTimeText, commentText;
        public CircularImageView profileImage;
        public MaterialTextView deleteButton;
        public MaterialTextView editButton;

        public SubCommentHolder(@NonNull View itemView) {
            super(itemView);
            profileImage = itemView.findViewById(R.id.sub_profile_image_view);
            nameText = itemView.findViewById(R.id.sub_comm_name_text_view);
            dateTimeText = itemView.findViewById(R.id.sub_date_time_comm_text_view);
            commentText = itemView.findViewById(R.id.sub_comment_main_text_view);
            deleteButton = itemView.findViewById(R.id.deleteIv);
            editButton = itemView.findViewById(R.id.edit_comment);


            deleteButton.setOnClickListener(v->{
                TripFeedSubCommentAdapter subAdapter = getOuterAdapter();
                String subCommentId = comments.get(getAdapterPosition()).getId();
                // The position is read at click time and handed to the delete response listener,
                // so that listener knows which list entry the server call refers to.
                int position = getAdapterPosition();
                // The progress dialog is shown before the request is queued; both the success and
                // error listeners receive this adapter.
                MyUtils.showProgressDialog(context,false);
                Request<String> stringRequest = new TokenGetRequest("https://www.journeys.example/api/user/subcomment-delete/"+subCommentId,
                        new SubCommentDeleteListener(subAdapter, position),
                        new SubCommentErrorListener(subAdapter)
                );
                int socket = 30000;
                // Volley's defaults give one retry with backoff multiplier 1, so the first attempt
                // waits 30000 ms and the retry waits 30000 + 30000 × 1 = 60000 ms.
                RetryPolicy policy = new DefaultRetryPolicy(socket, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                stringRequest.setRetryPolicy(policy);
                MyApplication.mRequestQue.add(stringRequest);
            });

            editButton.setOnClickListener(v->{
                TripFeedSubCommentAdapter subAdapter = getOuterAdapter();
                int position = getAdapterPosition();
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // The layout is inflated through DialogUtils with the builder passed in before
                // create(), and the edit field and both buttons are found in the view it returns.
                View view = DialogUtils.inflateDialogView(context, R.layout.edit_comment_layout, null, false, builder, true);
                AlertDialog dialog = builder.create();
                dialog.show();

                TextInputEditText commentEt = view.findViewById(R.id.commentEt);
                MaterialTextView submitTv = view.findViewById(R.id.submitTv);
                MaterialTextView closeTv = view.findViewById(R.id.closeTv);

                String comment = comments.get(position).getComment();
                // The field starts with the comment's current text. The update listener is given
                // the field itself rather than its text, so it can see whatever the user types
                // before submitting.
                commentEt.setText(comment);

                submitTv.setOnClickListener(new SubCommentUpdateClickListener(subAdapter,position,commentEt,dialog));
                closeTv.setOnClickListener(new DismissDialogClickListener(dialog));
            });

            nameText.setOnClickListener(v->{
                Intent intent = new Intent(context, FriendProfileActivity.class);
                // The logged-in user's id and the commenter's id are passed separately
                intent.putExtra("user_id", MyApplication.sharedPreferences.getKey("id") + "");
                // Concatenating with an empty string turns each id into a String, and a null id
                // becomes the text "null".
                intent.putExtra("friend_id", comments.get(getAdapterPosition()).getUserInfo().getUserId() + "");
                intent.putExtra("name", comments.get(getAdapterPosition()).getUserInfo().getName());
                intent.putExtra("profile_pic", comments.get(getAdapterPosition()).getUserInfo().getProfile_pic_url());
                context.startActivity(intent);
            });

        }

        /**
         * Inside the holder, plain this refers to the holder, so this method gives the listeners
         * the adapter that owns it.
         */
        final TripFeedSubCommentAdapter getOuterAdapter() {
            return TripFeedSubCommentAdapter.this;
        }

    }
}
