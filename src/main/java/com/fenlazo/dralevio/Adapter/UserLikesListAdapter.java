/*
 * Fills a RecyclerView with one row per UserBean, showing the user's name and a profile picture
 * that Glide loads from the app host. Tapping a row opens FriendProfileActivity with the signed-in
 * user's id and the tapped user's details as extras. Tapping a row's invite button shows a
 * progress dialog and puts a FriendRequestByMobileRequest on the shared Volley queue. That
 * request's response and error listeners are both built with this adapter.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.google.android.material.textview.MaterialTextView;
import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

import app.network.FriendRequestByMobileRequest;
import app.network.UserLikesErrorListener;
import app.network.UserLikesResponseListener;

import org.jetbrains.annotations.NotNull;

public class UserLikesListAdapter extends RecyclerView.Adapter<UserLikesListAdapter.UserLikesViewHolder> {
    /**
     * Backing list read at bind time and again at click time; the constructor keeps the caller's
     * list reference rather than a copy, so later edits to it appear once the adapter is notified.
     */
    public List<UserBean> users;
    /**
     * Used for Glide loads, starting the profile activity and showing the progress dialog.
     */
    public Context context;

    public UserLikesListAdapter(List<UserBean> users, Context context) {
        this.users = users;
        this.context = context;
    }

    @NotNull
    @Override
    public UserLikesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.like_users_layout, parent, false);
        return new UserLikesViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NotNull UserLikesViewHolder holder, int position) {
        UserBean user = users.get(position);
        holder.nameText.setText(user.getName());

        // The stored picture value is appended to the fixed host as a relative path, so it must
        // not begin with the host itself.
        String imageUrl = "https://www.app-host.example/" + user.getProfile_pic();

        // Glide shows the placeholder until the image arrives, and a new load into a recycled
        // holder's view replaces that view's earlier request.
        Glide.with(context).load(imageUrl).placeholder(R.drawable.ic_no_profile).into(holder.profileImage);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    /**
     * Inner (non-static) so the click handlers can read the adapter's users and context directly.
     */
    public final class UserLikesViewHolder extends RecyclerView.ViewHolder {
        public CircularImageView profileImage;
        public MaterialTextView nameText;
        public ImageView inviteButton;

        public UserLikesViewHolder(View itemView) {
            super(itemView);
            this.profileImage = itemView.findViewById(R.id.profile_image_view);
            this.nameText = itemView.findViewById(R.id.friend_name_text_view);
            this.inviteButton = itemView.findViewById(R.id.invite_button);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Positions come from getAdapterPosition at tap time, so the extras describe
                    // the row shown now even if items moved since binding. The ids are turned into
                    // Strings with + "" so the activity receives String extras.
                    Intent i = new Intent(context, FriendProfileActivity.class);
                    i.putExtra("user_id", MyApplication.sharedPreferences.getString("id", "") + "");
                    i.putExtra("friend_id", users.get(getAdapterPosition()).getId() + "");
                    i.putExtra("name", users.get(getAdapterPosition()).getName());
                    i.putExtra("profile_pic", users.get(getAdapterPosition()).getProfile_pic());
                    context.startActivity(i);
                }
            });
            // findViewById on a view checks the view itself first, so this call returns
            // inviteButton itself.
            inviteButton.findViewById(R.id.invite_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String friendId = "" + users.get(getAdapterPosition()).getId();
                    // Nothing in this adapter hides the dialog again once the request is queued.
                    MyUtils.showProgressDialog(context, false);
                    Request<String> loginRequest = new FriendRequestByMobileRequest(
                            new UserLikesResponseListener(UserLikesListAdapter.this),
                            new UserLikesErrorListener(UserLikesListAdapter.this), friendId);
                    // Volley waits 30 s for the first attempt and allows one retry; with
                    // multiplier 1.0 the retry's timeout grows to 30000 + 30000 = 60000 ms.
                    loginRequest.setRetryPolicy(new DefaultRetryPolicy(
                            30000,
                            1,
                            1.0f));
                    MyApplication.mRequestQue.add(loginRequest);
                }
            });
        }
    }
}
