/*
 * Shows a list of friends, each row with a name, a profile picture loaded through Glide and a
 * checkbox that mirrors and writes back to the friend's check flag. The caller supplies the list,
 * a mode value and an optional OnItemClickListener. Every check change updates the FriendBean,
 * reports the row position and mode to the listener, then redraws all rows. The field holds the
 * same list object the caller passed in, so flags set here are visible to whoever owns that list.
 */
package com.fenlazo.dralevio.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.textview.MaterialTextView;
import com.fenlazo.dralevio.Model.FriendBean;
import com.fenlazo.dralevio.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FinalFriendListForHnagoutTagAdapter extends RecyclerView.Adapter<FinalFriendListForHnagoutTagAdapter.FinalFriendViewHolder> {

    /**
     * Same list object the caller passed in; the check flags on these beans are the selection
     * state that the rows read and write.
     */
    public List<FriendBean> friends;
    public Context context;
    /**
     * Passed back unchanged as the second argument of ItemClick, and tested by the row and
     * remove-icon click handlers.
     */
    public int mode = 0;

    public OnItemClickListener listener;

    public FinalFriendListForHnagoutTagAdapter(List<FriendBean> friends, Context context, int mode, OnItemClickListener listener) {
        this.friends = friends;
        this.context = context;
        this.mode = mode;
        this.listener = listener;
    }

    @NotNull
    @Override
    public FinalFriendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FinalFriendViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.friend_list_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull FinalFriendViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        friends.toString();
        // Any exception while binding, such as a position past the end of the list or a null bean,
        // is caught and ignored, and the row keeps whatever it showed before.
        try {

            FriendBean friend = friends.get(position);

            holder.nameText.setText(friend.getName());

            // The picture path from the bean is appended to a fixed base address, and the
            // placeholder shows while the image loads.
            Glide.with(context)
                    .load("https://www.media-host.example/" + friend.getProfile_pic())
                    .placeholder(R.drawable.default_placeholder)
                    .into(holder.profileImage);

            // Detach the listener of a previous binding before restoring the checked state
            holder.checkBox.setOnCheckedChangeListener(null);

            // The state is restored after the old listener is detached and before the new one is
            // attached, so a recycled checkbox takes this friend's state without firing any
            // handler.
            if (friend.isCheck()) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }

            // The handler captures this binding's friend and position. Example: ticking row 2 when
            // mode is 1 sets that friend's flag to true and calls ItemClick(2, 1).
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    if (isChecked) {
                        friend.setCheck(true);

                    } else {
                        friend.setCheck(false);
                    }

                    if (listener != null) {

                        listener.ItemClick(position, mode);

                    }

                    // Rebinding every row re-runs onBindViewHolder, which refreshes each checkbox
                    // from its bean.
                    notifyDataSetChanged();
                }
            });


        } catch (Exception e) {

        }

    }

    @Override
    public int getItemCount() {
        return friends.size();
    }


    /**
     * Finds the row views once per holder and attaches click handlers to the remove icon and the
     * whole row; these handlers read the adapter's mode and listener fields at click time.
     */
    public final class FinalFriendViewHolder extends RecyclerView.ViewHolder {

        public CircularImageView profileImage;
        public MaterialTextView nameText;
        public ImageView removeButton;
        public CheckBox checkBox;

        public FinalFriendViewHolder(View itemView) {
            super(itemView);

            profileImage = itemView.findViewById(R.id.profile_image_view);
            nameText = itemView.findViewById(R.id.friend_name_text_view);
            removeButton = itemView.findViewById(R.id.removeFriendIv);
            checkBox = itemView.findViewById(R.id.checkbox);

            removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mode == 0) {

                        OnItemClickListener currentListener = listener;

                    }
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {

                        if (mode == 1) {

                            OnItemClickListener currentListener = listener;

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Callback for a check change; it receives the row position and the adapter's mode.
     */
    public interface OnItemClickListener {

        void ItemClick(int Position, int Mode);
    }

}
