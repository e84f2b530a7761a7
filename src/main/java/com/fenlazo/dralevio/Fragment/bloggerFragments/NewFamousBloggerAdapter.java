/*
 * Binds a list of FamousBloggerModel objects to cards in a RecyclerView and drives follow and
 * unfollow actions from each card. onCreateViewHolder inflates the card and the holder wires up
 * the profile clicks. onBindViewHolder fills in the texts and images and attaches the follow
 * toggle. Follow calls go into the shared MyApplication.mRequestQue. Unfollow goes through a
 * confirm dialog whose Yes button hands off to UnfollowClickListener. The adapter keeps a
 * reference to the caller's list, so changes to that list show up only after the caller notifies
 * the adapter.
 */
package com.fenlazo.dralevio.Fragment.bloggerFragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

import app.blogger.follow.DialogCancelListener;
import app.blogger.follow.FollowErrorListener;
import app.blogger.follow.FollowRequest;
import app.blogger.follow.FollowResponseListener;
import app.blogger.follow.UnfollowClickListener;

/**
 * The adapter is passed as the owner to the follow and unfollow listener classes, which receive it
 * through NewFamousBloggerAdapter.this.
 */
public class NewFamousBloggerAdapter extends RecyclerView.Adapter<NewFamousBloggerAdapter.TripFeedHolder> {

    public Context context;
    public List<FamousBloggerModel> famousBloggers;


    public NewFamousBloggerAdapter(Context context, List<FamousBloggerModel> famousBloggers) {
        this.context = context;
        this.famousBloggers = famousBloggers;
    }

    /**
     * The profile picture path is appended to the site's base URL and loaded twice. The first load
     * goes into the round profile image with the no-profile placeholder. The second goes into the
     * card background, centre-cropped, with the shadow placeholder.
     */
    @Override
    public void onBindViewHolder(@NonNull TripFeedHolder holder, int position) {
        FamousBloggerModel bloggerModel = famousBloggers.get(position);
        holder.nameText.setText(bloggerModel.getName());
        holder.friendNameText.setText("Blogger from " + bloggerModel.getCountry());
        // website_name must not be a null reference. The text "null" means no website, and
        // detailsText is then cleared.
        if (!bloggerModel.getWebsite_name().equals("null")) {
            holder.detailsText.setText(bloggerModel.getWebsite_name());
        } else {
            holder.detailsText.setText("");
        }
        Glide.with(context).load("https://www.journeyhub.example/" + bloggerModel.getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(holder.profileImage);

        // verify_status "1" in any letter case shows the blue tick. Any other text hides it, so a
        // recycled card never keeps a tick from an earlier blogger.
        if (bloggerModel.getVerify_status().equalsIgnoreCase("1")) {
            holder.blueTickImage.setVisibility(View.VISIBLE);
        } else {
            holder.blueTickImage.setVisibility(View.GONE);
        }

        Glide.with(context)
                .load("https://www.journeyhub.example/" + bloggerModel.getProfile_pic())
                .placeholder(R.drawable.upper_shadow)
                .centerCrop()
                .into(holder.backgroundImage);
        // Only "1" and "0" set the label. The click handler below reads this label, not the model,
        // to decide between follow and unfollow.
        if (bloggerModel.getIs_follow().equalsIgnoreCase("1")) {
            holder.followText.setText("Following");
        } else if (bloggerModel.getIs_follow().equalsIgnoreCase("0")) {
            holder.followText.setText("Follow+");
        }
        // The branch is chosen from the label text currently on screen. The model's is_follow
        // field is not changed anywhere in this adapter.
        holder.followText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                if (holder.followText.getText().toString().equalsIgnoreCase("Following")) {
                    //show dialog to unfollow
                    String userId = bloggerModel.getId();
                    // Builds a fresh dialog on every click. The unfriend_dialog layout must
                    // contain image views with ids yes and no, or findViewById returns null and
                    // setOnClickListener throws.
                    final Dialog dialog = new Dialog(context);
                    dialog.setContentView(R.layout.unfriend_dialog);
                    ImageView yesBtn = dialog.findViewById(R.id.yes);
                    ImageView noBtn = dialog.findViewById(R.id.no);

                    // The unfollow work is given the adapter, the blogger id and the dialog. The
                    // Yes wrapper runs it first and then switches the label back to Follow+.
                    final View.OnClickListener unfollow = new UnfollowClickListener(NewFamousBloggerAdapter.this, userId, dialog);
                    yesBtn.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            unfollow.onClick(v);
                            // The label flips only once the user answers yes.
                            holder.followText.setText("Follow+");
                        }
                    });
                    // No only closes the dialog through DialogCancelListener. The label stays
                    // Following.
                    noBtn.setOnClickListener(new DialogCancelListener(dialog));
                    dialog.getWindow().setBackgroundDrawableResource(R.color.blacktrans);
                    dialog.show();
                    // The window is stretched to full screen after show(), so the translucent
                    // background covers the whole screen.
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                } else {
                    String user_id = bloggerModel.getId();
                    // The connection check runs before the request is queued. Its result is not
                    // used to stop the follow request.
                    MyUtils.checkConnection(context);

                    FollowRequest followRequest = new FollowRequest(new FollowResponseListener(NewFamousBloggerAdapter.this), new FollowErrorListener(NewFamousBloggerAdapter.this), user_id);
                    // DefaultRetryPolicy(30000, 1, 1f) gives a 30-second timeout and one retry.
                    // The backoff multiplier of 1 keeps the retry at 30 seconds as well.
                    followRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1f));
                    MyApplication.mRequestQue.add(followRequest);
                    // The label changes to Following as soon as the request is queued, without
                    // waiting for FollowResponseListener.
                    holder.followText.setText("Following");
                }
            }
        });
    }

    /**
     * Inner class, so its click handlers can read the adapter's context and famousBloggers. Both
     * the name text and the profile image open the same FriendProfileActivity with the same
     * extras.
     */
    public class TripFeedHolder extends RecyclerView.ViewHolder {

        public ImageView backgroundImage,blueTickImage;
        public MaterialTextView friendNameText;
        public CircularImageView profileImage;
        public TextView nameText, detailsText, followText;


        public TripFeedHolder(@NonNull View itemView) {
            super(itemView);
            backgroundImage = itemView.findViewById(R.id.imgbcak);
            RelativeLayout relativeLayout = itemView.findViewById(R.id.ralivide);
            friendNameText = itemView.findViewById(R.id.friend_name_text_view);
            profileImage = itemView.findViewById(R.id.profileIv);
            nameText = itemView.findViewById(R.id.nameTv);
            detailsText = itemView.findViewById(R.id.detailsTv);
            MaterialButton viewProfileBtn = itemView.findViewById(R.id.viewProfileButton);
            blueTickImage = itemView.findViewById(R.id.blue_tik);
            followText=itemView.findViewById(R.id.follow);
            // The blogger is looked up at click time through getAdapterPosition(), so the extras
            // follow the item currently bound to this holder. user_id comes from the "id" value in
            // shared preferences and falls back to an empty string.
            friendNameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent resultIntent = new Intent(context, FriendProfileActivity.class);
                    resultIntent.putExtra("user_id", MyApplication.sharedPreferences.getString("id", "") + "");
                    resultIntent.putExtra("friend_id", famousBloggers.get(getAdapterPosition()).getId() + "");
                    resultIntent.putExtra("name", famousBloggers.get(getAdapterPosition()).getName());
                    resultIntent.putExtra("profile_pic", famousBloggers.get(getAdapterPosition()).getProfile_pic());
                    context.startActivity(resultIntent);
                }
            });
            // Same intent as the name-text handler. The two must be kept in step if the extras
            // change.
            profileImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent resultIntent = new Intent(context, FriendProfileActivity.class);
                    resultIntent.putExtra("user_id", MyApplication.sharedPreferences.getString("id", "") + "");
                    resultIntent.putExtra("friend_id", famousBloggers.get(getAdapterPosition()).getId() + "");
                    resultIntent.putExtra("name", famousBloggers.get(getAdapterPosition()).getName());
                    resultIntent.putExtra("profile_pic", famousBloggers.get(getAdapterPosition()).getProfile_pic());
                    context.startActivity(resultIntent);
                }
            });

        }
    }

    /**
     * Every card uses the single famous_blogger_layout_new_new layout. viewType is not used.
     */
    @NonNull
    @Override
    public TripFeedHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.famous_blogger_layout_new_new, parent, false);
        return new TripFeedHolder(view);
    }


    /**
     * The count is read live from the shared list, so items the caller adds appear after it
     * notifies the adapter.
     */
    @Override
    public int getItemCount() {
        return famousBloggers.size();
    }
}
