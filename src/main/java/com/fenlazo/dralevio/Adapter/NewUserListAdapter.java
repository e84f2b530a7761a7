/*
 * Lists users in new_user_friend_list_layout rows with a profile picture, a name and a country,
 * and opens FriendProfileActivity for the tapped user. onBindViewHolder fills the three views from
 * the item at a position, blanking the name or country when it is empty or the text "null". The
 * holder puts the same profile-launch code on both the name and the whole row. Both read the
 * tapped user from the adapter's list through getOuter, and the signed-in id from shared
 * preferences.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.textview.MaterialTextView;
import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Model.UserBeanNewUser;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class NewUserListAdapter extends RecyclerView.Adapter<NewUserListAdapter.UserViewHolder> {
    /**
     * Kept by reference, and positions from getAdapterPosition index into it when a row is tapped.
     */
    public ArrayList<UserBeanNewUser> users;
    public Context context;

    public NewUserListAdapter(ArrayList<UserBeanNewUser> users,Context context) {
        this.users = users;
        this.context=context;
    }

    @NotNull
    @Override
    public NewUserListAdapter.UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context. The stored context is used for Glide and for
        // starting the profile activity.
        View view= LayoutInflater.from(parent.getContext()).inflate( R.layout.new_user_friend_list_layout,parent,false);

        return new NewUserListAdapter.UserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull NewUserListAdapter.UserViewHolder holder, int position) {
        UserBeanNewUser bean = users.get(position);
        // Example: a name of "null" or "" shows as empty text, so a recycled row never keeps the
        // previous user's name.
        if (!TextUtils.isEmpty(bean.getName()) && !bean.getName().equals("null")) {
            holder.nameText.setText(bean.getName());
        } else {
            holder.nameText.setText("");
        }
        if (!TextUtils.isEmpty(bean.getCountry()) && !bean.getCountry().equals("null")) {
            holder.countryText.setText(bean.getCountry());
        } else {
            holder.countryText.setText("");
        }
        // default_placeholder shows while the profile picture loads into the circular view.
        Glide.with(context).load("https://www.media-host.example/" + bean.getProfilePic())
                .placeholder(R.drawable.default_placeholder)
                .into(holder.profileImage);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public final class UserViewHolder extends RecyclerView.ViewHolder {
        public CircularImageView profileImage;
        public MaterialTextView nameText;
        public MaterialTextView countryText;
        public UserViewHolder(View view) {
            super(view);
            profileImage = view.findViewById(R.id.profile_image_view);
            nameText = view.findViewById(R.id.friend_name_text_view);
            countryText = view.findViewById(R.id.friendCountry_text_view);
            ImageView removeFriendIv = view.findViewById(R.id.removeFriendIv);
            // A clickable name takes taps inside its own bounds, so for those taps this listener
            // runs instead of the row's listener below.
            nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, FriendProfileActivity.class);
                    intent.putExtra("user_id", MyApplication.sharedPreferences.getKey("id")+"");
                    intent.putExtra("friend_id", getOuter().users.get(getAdapterPosition()).getId() + "");
                    intent.putExtra("name", getOuter().users.get(getAdapterPosition()).getName());
                    intent.putExtra("profile_pic", getOuter().users.get(getAdapterPosition()).getProfilePic());
                    context.startActivity(intent);
                }
            });
            // Builds the same intent as the name listener, but any exception here, such as an
            // index out of range, is caught and printed instead of being thrown.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(context, FriendProfileActivity.class);
                        // user_id is the signed-in id and friend_id is the tapped user's id, both
                        // turned into strings by appending "".
                        intent.putExtra("user_id", MyApplication.sharedPreferences.getKey("id")+"");
                        intent.putExtra("friend_id", getOuter().users.get(getAdapterPosition()).getId() + "");

                        intent.putExtra("name", getOuter().users.get(getAdapterPosition()).getName());
                        intent.putExtra("profile_pic", getOuter().users.get(getAdapterPosition()).getProfilePic());
                        context.startActivity(intent);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        }

        private NewUserListAdapter getOuter() {
            return NewUserListAdapter.this;
        }
    }
}
