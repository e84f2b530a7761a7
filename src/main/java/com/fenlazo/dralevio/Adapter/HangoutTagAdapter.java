/*
 * Horizontal strip of tagged users' profile pictures, which HangoutUnknownAdapter builds for each
 * of its rows. Each image loads the user's picture centre-cropped, with a placeholder. Tapping an
 * image opens FriendProfileActivity with the current user's id from shared preferences plus the
 * tapped user's id, name and picture.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.List;

public class HangoutTagAdapter extends RecyclerView.Adapter<HangoutTagAdapter.TagViewHolder> {
    public Context context;
    public List<UserBean> users;

    public HangoutTagAdapter(Context context, List<UserBean> users) {
        this.context = context;
        this.users = users;
    }

    // Shows at most five tagged users
    @Override
    public int getItemCount() {
        // Capping the count means positions 5 and up are never bound, so only the first five list
        // entries appear. For example, 8 users give 5 items.
        if (users.size()>5) return 5;
        return users.size();
    }

    @Override
    public void onBindViewHolder(@NonNull TagViewHolder holder, int position) {
        UserBean bean = users.get(position);

        Glide.with(context)
                .load("https://www.journeyhub.example/" + bean.getProfile_pic())
                .placeholder(R.drawable.ic_no_profile)
                .centerCrop()
                .into(holder.profileImage);
    }


    @NonNull
    @Override
    public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.hangout_tag_layout_new,parent,false);
        return new TagViewHolder(view);
    }


    public final class TagViewHolder extends RecyclerView.ViewHolder{

        public ImageView profileImage;

        public TagViewHolder(@NonNull View itemView) {
            super(itemView);

            profileImage = itemView.findViewById(R.id.profileImage);

            // The listener is set once per holder and reads getAdapterPosition at tap time, so a
            // recycled holder opens whichever user it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, FriendProfileActivity.class);
                    intent.putExtra("user_id", "" + MyApplication.sharedPreferences.getKey("id"));
                    // friend_id is put with whatever type getId returns, unlike user_id, which is
                    // joined to an empty string. The receiver must read it with the matching
                    // getter.
                    intent.putExtra("friend_id", users.get(getAdapterPosition()).getId());
                    intent.putExtra("name", users.get(getAdapterPosition()).getName());
                    intent.putExtra("profile_pic", users.get(getAdapterPosition()).getProfile_pic());
                    context.startActivity(intent);
                }
            });
        }
    }
}
