/*
 * Shows the replies under a comment as a RecyclerView list. Each row shows the author's name,
 * avatar, reply text and post time. Edit and delete controls appear only on rows whose author id
 * matches the "id" stored in MyApplication's preferences. Each view holder wires its click
 * listeners once, in its constructor, and reads getAdapterPosition when clicked, so an action
 * works on whatever reply the holder shows at that moment. Delete sends an authenticated Volley
 * GET on MyApplication.mRequestQue. Edit opens a dialog whose submit and close handling lives in
 * listener classes that receive this adapter and the row position.
 */
package com.fenlazo.dralevio.Hangout;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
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
import app.callbacks.PreferenceReader;

import app.hangout.comment.AuthGetRequest;
import app.hangout.comment.DialogDismissClickListener;
import app.hangout.comment.SubCommentDeleteListener;
import app.hangout.comment.SubCommentLoadErrorListener;
import app.hangout.comment.SubCommentUpdateClickListener;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class HangoutSubCommentAdapter extends RecyclerView.Adapter<HangoutSubCommentAdapter.SubCommentViewHolder> {

    public Context context;
    public List<SubCommentModel> comments;

    public HangoutSubCommentAdapter(Context context, List<SubCommentModel> comments) {
        this.context = context;
        this.comments = comments;
    }

    @NonNull
    @Override
    public SubCommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.trip_feed_sub_comment_item,parent,false);
        return new SubCommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubCommentViewHolder holder, int position) {

        SubCommentModel currentComment = comments.get(position);


        // For example, a reply with user id "42" shows both buttons only if the stored "id" is
        // also "42"; any other value hides them with GONE, so they take no space.
        if(currentComment.getUserId().equals(MyApplication.sharedPreferences.getKey("id"))){
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.editButton.setVisibility(View.VISIBLE);
        }
        else{
            holder.deleteButton.setVisibility(View.GONE);
            holder.editButton.setVisibility(View.GONE);
        }


        holder.nameText.setText(currentComment.getUserInfo().getName());
        holder.commentText.setText(currentComment.getComment());

        // The time string is in epoch seconds; multiplying by 1000 gives the milliseconds Calendar
        // expects, e.g. "1700000000" becomes 1700000000000.
        long  commentTime = Long.parseLong(currentComment.getTime());
        Calendar commentCalendar = Calendar.getInstance(Locale.ENGLISH);
        commentCalendar.setTimeInMillis(commentTime * 1000);
        // hh is the 12-hour clock and the AM/PM field tells 01:00 from 13:00.
        String date = DateFormat.format("MMM dd, yyyy | hh:mm a",commentCalendar).toString();

        holder.dateText.setText(date);

        // The stored picture value is a relative path, so it is prefixed with the server base; the
        // placeholder shows until the image loads.
        Glide.with(context)
                .load("https://www.travelapp.example/"+currentComment.getUserInfo().getProfile_pic_url())
                .placeholder(R.drawable.default_placeholder)
                .into(holder.avatarImage);

        // The layout view is hidden on every row, whoever wrote the reply.
        holder.container.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        int position = comments.size();
        return comments.size();
    }

    /**
     * Holders are reused for different rows, which is why the listeners look up the position at
     * click time instead of keeping one from binding.
     */
    public final class SubCommentViewHolder extends RecyclerView.ViewHolder {
        public CircularImageView avatarImage;
        public TextView nameText, dateText, commentText;
        public MaterialTextView deleteButton,editButton;
        public LinearLayout container;

        public SubCommentViewHolder(@NonNull View itemView) {
            super(itemView);

            avatarImage = itemView.findViewById(R.id.sub_profile_image_view);
            nameText = itemView.findViewById(R.id.sub_comm_name_text_view);
            dateText = itemView.findViewById(R.id.sub_date_time_comm_text_view);
            commentText = itemView.findViewById(R.id.sub_comment_main_text_view);
            deleteButton = itemView.findViewById(R.id.deleteIv);
            editButton = itemView.findViewById(R.id.edit_comment);
            container = itemView.findViewById(R.id.layout);


            //related to delete button
            deleteButton.setOnClickListener(v -> {

                String subCommentId = comments.get(getAdapterPosition()).getId();

                int position = getAdapterPosition();

                //delete the comment
                MyUtils.showProgressDialog(context,false);
                // The id is put straight into the delete path. The success and error listeners
                // receive this adapter, and the success listener also gets the clicked position.
                Request<String> request = new AuthGetRequest("https://www.travelapp.example/api/user/subcomment-delete/"+subCommentId, new SubCommentDeleteListener(HangoutSubCommentAdapter.this,position), new SubCommentLoadErrorListener(HangoutSubCommentAdapter.this));
                // 30 s first timeout with one retry; a backoff multiplier of 1 makes Volley allow
                // the retry 30000 + 30000 × 1 = 60000 ms.
                request.setRetryPolicy(new DefaultRetryPolicy(30000,1, 1));

                // The queue sends the request off the main thread, so the click handler returns at
                // once while the progress dialog stays up.
                MyApplication.mRequestQue.add(request);

            });

            //related to edit button
            editButton.setOnClickListener(v -> {

                // Captured once so that the prefilled text and the submit listener both refer to
                // the row that was tapped.
                int position = getAdapterPosition();

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                View view = DialogUtils.inflateDialogView(context,R.layout.edit_comment_layout,null,false,alertDialogBuilder,true);

                AlertDialog addGroupDialog = alertDialogBuilder.create();
                addGroupDialog.show();

                TextInputEditText commentEditText = view.findViewById(R.id.commentEt);
                MaterialTextView submitTv = view.findViewById(R.id.submitTv);
                MaterialTextView closeTv = view.findViewById(R.id.closeTv);

                // Prefills the field with the current reply so the user edits it rather than
                // retyping it.
                commentEditText.setText(comments.get(position).getComment());

                // The submit listener gets the dialog along with the position and the edit field.
                submitTv.setOnClickListener(new SubCommentUpdateClickListener(HangoutSubCommentAdapter.this,position,commentEditText,addGroupDialog));

                closeTv.setOnClickListener(new DialogDismissClickListener(addGroupDialog));

            });

            //name text view
            nameText.setOnClickListener(v -> {

                Intent intent = new Intent(context, FriendProfileActivity.class);
                // Appending an empty string turns the value into a String, so the extra is stored
                // as a string.
                intent.putExtra("user_id", PreferenceReader.appendPreference(MyApplication.sharedPreferences, "id", new StringBuilder(), "")+"");
                // friend_id is the reply author's id, while user_id comes from the stored
                // preferences.
                intent.putExtra("friend_id", comments.get(getAdapterPosition()).getUserInfo().getUserId()+"");
                intent.putExtra("name", comments.get(getAdapterPosition()).getUserInfo().getName());
                intent.putExtra("profile_pic", comments.get(getAdapterPosition()).getUserInfo().getProfile_pic_url());
                context.startActivity(intent);

            });
        }
    }

}
