/*
 * Shows suggested people as rows with name, trip count, country and avatar. The follow control's
 * visible label serves as the follow state. With "Following" shown, a tap opens a full-screen
 * confirm dialog, and only yes calls SuggestClickListener and switches the label to "Follow+".
 * With any other label, a tap queues a FollowRequest on the shared Volley queue and switches the
 * label to "Following" right away. Tapping the name opens FriendProfileActivity for that person.
 * All listeners are created on each bind and capture the bind-time position.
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
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

import app.network.DialogCancelClickListener;
import app.network.FollowErrorListener;
import app.network.FollowRequest;
import network.FollowResponseListener;
import app.network.SuggestClickListener;

public class SuggestAllAdapter extends RecyclerView.Adapter<SuggestAllAdapter.SuggestViewHolder> {

    public Context context;
    public List<SuggetionModel> suggestions;

    public SuggestAllAdapter(Context context, List<SuggetionModel> suggstions) {
        this.context = context;
        this.suggestions = suggstions;
    }

    @NonNull
    @Override
    public SuggestViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.suggestfollower_items, viewGroup, false);
        return new SuggestViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SuggestViewHolder SuggestViewHolder, final int position) {
        // Any exception thrown while binding is caught and dropped, so the row keeps whatever was
        // set before the throw.
        try {
            SuggestViewHolder.name.setText(suggestions.get(position).getName());
            // The count is joined with " Trips", e.g. 3 becomes "3 Trips".
            SuggestViewHolder.trips.setText(suggestions.get(position).getTrips() + " Trips");
            SuggestViewHolder.location.setText(suggestions.get(position).getCountry());
            Glide.with(context).load("https://www.app-host.example/" + suggestions.get(position).getProfileImage()).into(SuggestViewHolder.profileImage);
            SuggestViewHolder.followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Case is ignored, so "following" also matches; any other text, including
                    // "Follow+", goes to the follow branch.
                    if (SuggestViewHolder.followButton.getText().toString().equalsIgnoreCase("Following")) {
                        //if the user is already following the friend, then unfollow
                        String id = suggestions.get(position).getId();
                        // A new dialog with the unfriend layout is built on every tap of a
                        // "Following" label.
                        final Dialog deleteDialog = new Dialog(context);
                        deleteDialog.setContentView(R.layout.unfriend_dialog);

                        ImageView yesButton = deleteDialog.findViewById(R.id.yes);
                        ImageView noButton = deleteDialog.findViewById(R.id.no);

                        // Built once and called from the yes handler so the label change can
                        // follow it.
                        final View.OnClickListener confirmListener = new SuggestClickListener(SuggestAllAdapter.this, id, deleteDialog);
                        // The label switches to "Follow+" only once yes is chosen.
                        yesButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                confirmListener.onClick(view);
                                SuggestViewHolder.followButton.setText("Follow+");
                            }
                        });
                        // No goes to DialogCancelClickListener and leaves the label at
                        // "Following".
                        noButton.setOnClickListener(new DialogCancelClickListener(deleteDialog));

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
                        // The response and error listeners are given this adapter, and the request
                        // carries the suggestion's id.
                        final FollowRequest followRequest = new FollowRequest(new FollowResponseListener(SuggestAllAdapter.this), new FollowErrorListener(SuggestAllAdapter.this), id);
                        // 30 s timeout and one retry; with the default backoff multiplier of 1 the
                        // retry waits up to 60000 ms.
                        followRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                        MyApplication.mRequestQue.add(followRequest);
                        // Set as soon as the request is queued, so the label reads "Following"
                        // while the request is still pending.
                        SuggestViewHolder.followButton.setText("Following");
                    }
                }
            });

            SuggestViewHolder.name.setOnClickListener(new View.OnClickListener() {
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

    public final class SuggestViewHolder extends RecyclerView.ViewHolder {

        public TextView name, trips, location, followButton;
        public CircularImageView profileImage;

        public SuggestViewHolder(@NonNull View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.followername);
            trips = (TextView) itemView.findViewById(R.id.trips);
            profileImage = itemView.findViewById(R.id.profile_image_view);
            location = itemView.findViewById(R.id.location);
            followButton = itemView.findViewById(R.id.follow);
        }
    }
}
