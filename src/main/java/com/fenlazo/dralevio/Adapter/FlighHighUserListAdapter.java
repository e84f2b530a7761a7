/*
 * Shows at most the first three users of a list as circular profile pictures. A default icon is
 * used when the user or the picture path is missing, or when loading throws. Tapping a picture
 * opens FriendProfileActivity with four extras: the "id" string stored in MyApplication's shared
 * preferences, and the tapped user's id, name and picture path.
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
import com.fenlazo.dralevio.Model.UserBeanNewUser;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

public class FlighHighUserListAdapter extends RecyclerView.Adapter<FlighHighUserListAdapter.FlighHighUserViewHolder> {

    public Context context;

    public List<UserBeanNewUser> users;

    public FlighHighUserListAdapter(Context context, List<UserBeanNewUser> users1) {
        this.context = context;
        this.users = users1;
    }

    @Override
    public int getItemCount() {

        // Caps the rows at three: a list of 5 gives 3, a list of 2 gives 2, and an empty list
        // gives 0.
        if (users.size() >= 3) {
            return 3;
        } else {
            return users.size();
        }

    }

    @Override
    public void onBindViewHolder(@NonNull FlighHighUserViewHolder holder, int position) {

        UserBeanNewUser user = users.get(position);


        try {
            if (user != null) {

                // The literal text "null" counts as a missing path, so a user whose picture field
                // holds that string gets the default icon and no request is made.
                if (user.getProfilePic() != null && !user.getProfilePic().equals("null")) {
                    Glide.with(context)
                            .load("https://www.media-host.example/" + user.getProfilePic())
                            .placeholder(R.drawable.ic_no_profile)
                            .centerCrop()
                            .into(holder.profileImage);
                } else {

                    holder.profileImage.setImageResource(R.drawable.ic_no_profile);
                }

            } else {

                holder.profileImage.setImageResource(R.drawable.ic_no_profile);
            }

        } catch (Exception e) {

            e.printStackTrace();
            // On any failure the default icon replaces whatever a recycled row showed.
            holder.profileImage.setImageResource(R.drawable.ic_no_profile);
        }


    }

    @NonNull
    @Override
    public FlighHighUserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fligh_high_user_tag_layout, parent, false);
        return new FlighHighUserViewHolder(view);
    }


    public final class FlighHighUserViewHolder extends RecyclerView.ViewHolder {

        public CircularImageView profileImage;

        public FlighHighUserViewHolder(@NonNull View itemView) {
            super(itemView);

            profileImage = itemView.findViewById(R.id.profileImage);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Positions come from getAdapterPosition at click time, so they index the
                    // current list. Appending the empty string turns the ids into String extras,
                    // and a missing preference gives an empty user_id.
                    Intent intent = new Intent(context, FriendProfileActivity.class);
                    intent.putExtra("user_id", MyApplication.sharedPreferences.getString("id", "") + "");
                    intent.putExtra("friend_id", users.get(getAdapterPosition()).getId() + "");
                    intent.putExtra("name", users.get(getAdapterPosition()).getName());
                    intent.putExtra("profile_pic", users.get(getAdapterPosition()).getProfilePic());
                    context.startActivity(intent);
                }
            });
        }
    }
}
