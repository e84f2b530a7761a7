/*
 * Shows up to five tagged-user pictures from TaggedPeoplesModel entries as a strip. Missing users
 * and paths that are null or the text "null" get the placeholder picture. A tap opens
 * FriendProfileActivity, using the model's user id or, when that is 0, the tagged user's own id.
 * The listener is set during binding and captures the bound model and position.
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
import com.fenlazo.dralevio.Model.TaggedPeoplesModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

public class TaggedPeopleAdapter extends RecyclerView.Adapter<TaggedPeopleAdapter.TaggedPeopleImageViewHolder> {

    public Context context;
    public List<TaggedPeoplesModel> taggedPeoples;

    public TaggedPeopleAdapter(Context context, List<TaggedPeoplesModel> taggedPeoples) {
        this.context = context;
        this.taggedPeoples = taggedPeoples;
    }


    @Override
    public int getItemCount() {

        // Show at most five tagged people
        if (taggedPeoples.size() >= 5) {
            // For example, 12 entries give a count of 5, so only the first five positions are ever
            // bound.
            return 5;
        } else {
            return taggedPeoples.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final TaggedPeopleImageViewHolder holder, final int position) {

        final TaggedPeoplesModel model = taggedPeoples.get(position);


        try {
            if (model.getTaggedUser() != null) {
                // The path is rejected both when it is null and when it is the literal string
                // "null", so a text-null value never becomes an image address.
                if (model.getTaggedUser().getProfile_pic_url() != null && !model.getTaggedUser().getProfile_pic_url().equals("null")) {
                    Glide.with(context).load("https://www.photo-host.example/" + model.getTaggedUser().getProfile_pic_url()).placeholder(R.drawable.ic_no_profile).into(holder.profileImage);
                } else {
                    holder.profileImage.setImageResource(R.drawable.ic_no_profile);
                }
            } else {
                holder.profileImage.setImageResource(R.drawable.ic_no_profile);
            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }


            holder.profileImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Without a tagged user the tap does nothing. For example, if the model's
                        // id is 0 and the tagged user's id is 42, friend_id becomes "42".
                        if (model.getTaggedUser() != null ) {
                            model.getTaggedUser().getUserId();
                            Intent intent = new Intent(context, FriendProfileActivity.class);

                            intent.putExtra("user_id", MyApplication.sharedPreferences.getKey("id") + "");

                            // Fall back to the tagged user's own id when the model has none
                            if (taggedPeoples.get(position).getUserId() == 0) {
                                intent.putExtra("friend_id", model.getTaggedUser().getUserId() + "");
                            } else {
                                intent.putExtra("friend_id", taggedPeoples.get(position).getUserId() + "");
                            }
                            intent.putExtra("name", taggedPeoples.get(position).getTaggedUser().getName());
                            intent.putExtra("profile_pic", taggedPeoples.get(position).getTaggedUser().getProfile_pic_url());

                            context.startActivity(intent);
                        }
                    }catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

    }
    @NonNull
    @Override
    public TaggedPeopleImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflates with the adapter's context; parent is passed only for layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.fav_tagged_people_list_item,parent,false);
        return new TaggedPeopleImageViewHolder(view);
    }

    /**
     * Static holder that only caches the image view; all behaviour is set in onBindViewHolder.
     */
    public static final class TaggedPeopleImageViewHolder extends RecyclerView.ViewHolder {

        public CircularImageView profileImage;


        public TaggedPeopleImageViewHolder(@NonNull View itemView) {
            super(itemView);

            profileImage = itemView.findViewById(R.id.fav_tagged_image_view);

        }
    }
}
