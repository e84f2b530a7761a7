/*
 * Shows suggested people as rows with name, trip count and avatar. At bind time the follow label
 * comes from each suggestion's is_follow flag. After that, the label itself is the follow state.
 * With "Following" shown, a tap asks for confirmation in a full-screen dialog, and yes runs
 * SuggestAllRetryClickListener and sets "Follow+". With any other label, a tap queues a
 * SuggestFollowRequest on the shared Volley queue and sets "Following" at once. Tapping the name
 * opens FriendProfileActivity with both ids, the name and the picture. All listeners capture the
 * bind-time position.
 */
package com.fenlazo.dralevio.Adapter;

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
import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Model.SuggetionModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.List;

import app.network.CancelDialogClickListener;
import app.network.SuggestAllErrorListener2;
import app.network.SuggestAllResponseListener;
import app.network.SuggestAllRetryClickListener;
import app.network.SuggestFollowRequest;

public class SuggestAllNewAdapter extends RecyclerView.Adapter<SuggestAllNewAdapter.SuggestNewViewHolder> {

    public Context context;
    public List<SuggetionModel> suggestions;

    public SuggestAllNewAdapter(Context context, List<SuggetionModel> suggstions) {
        this.context = context;
        this.suggestions = suggstions;
    }

    @NonNull
    @Override
    public SuggestNewViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.suggestfollowernew_items, viewGroup, false);
        return new SuggestNewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SuggestNewViewHolder SuggestNewViewHolder, final int position) {
        // Any exception thrown while binding is caught and dropped, so the row keeps whatever was
        // set before the throw.
        try {
            SuggestNewViewHolder.name.setText(suggestions.get(position).getName());
            // The count is joined with " Trips", e.g. 12 becomes "12 Trips".
            SuggestNewViewHolder.trips.setText(suggestions.get(position).getTrips() + " Trips");
            Glide.with(context).load("https://www.app-host.example/" + suggestions.get(position).getProfileImage()).into(SuggestNewViewHolder.profileImage);
            // "1" gives "Following" and "0" gives "Follow+"; any other value leaves the label the
            // reused holder already shows. A null flag throws here, and the catch ends the bind
            // after name, trips and image are set.
            if (suggestions.get(position).getIs_follow().equalsIgnoreCase("1")){
                SuggestNewViewHolder.followButton.setText("Following");
            }else if (suggestions.get(position).getIs_follow().equalsIgnoreCase("0")){
                SuggestNewViewHolder.followButton.setText("Follow+");
            }

            SuggestNewViewHolder.followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Case is ignored; any text other than "Following", including "Follow+", takes
                    // the follow branch.
                    if (SuggestNewViewHolder.followButton.getText().toString().equalsIgnoreCase("Following")) {
                        //if the user is already following the friend, then unfollow
                        String id = suggestions.get(position).getId();
                        // A new dialog with the unfriend layout is built on every tap of a
                        // "Following" label.
                        final Dialog deleteDialog = new Dialog(context);
                        deleteDialog.setContentView(R.layout.unfriend_dialog);

                        ImageView yesButton = deleteDialog.findViewById(R.id.yes);
                        ImageView noButton = deleteDialog.findViewById(R.id.no);

                        // The unfollow listener gets this adapter, the suggestion id and the
                        // dialog, and the yes handler calls it before changing the label.
                        final SuggestAllRetryClickListener unfollowListener = new SuggestAllRetryClickListener(SuggestAllNewAdapter.this, id, deleteDialog);
                        yesButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View yes) {
                                unfollowListener.onClick(yes);
                                // The label flips to "Follow+" only once the user confirms.
                                SuggestNewViewHolder.followButton.setText("Follow+");
                            }
                        });
                        // No goes to CancelDialogClickListener and leaves the label at
                        // "Following".
                        noButton.setOnClickListener(new CancelDialogClickListener(deleteDialog));

                        deleteDialog.getWindow().setBackgroundDrawableResource(R.color.blacktrans);
                        deleteDialog.show();
                        // Called after show() and stretches the window to fill the screen over the
                        // translucent background.
                        deleteDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    } else {
                        //else if the user is not following, then make follow
                        String id = suggestions.get(position).getId();
                        // Its result is not used; the request below is queued in every case.
                        MyUtils.checkConnection(context);
                        // Both listeners receive this adapter, and the request carries the
                        // suggestion's id.
                        final SuggestFollowRequest followRequest = new SuggestFollowRequest(new SuggestAllResponseListener(SuggestAllNewAdapter.this), new SuggestAllErrorListener2(SuggestAllNewAdapter.this), id);
                        // 30 s timeout and one retry; with the default backoff multiplier of 1 the
                        // retry waits up to 60000 ms.
                        followRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                        MyApplication.mRequestQue.add(followRequest);
                        // Set as soon as the request is queued, so the label reads "Following"
                        // while the request is still pending.
                        SuggestNewViewHolder.followButton.setText("Following");
                    }
                }
            });

            SuggestNewViewHolder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(context, FriendProfileActivity.class);
                    // Appending "" turns the stored id into a String extra whatever type getKey
                    // returns.
                    intent.putExtra("user_id", MyApplication.sharedPreferences.getKey("id") + "");
                    intent.putExtra("friend_id", suggestions.get(position).getId() + "");
                    intent.putExtra("name", suggestions.get(position).getName());
                    intent.putExtra("profile_pic", suggestions.get(position).getProfileImage());
                    context.startActivity(intent);
                }
            });
        }catch (Exception e){
            //nothing
        }
    }

    @Override
    public int getItemCount() {
        return suggestions.size();
    }

    public final class SuggestNewViewHolder extends RecyclerView.ViewHolder {

        public TextView name, trips, followButton;
        public ImageView profileImage;

        public SuggestNewViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.followername);
            trips = itemView.findViewById(R.id.trips);
            profileImage = itemView.findViewById(R.id.profile_image_view);
            followButton = itemView.findViewById(R.id.follow);
        }
    }
}
