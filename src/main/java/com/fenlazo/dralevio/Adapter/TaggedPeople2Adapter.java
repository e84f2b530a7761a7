/*
 * Shows a short strip of profile pictures for the tagged persons of a NewAllTripData trip. At most
 * five entries are displayed, and tapping one opens FriendProfileActivity with the current user's
 * id and that person's id, name and picture. The click listener is created during binding and
 * captures the bound position and entry.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Model.NewAllTripData;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;
import java.util.Objects;

public class TaggedPeople2Adapter extends RecyclerView.Adapter<TaggedPeople2Adapter.TaggedPeople2ImageViewHolder> {

        public Context context;
        /**
         * Entries must have a non-null getUser, since binding and clicks call it without a check.
         */
        public List<NewAllTripData.TaggedPersons> taggedPersons;

    public TaggedPeople2Adapter(Context context, List<NewAllTripData.TaggedPersons> taggedPersons) {
        this.context = context;
        this.taggedPersons = taggedPersons;
    }

    @Override
    public int getItemCount() {

        // Show at most five tagged people
        if (taggedPersons.size() >= 5) {
            return 5;
        } else {
            return taggedPersons.size();
        }

    }

    @Override
    public void onBindViewHolder(@NonNull final TaggedPeople2ImageViewHolder holder, final int position) {

        final NewAllTripData.TaggedPersons taggedPeoplesModel = taggedPersons.get(position);


        // The placeholder is shown until Glide delivers the picture built from the fixed host
        // prefix and the user's path.
        Glide.with(context).load("https://www.photo-host.example/"+taggedPeoplesModel.
                getUser().getProfilePic()).placeholder(R.drawable.ic_no_profile).into(holder.profileImage);


        Objects.toString(taggedPersons);



        // A new listener replaces the old one on each bind, so a recycled view opens whichever
        // entry it was last bound to.
        holder.profileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                taggedPeoplesModel.getUserId();
                Intent intent = new Intent(context, FriendProfileActivity.class);

                intent.putExtra("user_id", MyApplication.sharedPreferences.getKey("id") + "");
                // friend_id comes from the entry's getUserId; name and picture come from its
                // nested user.
                intent.putExtra("friend_id", taggedPersons.get(position).getUserId() + "");
                intent.putExtra("name", taggedPersons.get(position).getUser().getName());
                intent.putExtra("profile_pic",taggedPersons.get(position).
                        getUser().getProfilePic());

                context.startActivity(intent);
            }
        });

    }


    @NonNull
    @Override
    public TaggedPeople2ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflates with the adapter's stored context instead of the parent's; parent is still
        // passed for layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.fav_tagged_people_list_item,parent,false);
        return new TaggedPeople2ImageViewHolder(view);
    }

    /**
     * Static nested class, because the click handling lives in onBindViewHolder and the holder
     * needs no adapter state.
     */
    public static final class TaggedPeople2ImageViewHolder extends RecyclerView.ViewHolder {

        public CircularImageView profileImage;


        public TaggedPeople2ImageViewHolder(@NonNull View itemView) {
            super(itemView);

            profileImage = itemView.findViewById(R.id.fav_tagged_image_view);

        }
    }
}
