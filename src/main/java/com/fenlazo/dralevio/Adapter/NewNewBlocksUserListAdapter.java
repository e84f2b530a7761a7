/*
 * Shows up to three user avatars using the blocks_user_tag_layout_new_new row. It binds the same
 * way as NewBlocksUserListAdapter but has no profile navigation. The count is capped in
 * getItemCount, each bind loads one picture with Glide, and each row is given a NoOpClickListener2
 * as its click listener.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

public class NewNewBlocksUserListAdapter extends RecyclerView.Adapter<NewNewBlocksUserListAdapter.NewBlockUserViewHolder> {


    public Context context;
    public List<UserBean> users;
    public NewNewBlocksUserListAdapter(Context context, List<UserBean> users)
    {
        this.context=context;
        this.users=users;

    }

    @Override
    public int getItemCount() {
        // Lists of three or more show exactly three items, and shorter lists show every item, so a
        // list of one gives one row.
        if(users.size()>=3)
        {
            return 3;
        }else {
            return users.size();
        }

    }

    @Override
    public void onBindViewHolder(@NonNull NewBlockUserViewHolder holder, int position) {
        UserBean userBean=users.get(position);
        // Each bind starts a new load into the same ImageView, which replaces any load still
        // pending for the recycled holder.
        Glide.with(this.context).load("https://www.media-host.example/"+userBean.getProfile_pic())
                .placeholder(R.drawable.ic_no_profile)
                .centerCrop()
                .into(holder.profileImage);

    }

    @NonNull
    @Override
    public NewBlockUserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view=LayoutInflater.from(context).inflate(R.layout.blocks_user_tag_layout_new_new,parent,false);
        return new NewBlockUserViewHolder(view);
    }

    public final class NewBlockUserViewHolder extends RecyclerView.ViewHolder
    {
        public CircularImageView profileImage;
        public NewBlockUserViewHolder(@NonNull View itemView) {
            super(itemView);
            profileImage=itemView.findViewById(R.id.profileImage);
            RelativeLayout relative=itemView.findViewById(R.id.relative);
            itemView.setOnClickListener(new NoOpClickListener2());
        }

    }
}
