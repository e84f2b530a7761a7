/*
 * Fills a RecyclerView with one row per UserBean, showing the name and a Glide-loaded profile
 * picture from the app host. Tapping a row opens FriendProfileActivity for that user, passing the
 * signed-in user's id from shared preferences along with the friend's id, name and picture path.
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

public class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.UserViewHolder> {
    /**
     * The caller's list is kept as given, with no copy; rows reflect its contents at bind time.
     */
    public List<UserBean> users;
    public Context context;

    public UserListAdapter(List<UserBean> users, Context context) {
        this.users = users;
        this.context = context;
    }

    @NotNull
    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.friend_list_layout, parent, false);
        return new UserViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NotNull UserViewHolder holder, int position) {
        UserBean user = users.get(position);
        holder.nameText.setText(user.getName());

        // The picture field is treated as a path relative to the fixed host; Glide shows the
        // placeholder until it loads.
        String imageUrl = "https://www.app-host.example/" + user.getProfile_pic();
        Glide.with(context).load(imageUrl).placeholder(R.drawable.ic_no_profile).into(holder.profileImage);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public final class UserViewHolder extends RecyclerView.ViewHolder {
        public CircularImageView profileImage;
        public MaterialTextView nameText;

        public UserViewHolder(View itemView) {
            super(itemView);
            this.profileImage = itemView.findViewById(R.id.profile_image_view);
            this.nameText = itemView.findViewById(R.id.friend_name_text_view);
            final ImageView removeFriendIv = itemView.findViewById(R.id.removeFriendIv);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time, so the extras match the row as it
                    // stands now. Ids are converted with + "" so they travel as String extras.
                    Intent i = new Intent(context, FriendProfileActivity.class);
                    i.putExtra("user_id", MyApplication.sharedPreferences.getString("id", "") + "");
                    i.putExtra("friend_id", users.get(getAdapterPosition()).getId() + "");
                    i.putExtra("name", users.get(getAdapterPosition()).getName());
                    i.putExtra("profile_pic", users.get(getAdapterPosition()).getProfile_pic());
                    context.startActivity(i);
                }
            });
        }
    }
}
