package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenlazo.dralevio.Model.LatestCommentedUser;
import com.fenlazo.dralevio.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

/**
 * The latest comments under a feed card: each row shows the commenter's picture and name and the
 * comment. A missing list shows no rows.
 */
public class LatestCommentUserAdapter extends RecyclerView.Adapter<LatestCommentUserAdapter.LatestCommentViewHolder> {

    public Context context;
    public List<LatestCommentedUser> comments;

    public LatestCommentUserAdapter(Context context, List<LatestCommentedUser> comments) {
        this.context = context;
        this.comments = comments;
    }

    @NonNull
    @Override
    public LatestCommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LatestCommentViewHolder(LayoutInflater.from(context).inflate(R.layout.latest_comment_user_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LatestCommentViewHolder holder, int position) {
        LatestCommentedUser comment = comments.get(position);
        holder.commentText.setText(comment.comment == null ? "" : comment.comment);
        if (comment.user != null) {
            holder.nameText.setText(comment.user.name == null ? "" : comment.user.name);
            if (comment.user.profilePic != null) {
                Glide.with(context).load("https://www.photo-host.example/" + comment.user.profilePic).placeholder(R.drawable.ic_no_profile).into(holder.profileImage);
            } else {
                holder.profileImage.setImageResource(R.drawable.ic_no_profile);
            }
        } else {
            holder.nameText.setText("");
            holder.profileImage.setImageResource(R.drawable.ic_no_profile);
        }
    }

    @Override
    public int getItemCount() {
        return comments == null ? 0 : comments.size();
    }

    public static final class LatestCommentViewHolder extends RecyclerView.ViewHolder {
        public CircularImageView profileImage;
        public TextView nameText, commentText;

        public LatestCommentViewHolder(@NonNull View itemView) {
            super(itemView);
            profileImage = itemView.findViewById(R.id.latest_comment_profile_image);
            nameText = itemView.findViewById(R.id.latest_comment_name);
            commentText = itemView.findViewById(R.id.latest_comment_text);
        }
    }
}
