/*
 * Binds a list of UserBean objects into a RecyclerView of circular profile pictures, showing at
 * most twenty rows. onCreateViewHolder inflates the tag layout, and the holder's constructor
 * attaches its click listener once. onBindViewHolder only loads the picture with Glide, appending
 * the stored profile_pic path to the media host base address and showing a placeholder until it
 * loads. A tap opens FriendProfileActivity with the signed-in user's id from shared preferences
 * and the tapped user's id, name and picture, read from the same list the adapter binds from.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

public class New_NewBlocksUserListAdapter extends RecyclerView.Adapter<New_NewBlocksUserListAdapter.UserViewHolder> {
    public Context context;
    public List<UserBean> users;

    public New_NewBlocksUserListAdapter(Context context, List<UserBean> users) {
        this.context = context;
        this.users = users;
    }

    // Shows at most 20 users
    @Override
    public int getItemCount() {
        // Using >= 20 means a list of exactly 20 or more shows 20 rows; for example 35 users show
        // the first 20, and 7 users show all 7.
        if(users.size()>=20){
            return 20;
        }else {
            return users.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, int position) {
        UserBean userBean = users.get(position);

        Glide.with(context).load("https://www.media-host.example/" + userBean.getProfile_pic()).placeholder(R.drawable.ic_no_profile).centerCrop().into(holder.profileImageView);
    }

    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.blocks_user_tag_layout_new, parent, false);
        return new UserViewHolder(view);
    }

    public final class UserViewHolder extends RecyclerView.ViewHolder {
        public CircularImageView profileImageView;

        public UserViewHolder(@NonNull View itemView) {
            super(itemView);

            profileImageView = itemView.findViewById(R.id.profileImage);

            // The listener is set once per holder, so it looks up the row through
            // getAdapterPosition at click time rather than a position captured during a bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, FriendProfileActivity.class);
                    // Appending to "" makes both ids String extras whatever type getKey and getId
                    // return.
                    intent.putExtra("user_id", MyApplication.sharedPreferences.getKey("id") + "");
                    intent.putExtra("friend_id", users.get(getAdapterPosition()).getId() + "");
                    intent.putExtra("name", users.get(getAdapterPosition()).getName());
                    intent.putExtra("profile_pic", users.get(getAdapterPosition()).getProfile_pic());
                    context.startActivity(intent);
                }
            });
        }
    }
}
