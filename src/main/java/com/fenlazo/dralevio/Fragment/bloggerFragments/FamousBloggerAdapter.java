/*
 * RecyclerView adapter that draws one card per FamousBloggerModel. Each card shows the name,
 * website, profile picture and verified tick, with a background colour that alternates by
 * position. Its View Profile button opens FriendProfileActivity for the blogger at the holder's
 * current position.
 */
package com.fenlazo.dralevio.Fragment.bloggerFragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.media.StringBuilderHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.PreferenceReader;
import helpers.IntentExtraHelper;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

public class FamousBloggerAdapter extends RecyclerView.Adapter<FamousBloggerAdapter.TripFeedHolder> {

    /**
     * The list given by BloggerFragment; the fragment and the response listener change it, and
     * this adapter only reads it.
     */
    public List<FamousBloggerModel> bloggers;

    public Context context;

    public FamousBloggerAdapter(Context context, List<FamousBloggerModel> bloggers) {
        this.context = context;
        this.bloggers = bloggers;

    }

    @NonNull
    @Override
    public TripFeedHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.famous_blogger_layout, parent, false);
        return new TripFeedHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TripFeedHolder holder, int position) {
        FamousBloggerModel bloggerModel = bloggers.get(position);
        holder.nameText.setText(bloggerModel.getName());
        // org.json's getString returns the text "null" for a JSON null, so that value is shown as
        // an empty line.
        if (!bloggerModel.getWebsite_name().equals("null")) {
            holder.detailsText.setText(bloggerModel.getWebsite_name());
        } else {
            // Cleared explicitly, so a recycled holder does not keep the previous blogger's
            // website.
            holder.detailsText.setText("");
        }
        // profile_pic is a path under the site root, and the placeholder shows while loading or
        // when the load fails.
        Glide.with(context).load(StringBuilderHelper.startWith("https://www.travelhub.example/").append(bloggerModel.getProfile_pic()).toString()).placeholder(R.drawable.ic_no_profile).into(holder.profileImage);

        // Both branches set visibility, so a recycled holder never keeps the previous row's tick.
        if (bloggerModel.getVerify_status().equalsIgnoreCase("1")) {
            holder.blueTick.setVisibility(View.VISIBLE);
        } else {
            holder.blueTick.setVisibility(View.GONE);
        }

        //set alternate background colors
        if (position % 2 == 1) {
            // #A4000000 is ARGB: black with partial alpha.
            holder.cardView.setBackgroundColor(Color.parseColor("#A4000000"));
        } else {
            // Six hex digits carry no alpha, so this colour is opaque.
            holder.cardView.setBackgroundColor(Color.parseColor("#F6007B"));
        }
    }

    @Override
    public int getItemCount() {
        return bloggers.size();
    }

    public class TripFeedHolder extends RecyclerView.ViewHolder {
        public ImageView blueTick;
        public CircularImageView profileImage;
        public TextView nameText, detailsText;
        public MaterialButton viewProfileButton;
        public MaterialCardView cardView;

        public TripFeedHolder(@NonNull View itemView) {
            super(itemView);

            ImageView backgroundImage = itemView.findViewById(R.id.backgroundImage);
            profileImage = itemView.findViewById(R.id.profileIv);
            nameText = itemView.findViewById(R.id.nameTv);
            detailsText = itemView.findViewById(R.id.detailsTv);
            viewProfileButton = itemView.findViewById(R.id.viewProfileButton);
            blueTick = itemView.findViewById(R.id.blue_tik);
            cardView = itemView.findViewById(R.id.cardmain);

            // Set once per holder, and the position is read at click time through
            // getAdapterPosition, so it follows rebinding.
            viewProfileButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, FriendProfileActivity.class);
                    StringBuilder builder = new StringBuilder();
                    // user_id comes from the stored "id" preference through these helpers;
                    // friend_id uses the builder they return, with the tapped blogger's id
                    // appended.
                    StringBuilder friendIdBuilder = IntentExtraHelper.putExtra(intent, "user_id",
                            PreferenceReader.appendPreference(MyApplication.sharedPreferences, "id", builder, ""));
                    intent.putExtra("friend_id", friendIdBuilder.append(bloggers.get(getAdapterPosition()).getId()).append("").toString());
                    intent.putExtra("name", bloggers.get(getAdapterPosition()).getName());
                    intent.putExtra("profile_pic", bloggers.get(getAdapterPosition()).getProfile_pic());
                    // context is what the fragment passed in, its activity, so no new-task flag is
                    // set.
                    context.startActivity(intent);
                }
            });
        }

    }
}
