/*
 * Shows up to three user avatars in small circular rows and opens FriendProfileActivity for the
 * tapped user. getItemCount caps the count, and onBindViewHolder loads each avatar with Glide. The
 * holder's row listener builds the profile intent from the adapter's list and the signed-in id
 * kept in shared preferences. NewTrendingMemoryListAdapter creates one of these adapters for each
 * trending item, as a horizontal nested list.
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

public class NewBlocksUserListAdapter extends RecyclerView.Adapter<NewBlocksUserListAdapter.BlockUserViewHolder> {


    public Context context;
    public List<UserBean> users;
    public NewBlocksUserListAdapter(Context context, List<UserBean> users)
    {
        this.context=context;
        this.users=users;

    }

    @Override
    public int getItemCount() {
        // Example: five users give 3 items, two give 2 and an empty list gives 0. Users past the
        // third are never bound.
        if(users.size()>=3)
        {
            return 3;
        }else {
            return users.size();
        }

    }

    @Override
    public void onBindViewHolder(@NonNull BlockUserViewHolder holder, int position) {
        UserBean userBean=users.get(position);
        // centerCrop fills the circular view, and ic_no_profile shows while the picture loads.
        Glide.with(this.context).load("https://www.media-host.example/"+userBean.getProfile_pic())
                .placeholder(R.drawable.ic_no_profile)
                .centerCrop()
                .into(holder.profileImage);

    }

    @NonNull
    @Override
    public BlockUserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(context).inflate(R.layout.blocks_user_tag_layout_new,parent,false);
        return new BlockUserViewHolder(view);
    }

    public final class BlockUserViewHolder extends RecyclerView.ViewHolder
    {
        public CircularImageView profileImage;
        public BlockUserViewHolder(@NonNull View itemView) {
            super(itemView);
            profileImage=itemView.findViewById(R.id.profileImage);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, FriendProfileActivity.class);
                    // user_id is the signed-in id from shared preferences, turned into a string.
                    // friend_id, name and picture come from the tapped row's UserBean, which is
                    // read again by position for each extra.
                    intent.putExtra("user_id",MyApplication.sharedPreferences.getKey("id")+"");
                    intent.putExtra("friend_id", getOuter().users.get(getAdapterPosition()).getId()+"");
                    intent.putExtra("name",getOuter().users.get(getAdapterPosition()).getName());
                    intent.putExtra("profile_pic", getOuter().users.get(getAdapterPosition()).getProfile_pic());
                    context.startActivity(intent);
                }
            });
        }
        private NewBlocksUserListAdapter getOuter(){
            return NewBlocksUserListAdapter.this;
        }
    }
}
