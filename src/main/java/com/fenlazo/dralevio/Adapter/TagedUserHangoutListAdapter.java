/*
 * Lists users tagged on a hangout, showing the UserBean name and picture of each HangoutTags entry
 * in the shared friend_list_layout row. Tapping a row opens FriendProfileActivity with the current
 * user's id and the tag's friend id, name and picture. Binding and clicks both index the same tags
 * list by adapter position.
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
import com.fenlazo.dralevio.Bean.HangoutTags;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class TagedUserHangoutListAdapter extends RecyclerView.Adapter<TagedUserHangoutListAdapter.HangoutTagViewHolder> {

    /**
     * Held by reference from the caller; the adapter never copies or edits it.
     */
    public List<HangoutTags> tags;
    public Context context;

    public TagedUserHangoutListAdapter(List<HangoutTags> tags, Context context) {
        this.tags = tags;
        this.context = context;
    }

    @NotNull
    @Override
    public HangoutTagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same row layout as TagedUserListAdapter, so both look up the same view ids.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.friend_list_layout,parent,false);
        return new HangoutTagViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NotNull HangoutTagViewHolder holder, int position) {

        HangoutTags tag = tags.get(position);

        holder.nameText.setText(tag.getUserBean().getName());

        // A null picture path falls back to the bundled placeholder; otherwise the path is
        // appended to the fixed image host prefix.
        if (tag.getUserBean().getProfile_pic()!= null) {

            Glide.with(context).load("https://www.photo-host.example/"+tag.getUserBean().getProfile_pic()).into(holder.profileImage);
        } else {
            Glide.with(context).load(R.drawable.ic_no_profile).into(holder.profileImage);
        }

    }

    @Override
    public int getItemCount() {
        // One row per tag, with no cap, unlike the tagged-people strips.
        return tags.size();
    }

    public final class HangoutTagViewHolder extends RecyclerView.ViewHolder {

        public CircularImageView profileImage;
        public MaterialTextView nameText;

        public HangoutTagViewHolder(View v) {
            super(v);

            profileImage = v.findViewById(R.id.profile_image_view);
            nameText = v.findViewById(R.id.friend_name_text_view);
            ImageView removeIv = v.findViewById(R.id.removeFriendIv);

            // The listener is on the whole row view, so a tap anywhere on the row opens the
            // profile.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    tags.get(getAdapterPosition()).getFriend_id();
                    Intent intent = new Intent(context,FriendProfileActivity.class);

                    intent.putExtra("user_id",MyApplication.sharedPreferences.getKey("id")+"");
                    // friend_id comes from the tag's own getFriend_id, while name and picture come
                    // from its UserBean.
                    intent.putExtra("friend_id",""+tags.get(getAdapterPosition()).getFriend_id());
                    intent.putExtra("name",tags.get(getAdapterPosition()).getUserBean().getName());
                    intent.putExtra("profile_pic",tags.get(getAdapterPosition()).getUserBean().getProfile_pic());

                    context.startActivity(intent);
                }
            });

        }
    }
}
