/*
 * Shows suggested people in a RecyclerView with an avatar, a name and a send-request button. The
 * button is visible only for suggestions not yet marked as friends. Tapping the name or the avatar
 * opens the profile screen with the signed-in id and the suggestion's id, name and picture.
 * Tapping the button shows a progress dialog and queues a Volley friend request; its response and
 * error listeners both receive this adapter.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.network.FriendSuggestionErrorListener;
import app.network.FriendSuggestionResponseListener;
import app.network.SendFriendRequest;

import com.android.volley.DefaultRetryPolicy;
import com.bumptech.glide.Glide;
import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Model.FriendsSuggestionModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

public class MyFriendSuggestionAdapter  extends RecyclerView.Adapter<MyFriendSuggestionAdapter.SuggestionViewHolder> {
    private static final String BASE_URL = "https://www.travel-app.example/";

    public Context context;
    /**
     * Shared by reference with the caller and read by position both at bind and at click time, so
     * changes need a notify call from the owner.
     */
    public List<FriendsSuggestionModel> suggestions;

    public MyFriendSuggestionAdapter(Context context, List<FriendsSuggestionModel> suggestions){
        this.context  = context;
        this.suggestions = suggestions;
    }

    @NonNull
    @Override
    public SuggestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SuggestionViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.friend_suggestions_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SuggestionViewHolder holder, int position) {
        FriendsSuggestionModel model = suggestions.get(position);

        // No null check is made: a null picture path becomes the text "null" appended to the root,
        // and the placeholder stays until Glide's load ends.
        Glide.with(context)
                .load(BASE_URL + model.getProfile_pic())
                .placeholder(R.drawable.girl_in_specs)
                .into(holder.profileImage);

        holder.nameView.setText(model.getName());

        // is_friend "0" marks someone not yet a friend, so the button shows; any other value hides
        // it. Both branches set visibility because holders are recycled. A null value would throw
        // here.
        if(model.getIs_friend().equals("0")){
            holder.sendRequestButton.setVisibility(View.VISIBLE);
        }else {
            holder.sendRequestButton.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return suggestions.size();
    }

    public final class SuggestionViewHolder extends RecyclerView.ViewHolder{
        public CircularImageView profileImage;
        public ImageView sendRequestButton;
        public TextView nameView;

        public SuggestionViewHolder(@NonNull View itemView) {
            super(itemView);

            profileImage = itemView.findViewById( R.id.profile_image_view);
            sendRequestButton = itemView.findViewById(R.id.send_request);
            nameView = itemView.findViewById( R.id.friend_name_text_view );

            // The position is read at click time, so a recycled holder opens the person its row
            // shows now. The ids are sent as text.
            nameView.setOnClickListener(v -> {
                Intent intent = new Intent(MyFriendSuggestionAdapter.this.context, FriendProfileActivity.class);
                intent.putExtra("user_id", MyApplication.sharedPreferences.getKey("id") + "");
                intent.putExtra("friend_id",  MyFriendSuggestionAdapter.this.suggestions.get(getAdapterPosition()).getId() + "");
                intent.putExtra("name", MyFriendSuggestionAdapter.this.suggestions.get(getAdapterPosition()).getName());
                intent.putExtra("profile_pic", MyFriendSuggestionAdapter.this.suggestions.get(getAdapterPosition()).getProfile_pic());

                MyFriendSuggestionAdapter.this.context.startActivity(intent);
            });

            sendRequestButton.setOnClickListener(v -> {

                // The suggestion's id, read as a String, is the target of the request.
                String authUserId = MyFriendSuggestionAdapter.this.suggestions
                        .get(getAdapterPosition()).getId();

                // Shown before the request is queued, and this adapter never dismisses it itself.
                // The request then gets a 30 s per-attempt timeout with Volley's default retry
                // count and backoff.
                MyUtils.showProgressDialog(
                        MyFriendSuggestionAdapter.this.context,
                        false);

                // Send friend request
                SendFriendRequest sendFriendRequest = new SendFriendRequest(
                        new FriendSuggestionResponseListener(MyFriendSuggestionAdapter.this),
                        new FriendSuggestionErrorListener(MyFriendSuggestionAdapter.this),
                        authUserId
                ); sendFriendRequest.setRetryPolicy(new DefaultRetryPolicy(
                        30000,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )); MyApplication.mRequestQue.add(sendFriendRequest);


            });

            // Passes the same extras as the name click, so both taps open an identical profile
            // screen.
            profileImage.setOnClickListener(v -> {
                Intent intent = new Intent(MyFriendSuggestionAdapter.this.context, FriendProfileActivity.class);
                intent.putExtra("user_id", MyApplication.sharedPreferences.getKey("id") + "");
                intent.putExtra("friend_id",  MyFriendSuggestionAdapter.this.suggestions.get(getAdapterPosition()).getId() + "");
                intent.putExtra("name", MyFriendSuggestionAdapter.this.suggestions.get(getAdapterPosition()).getName());
                intent.putExtra("profile_pic", MyFriendSuggestionAdapter.this.suggestions.get(getAdapterPosition()).getProfile_pic());

                MyFriendSuggestionAdapter.this.context.startActivity(intent);

            });
        }
    }
}
