/*
 * Lists UserBeans with their name and profile picture in friend_list_layout rows. Binding sets the
 * text and image for each position. The holder's click listener is attached once and looks up the
 * user by getAdapterPosition at tap time. It sends the current user's id from shared preferences,
 * along with the friend's id, name and picture, to FriendProfileActivity.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.textview.MaterialTextView;
import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HangoutTagedUserListAdapter extends RecyclerView.Adapter<HangoutTagedUserListAdapter.FriendViewHolder> {
    public List<UserBean> users;
    public Context context;

    public HangoutTagedUserListAdapter(List<UserBean> users, Context context) {
        this.users = users;
        this.context = context;
    }

    @NotNull
    @Override
    public FriendViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.friend_list_layout, parent, false);
        return new FriendViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NotNull FriendViewHolder holder, int position) {
        UserBean bean = users.get(position);
        holder.nameText.setText(bean.getName());

        // With no picture path, the default drawable is loaded through Glide rather than left
        // blank. This also replaces any image a recycled row still held.
        if (bean.getProfile_pic() != null) {
            Glide.with(context).load("https://www.journeyhub.example/" + bean.getProfile_pic()).into(holder.profileImage);
        } else {
            Glide.with(context).load(R.drawable.ic_no_profile).into(holder.profileImage);
        }


    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public final class FriendViewHolder extends RecyclerView.ViewHolder {

        public CircularImageView profileImage;
        public MaterialTextView nameText;

        public FriendViewHolder(View itemView) {
            super(itemView);
            profileImage = itemView.findViewById(R.id.profile_image_view);
            nameText = itemView.findViewById(R.id.friend_name_text_view);
            ImageView removeFriendIv = itemView.findViewById(R.id.removeFriendIv);

            // Each extra reads the adapter position again, so all the values come from the user
            // the row shows when it is tapped.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    users.get(getAdapterPosition()).getId();
                    Intent intent = new Intent(context, FriendProfileActivity.class);
                    // Joining to an empty string turns a null preference into the text "null"
                    // rather than a missing extra.
                    intent.putExtra("user_id", "" + MyApplication.sharedPreferences.getKey("id"));
                    intent.putExtra("friend_id", users.get(getAdapterPosition()).getId());
                    intent.putExtra("name", users.get(getAdapterPosition()).getName());
                    intent.putExtra("profile_pic", users.get(getAdapterPosition()).getProfile_pic());
                    context.startActivity(intent);
                }
            });
        }
    }
}
