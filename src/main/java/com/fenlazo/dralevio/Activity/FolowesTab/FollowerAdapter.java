/*
 * Renders rows of users, each with a name, an optional country, a profile picture and one action
 * button, and turns button taps into follow, unfollow or remove actions. The mode string given at
 * construction ("followers", "following" or "Friend") picks the button's starting label. Taps are
 * dispatched on the button's current label, so the label also serves as the row's state. A follow
 * is queued straight onto the shared Volley queue, while unfollow and remove first open a
 * full-screen confirmation dialog whose listeners receive this adapter. Tapping anywhere else on a
 * row opens that user's profile.
 */
package com.fenlazo.dralevio.Activity.FolowesTab;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Model.UserDetailModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;
import java.util.List;

import app.follow.CancelDialogClickListener;
import app.follow.CancelRemoveDialogListener;
import app.follow.CancelUnfollowDialogListener;
import app.follow.FollowClickListener;
import app.follow.FollowErrorListener;
import app.follow.FollowRequest;
import app.follow.FollowSuccessListener;
import app.follow.RemoveClickListener;
import app.follow.UnfollowClickListener;

public class FollowerAdapter extends RecyclerView.Adapter<FollowerAdapter.FollowerViewHolder> {

    public Context context;
    /**
     * Starts as the caller's own list rather than a copy, so items the caller adds appear after a
     * data-set notify; filterList later replaces it with a fresh list.
     */
    public List<UserDetailModel> users;
    /**
     * Matched case-insensitively against "followers", "following" and "Friend"; any other value
     * sets no starting label.
     */
    public String followType;
    public FirebaseAnalytics firebaseAnalytics;

    public FollowerAdapter(Context context, List<UserDetailModel> users, String followType) {
        this.context = context;
        this.users = users;
        this.followType = followType;

        firebaseAnalytics = FirebaseAnalytics.getInstance(context);

    }

    /**
     * Copies the given entries into a new list, so the caller's full list stays untouched and
     * remains the source for the next filter.
     */
    public void filterList(List<UserDetailModel> list) {
        users = new ArrayList<>();
        users.addAll(list);

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FollowerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.follower_items, parent, false);

        FollowerViewHolder followerViewHolder = new FollowerViewHolder(view);
        return followerViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull FollowerViewHolder holder, final int position) {

        // The literal string "null" marks a missing country. Setting GONE here also undoes a
        // VISIBLE state left over from a recycled row.
        if (!users.get(position).getCountry().equals("null")) {

            holder.country.setText(users.get(position).getCountry());
            holder.country.setVisibility(View.VISIBLE);
        } else {
            holder.country.setVisibility(View.GONE);
        }

        holder.name.setText(users.get(position).getName());

        // The stored picture path is appended to a fixed server base address before Glide loads it
        // into the circular view.
        Glide.with(context).load("https://www.mediaserver.example/" + users.get(position).getProfile_pic_url()).into(holder.profile_image_view);
        // Starting label by mode: "followers" gives "Remove", "following" gives "following" and
        // "Friend" gives "follow+".
        if (followType.equalsIgnoreCase("followers")) {
            holder.btn.setText("Remove");
        } else if (followType.equalsIgnoreCase("following")) {

            holder.btn.setText("following");
        } else if (followType.equalsIgnoreCase("Friend")) {


            holder.btn.setText("follow+");

        }


        // In Friend mode, the user's own row hides the button. The row is found by comparing the
        // stored "id" key with the row's user id as text; for example, a stored "42" and a user id
        // of 42 hide it.
        if(followType.equalsIgnoreCase("Friend")){
            if(MyApplication.sharedPreferences.getKey("id").equalsIgnoreCase(""+users.get(position).getUserId()))
            {
                holder.btn.setVisibility(View.GONE);

            }
            else{
                holder.btn.setVisibility(View.VISIBLE);
            }
            // An is_follow of "1" means the user is already followed, and any other value means
            // not followed. The string "null" keeps the "follow+" label set above.
            if(!users.get(position).getIs_follow().equals("null"))
        {
            if(users.get(position).getIs_follow().equalsIgnoreCase("1"))
            {
                holder.btn.setText("following");
            }
            else
            {
                holder.btn.setText("follow+");
            }
        }
        }


        holder.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dispatch reads the button's current text, so a label changed by an earlier tap
                // decides what the next tap does.
                if (followType.equalsIgnoreCase("Friend")) {
                    if (holder.btn.getText().toString().equalsIgnoreCase("follow+")) {
                        String id = ""+ users.get(position).getUserId();
                        String name = ""+ users.get(position).getName();
                        MyUtils.checkConnection(context);
                        // The request is given the row's id and name through its success listener.
                        FollowRequest followRequest = new FollowRequest(new FollowSuccessListener(FollowerAdapter.this, name, id), new FollowErrorListener(FollowerAdapter.this), id);
                        // Volley policy: a 30000 ms timeout and one retry. The 1.0 backoff
                        // multiplier raises the retry's timeout to 60000 ms.
                        followRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
                        MyApplication.mRequestQue.add(followRequest);
                        // The label flips to "following" at once, before the server answers, so a
                        // second tap opens the unfollow dialog instead of sending another follow.
                        holder.btn.setText("following");

                    } else if (holder.btn.getText().toString().equalsIgnoreCase("following")) {
                        final String id = ""+users.get(position).getUserId();
                        final String name = ""+users.get(position).getName();


                        // Confirmation dialog: "yes" hands the id, name and dialog to
                        // FollowClickListener along with this adapter, and "no" only goes to a
                        // cancel listener.
                        final Dialog dialog = new Dialog(context);
                        dialog.setContentView(R.layout.unfriend_dialog);
                        ImageView yes = dialog.findViewById(R.id.yes);
                        ImageView no = dialog.findViewById(R.id.no);
                        TextView remove = dialog.findViewById(R.id.textremove);
                        yes.setOnClickListener(new FollowClickListener(FollowerAdapter.this, id, name, dialog));
                        no.setOnClickListener(new CancelDialogClickListener(dialog));
                        dialog.getWindow().setBackgroundDrawableResource(R.color.blacktrans);
                        dialog.show();
                        // Sized after show() so the dialog window fills the whole screen over the
                        // translucent background.
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                    }
                } else {
                    // In followers mode, "Remove" asks for confirmation before removing this
                    // follower; its listener also receives the row position along with the id.
                    if (holder.btn.getText().toString().equalsIgnoreCase("Remove")) {
                        final String id = ""+users.get(position).getUserId();


                        final Dialog dialog = new Dialog(context);
                        dialog.setContentView(R.layout.unfriend_dialog);
                        ImageView yes = dialog.findViewById(R.id.yes);
                        ImageView no = dialog.findViewById(R.id.no);
                        TextView remove = dialog.findViewById(R.id.textremove);
                        remove.setText("Are you sure you want to Removed from your followers");
                        yes.setOnClickListener(new RemoveClickListener(FollowerAdapter.this, id, position, dialog));
                        no.setOnClickListener(new CancelRemoveDialogListener(dialog));
                        dialog.getWindow().setBackgroundDrawableResource(R.color.blacktrans);
                        dialog.show();
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    } else if (holder.btn.getText().toString().equalsIgnoreCase("following")) {

                        final String id = ""+users.get(position).getUserId();
                        final String name = ""+users.get(position).getName();


                        final Dialog dialog = new Dialog(context);
                        dialog.setContentView(R.layout.unfriend_dialog);
                        ImageView yes = dialog.findViewById(R.id.yes);
                        ImageView no = dialog.findViewById(R.id.no);
                        TextView remove = dialog.findViewById(R.id.textremove);
                        yes.setOnClickListener(new UnfollowClickListener(FollowerAdapter.this, id, name, dialog));
                        no.setOnClickListener(new CancelUnfollowDialogListener(dialog));
                        dialog.getWindow().setBackgroundDrawableResource(R.color.blacktrans);
                        dialog.show();
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                    }
                }
            }
        });


        // Opens the profile screen with the stored own id as user_id plus the row's id, name and
        // picture path; both ids are passed as strings.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FriendProfileActivity.class);
                intent.putExtra("user_id", MyApplication.sharedPreferences.getKey("id") + "");
                intent.putExtra("friend_id", users.get(position).getUserId() + "");
                intent.putExtra("name", users.get(position).getName());
                intent.putExtra("profile_pic", users.get(position).getProfile_pic_url());
                context.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        // Counts the current list, which after a search is the filtered copy.
        return users.size();
    }

    /**
     * Looks up the row's four views once per holder, so binding does no view lookups.
     */
    public final class FollowerViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public TextView btn, country;
        public CircularImageView profile_image_view;

        public FollowerViewHolder(@NonNull View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.followername);
            country = itemView.findViewById(R.id.follower_countery);
            profile_image_view = itemView.findViewById(R.id.profile_image_view);
            btn = itemView.findViewById(R.id.follow);
        }
    }
}
