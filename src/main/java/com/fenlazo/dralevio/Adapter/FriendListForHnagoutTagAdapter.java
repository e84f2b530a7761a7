/*
 * Shows friends with a name, a picture and a checkbox, and toggles each friend's check flag when
 * its box is clicked. The row position is stored as the checkbox tag at bind time and read back on
 * click. When a listener is set, it receives that position with 0 as the mode.
 */
package com.fenlazo.dralevio.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.textview.MaterialTextView;
import com.fenlazo.dralevio.Model.FriendBean;
import com.fenlazo.dralevio.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FriendListForHnagoutTagAdapter extends RecyclerView.Adapter<FriendListForHnagoutTagAdapter.FriendListForHnagoutTagViewHolder> {

    public OnItemClickListener listener;
    /**
     * The same list object the caller passed in, so check flags toggled here are visible to the
     * list's owner.
     */
    public List<FriendBean> friends;
    public Context context;

    public FriendListForHnagoutTagAdapter(List<FriendBean> friends, Context context, int mode, AlertDialog dialog, OnItemClickListener listener1) {
        this.friends = friends;
        this.context = context;
        this.listener = listener1;
    }

    @NotNull
    @Override
    public FriendListForHnagoutTagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FriendListForHnagoutTagViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.friend_list_layout, parent, false));
    }

    public void onBindViewHolder(@NotNull FriendListForHnagoutTagViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        this.friends.toString();
        // Failures during binding are caught and ignored, and the row is left as it was.
        try {
            final FriendBean friend = this.friends.get(position);
            holder.nameText.setText(friend.getName());
            Glide.with(this.context).load("https://www.media-host.example/" + friend.getProfile_pic()).placeholder(R.drawable.default_placeholder).into(holder.profileImage);
            // setChecked does not invoke an OnClickListener, so restoring the state here fires no
            // handler even on a recycled row.
            holder.checkBox.setChecked(this.friends.get(position).isCheck());
            // The tag lets the click handler find the position this view was last bound to.
            holder.checkBox.setTag(Integer.valueOf(position));
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // The flag is read from the bean at the tagged position but written to the
                    // bean captured at bind time; these are the same bean as long as the list has
                    // not changed since binding. Example: clicking an unchecked box at position 4
                    // sets that friend's flag to true and calls ItemClick(4, 0).
                    Integer pos = (Integer) holder.checkBox.getTag();
                    if (FriendListForHnagoutTagAdapter.this.friends.get(pos).isCheck()) {
                        friend.setCheck(false);
                    } else {
                        friend.setCheck(true);
                    }
                    if (FriendListForHnagoutTagAdapter.this.listener != null) {
                        FriendListForHnagoutTagAdapter.this.listener.ItemClick(pos.intValue(), 0);
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    public int getItemCount() {
        return this.friends.size();
    }

    /**
     * Called after each toggle with the tagged position and 0 as the mode.
     */
    public interface OnItemClickListener {
        void ItemClick(int position, int mode);
    }

    public final class FriendListForHnagoutTagViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;
        public CircularImageView profileImage;
        public MaterialTextView nameText;
        public ImageView removeButton;

        /**
         * Looks up the four row views once per holder, so every later binding reuses them.
         */
        public FriendListForHnagoutTagViewHolder(View itemView) {
            super(itemView);
            this.profileImage = (CircularImageView) itemView.findViewById(R.id.profile_image_view);
            this.nameText = (MaterialTextView) itemView.findViewById(R.id.friend_name_text_view);
            this.removeButton = (ImageView) itemView.findViewById(R.id.removeFriendIv);
            this.checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
            this.removeButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                }
            });
        }
    }
}
