/*
 * Lists friends with a name and picture, and works in one of two modes chosen by the caller. In
 * mode 0 each row shows a remove icon that deletes the entry at the row's position from
 * EditTripActivity's static friendBeanAddedList. In mode 1, tapping a row appends that friend to
 * the same static list unless a friend with an equal id is already there, then updates
 * EditTripActivity's count label and closes the dialog. Both actions need the static list and
 * label in EditTripActivity to be set up first.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.textview.MaterialTextView;
import com.fenlazo.dralevio.Activity.EditTripActivity;
import com.fenlazo.dralevio.Model.FriendBean;
import com.fenlazo.dralevio.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FriendListAdapter extends RecyclerView.Adapter<FriendListAdapter.FriendListViewHolder> {

    public List<FriendBean> friends;
    public Context context;
    /**
     * Mode 0 shows the remove icon; mode 1 hides it and makes a row tap add the friend.
     */
    public int mode = 0;
    /**
     * Closed once a friend has been added in mode 1.
     */
    public AlertDialog dialog;

    public FriendListAdapter(List<FriendBean> friends, Context context, int mode, AlertDialog dialog) {
        this.friends = friends;
        this.context = context;
        this.mode = mode;
        this.dialog = dialog;
    }

    @NotNull
    @Override
    public FriendListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FriendListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.friend_list_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull FriendListViewHolder holder, final int position) {

        FriendBean friend = friends.get(position);

        holder.nameText.setText(friend.getName());

        Glide.with(context)
                .load("https://www.media-host.example/"+friend.getProfile_pic())
                .placeholder(R.drawable.default_placeholder)
                .into(holder.profileImage);

        if (mode == 0) {
            holder.removeButton.setVisibility(View.VISIBLE);
        } else {
            holder.removeButton.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return friends.size();
    }


    public final class FriendListViewHolder extends RecyclerView.ViewHolder {

        public CircularImageView profileImage;
        public MaterialTextView nameText;
        public ImageView removeButton;
        /**
         * Scratch flag for the duplicate search in the row click handler; it is reset at the start
         * of each click.
         */
        public boolean added;

        public FriendListViewHolder(View itemView) {
            super(itemView);

            profileImage = itemView.findViewById(R.id.profile_image_view);
            nameText = itemView.findViewById(R.id.friend_name_text_view);
            removeButton = itemView.findViewById(R.id.removeFriendIv);

            removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // NO_POSITION means the row is being removed or has not been laid out yet, so
                    // the click is ignored.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The row position indexes EditTripActivity.friendBeanAddedList directly; all
                    // rows are then redrawn and the label shows the new size, so removing one of 3
                    // shows "2 Friends Added".
                    EditTripActivity.friendBeanAddedList.remove(position);
                    notifyDataSetChanged();
                    EditTripActivity.friendListTv.setText(EditTripActivity.friendBeanAddedList.size() + " Friends Added");
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {

                        if (mode == 1) {

                            if (EditTripActivity.friendBeanAddedList != null) {

                                added = false;

                                // Ids are compared with equals; the first match shows a toast and
                                // stops the search instead of adding.
                                for (int i = 0; i < EditTripActivity.friendBeanAddedList.size(); i++) {

                                    String friendId = EditTripActivity.friendBeanAddedList.get(i).getId();

                                    if (friendId.equals(friends.get(getAdapterPosition()).getId())) {
                                        added = true;
                                        Toast.makeText(context, "Friend already Added", Toast.LENGTH_SHORT).show();
                                        break;
                                    }

                                }

                                if (!added) {

                                    // Example: with 2 friends already added and a new id tapped,
                                    // the list grows to 3, the label reads "3 Friends Added", a
                                    // toast names the friend and the dialog closes.
                                    EditTripActivity.friendBeanAddedList.add(friends.get(getAdapterPosition()));
                                    EditTripActivity.friendListTv.setText(EditTripActivity.friendBeanAddedList.size() + " Friends Added");
                                    Toast.makeText(context, friends.get(getAdapterPosition()).getName() + " added", Toast.LENGTH_SHORT).show();
                                    dialog.dismiss();
                                    added = false;
                                }

                            }


                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

}
