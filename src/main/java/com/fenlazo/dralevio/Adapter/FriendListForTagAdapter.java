/*
 * Lists FriendBean entries using the shared friend_list_layout row, showing each friend's name and
 * profile picture. The mode given to the constructor decides on every bind whether the row's
 * remove button is shown. Holders are created in onCreateViewHolder and filled by position in
 * onBindViewHolder, and both use the same friends list that getItemCount counts.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.textview.MaterialTextView;
import com.fenlazo.dralevio.Model.FriendBean;
import com.fenlazo.dralevio.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FriendListForTagAdapter extends RecyclerView.Adapter<FriendListForTagAdapter.TagFriendHolder> {

    public List<FriendBean> friends;
    public Context context;
    public int mode;
    public FriendListForTagAdapter(List<FriendBean> friends, Context context, int mode, AlertDialog alertDialog) {
        this.friends = friends;
        this.context = context;
        this.mode=mode;
    }

    @NotNull
    @Override
    public TagFriendHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.friend_list_layout, parent, false);
        return new TagFriendHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull TagFriendHolder holder, int position) {
        // A failure while binding, such as a position outside the list, is caught, so the row
        // keeps its earlier content instead of breaking the layout pass.
        try {
            FriendBean friendBean = friends.get(position);
            holder.nameText.setText(friendBean.getName());
            Glide.with(context).load("https://www.journeys.example/" + friendBean.getProfile_pic()).placeholder(R.drawable.default_placeholder).into(holder.profileImage);
            // Both branches set visibility, so a recycled holder never keeps a state from an
            // earlier bind. For example, mode 0 gives VISIBLE, and mode 1 or 2 gives GONE.
            if(mode==0)
                holder.removeButton.setVisibility(View.VISIBLE);
            else
                holder.removeButton.setVisibility(View.GONE);
        }catch (Exception e){
        }
    }

    @Override
    public int getItemCount() {
        // The friends list must not be null, because this call has no guard like the one in
        // binding.
        return friends.size();
    }

    public final class TagFriendHolder extends RecyclerView.ViewHolder {
        public CircularImageView profileImage;
        public MaterialTextView nameText;
        public ImageView removeButton;

        /**
         * friend_list_layout must contain removeFriendIv. A listener is set on it right away, so a
         * null result from findViewById would throw while the holder is built.
         */
        public TagFriendHolder(@NonNull View itemView) {
            super(itemView);
            profileImage =  itemView.findViewById(R.id.profile_image_view);
            nameText =  itemView.findViewById(R.id.friend_name_text_view);
            removeButton = itemView.findViewById(R.id.removeFriendIv);
            removeButton.setOnClickListener(view -> {

            });
            itemView.setOnClickListener(view -> {
                try{
                    int currentMode = mode;
                }catch (Exception e)
                {
                    e.printStackTrace();
                }

            });
        }
    }
}
