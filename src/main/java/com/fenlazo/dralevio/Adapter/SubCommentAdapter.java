/*
 * Lists replies to a comment, each row showing the author's name and avatar, the reply text and
 * its time. Delete and edit controls appear only on replies whose user id equals the id stored in
 * shared preferences. Delete shows a progress dialog and queues an authenticated GET to the
 * sub-comment delete endpoint on the shared Volley queue. It hands this adapter and the row
 * position to the response listener and the adapter to the error listener. Edit opens a dialog
 * filled with the reply text and passes the adapter, position, text field and dialog to
 * SubCommentEditClickListener.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.fenlazo.dralevio.Model.SubCommentModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.mikhaellopez.circularimageview.CircularImageView;

import app.callbacks.DialogUtils;
import app.network.AuthenticatedGetRequest4;
import app.network.DismissClickListener;
import app.network.SubCommentEditClickListener;
import app.network.SubCommentErrorListener;
import app.network.SubCommentRemoveResponseListener;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class SubCommentAdapter extends RecyclerView.Adapter<SubCommentAdapter.SubCommentViewHolder> {

    public Context context;
    /**
     * Binding and both click handlers index this list by adapter position, so it must match what
     * the adapter has been notified of.
     */
    public List<SubCommentModel> comments;

    public SubCommentAdapter(Context context, List<SubCommentModel> comments) {
        this.context = context;
        this.comments = comments;
    }

    @NonNull
    @Override
    public SubCommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SubCommentViewHolder(LayoutInflater.from(context).inflate(R.layout.subcomment_list_items, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final SubCommentViewHolder holder, final int position) {

        SubCommentModel subCommentModel = comments.get(position);

        // Visibility is set in both branches because holders are reused; setting it only for the
        // owner would leave the controls visible on another user's reply bound later to the same
        // holder.
        if (subCommentModel.getUserId().equals(MyApplication.sharedPreferences.getKey("id"))){
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.editButton.setVisibility(View.VISIBLE);
        }else {
            holder.deleteButton.setVisibility(View.GONE);
            holder.editButton.setVisibility(View.GONE);
        }

        holder.name.setText(subCommentModel.getUserInfo().getName());
        holder.commentText.setText(subCommentModel.getComment());
        // the comment time is stored in seconds
        long time = Long.parseLong(subCommentModel.getTime());
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        // The long multiplier keeps the product in long arithmetic, so a stored value of "90"
        // becomes 90000 ms.
        calendar.setTimeInMillis(time * 1000L);
        // hh gives a 12-hour clock and the AM/PM marker is printed, so the same hour in the morning
        // and the evening can be told apart.
        holder.dateTime.setText(DateFormat.format("MMM dd, yyyy | hh:mm a", calendar).toString());
        // The avatar path is appended to the server base address, and the default placeholder
        // shows until it loads.
        Glide.with(context).load("https://www.app-host.example/" + subCommentModel.getUserInfo().getProfile_pic_url())
                .placeholder(R.drawable.default_placeholder)
                .into(holder.profileImage);
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    public final class SubCommentViewHolder extends RecyclerView.ViewHolder {

        public TextView name, dateTime, commentText;
        public CircularImageView profileImage;
        public MaterialTextView deleteButton, editButton;

        public SubCommentViewHolder(@NonNull View itemView) {
            super(itemView);
            profileImage = itemView.findViewById(R.id.sub_profile_image_view);
            name = itemView.findViewById(R.id.sub_comm_name_text_view);
            dateTime = itemView.findViewById(R.id.sub_date_time_comm_text_view);
            commentText = itemView.findViewById(R.id.sub_comment_main_text_view);
            deleteButton = itemView.findViewById(R.id.deleteIv);
            editButton = itemView.findViewById(R.id.edit_comment);

            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id and position are read at tap time, so they follow any shift in the
                    // list since the row was bound.
                    String commentId = comments.get(getAdapterPosition()).getId();
                    int adapterPosition = getAdapterPosition();
                    MyUtils.showProgressDialog(context, false);
                    // The comment id is appended to the delete path. The position goes to the
                    // response listener together with the adapter, and the error listener gets
                    // only the adapter.
                    AuthenticatedGetRequest4 authenticatedGetRequest = new AuthenticatedGetRequest4("https://www.app-host.example/api/user/subcomment-delete/" + commentId, new SubCommentRemoveResponseListener(SubCommentAdapter.this,adapterPosition), new SubCommentErrorListener(SubCommentAdapter.this));
                    // 30 s timeout with one retry. With the default backoff multiplier of 1,
                    // Volley raises the timeout to 30000 + 30000 × 1 = 60000 ms for the retry.
                    authenticatedGetRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                            1,
                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    // The queue is the static one held by MyApplication, not one owned by this
                    // adapter.
                    MyApplication.mRequestQue.add(authenticatedGetRequest);
                }
            });

            editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Read once, so the filled-in text and the submit listener refer to the same
                    // row.
                    int position = getAdapterPosition();

                    AlertDialog.Builder editDailogBuilder = new AlertDialog.Builder(context);
                    // The edit layout is placed into the builder before create(), so the created
                    // dialog contains it; its fields are then looked up from the returned view.
                    View view = DialogUtils.inflateDialogView(context, R.layout.edit_comment_layout, null, false, editDailogBuilder, true);

                    final AlertDialog alertDialog = editDailogBuilder.create();
                    alertDialog.show();

                    TextInputEditText editText = view.findViewById(R.id.commentEt);
                    MaterialTextView submitButton = view.findViewById(R.id.submitTv);
                    MaterialTextView closeTv = view.findViewById(R.id.closeTv);

                    // The field starts with the current reply text, so the user edits it rather
                    // than retyping it.
                    editText.setText(comments.get(position).getComment());

                    submitButton.setOnClickListener(new SubCommentEditClickListener(SubCommentAdapter.this,position,editText,alertDialog));
                    closeTv.setOnClickListener(new DismissClickListener(alertDialog));
                }
            });
        }
    }
}
