/*
 * Shows blocked users as round profile pictures and caps the list at three entries. Binding
 * appends each user's profile picture path to a fixed server base and loads it with Glide. Tapping
 * a picture opens FriendProfileActivity with the signed-in user's stored id and the tapped user's
 * id, name and picture path.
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

public class BlocksUserListAdapter extends RecyclerView.Adapter<BlocksUserListAdapter.BlocksUserHolder> {

    public List<UserBean> users;
    public Context context;

    public BlocksUserListAdapter(Context context, List<UserBean> userList) {
        this.context = context;
        this.users = userList;
    }

    // Shows at most three users
    @Override
    public int getItemCount() {
        // For example, 5 users give 3 rows, 2 users give 2 rows and an empty list gives none.
        // Users after the third are never bound.
        return ((users.size() >= 3) ? 3 : users.size());
    }

    @Override
    public void onBindViewHolder(@NonNull BlocksUserHolder holder, int position) {
        UserBean bean = users.get(position);
        // The stored path is relative. Joining it to the base gives the full image address, and
        // the placeholder stays if that load fails.
        Glide.with(context).load("https://www.tripsterapp.com/"+bean.getProfile_pic()).placeholder(R.drawable.ic_no_profile).centerCrop().into(
                holder.profileImage);
    }

    @NonNull
    @Override
    public BlocksUserHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.blocks_user_tag_layout, parent, false);
        return new BlocksUserHolder(view);
    }

    /**
     * The class is not static, so click handlers can read the adapter's context and users list.
     */
    public final class BlocksUserHolder extends RecyclerView.ViewHolder {

        public CircularImageView profileImage;

        public BlocksUserHolder(@NonNull View itemView) {
            super(itemView);
            profileImage = itemView.findViewById(R.id.profileImage);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, FriendProfileActivity.class);
                    // The stored id is concatenated with an empty string, so the extra is a string
                    // even when getKey returns some other type.
                    intent.putExtra("user_id", MyApplication.sharedPreferences.getKey("id") + "");
                    // getAdapterPosition is read at tap time, so the extras match the row shown
                    // now, not the row at bind time.
                    intent.putExtra("friend_id", users.get(getAdapterPosition()).getId() + "");
                    intent.putExtra("name", users.get(getAdapterPosition()).getName());
                    intent.putExtra("profile_pic", users.get(getAdapterPosition()).getProfile_pic());
                    context.startActivity(intent);
                }
            });
        }
    }
}
