/*
 * Shows experience folders as carousel cards, each with a cover image, a title, a location and the
 * name and picture of the user who posted it. onCreateViewHolder inflates a card, and the view
 * holder's constructor attaches its click listeners once per card. onBindViewHolder then fills the
 * card's views for whichever position it is given. When a listener fires, it reads the list at the
 * holder's current adapter position, so after recycling it acts on the row now shown. The button
 * opens MemoryActivity for the folder, and the poster's name or picture opens
 * FriendProfileActivity.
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

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Activity.MemoryActivity;
import com.fenlazo.dralevio.Model.ExperienceFolderBean;
import com.fenlazo.dralevio.Model.UserBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

public class AllExpCaraousalFriendAdapter extends RecyclerView.Adapter<AllExpCaraousalFriendAdapter.CaraousalFriendViewHolder> {

    public Context context;
    /**
     * Kept exactly as passed in. getItemCount and the click handlers read this list directly, so
     * when the caller changes it, the adapter must be notified.
     */
    public List<ExperienceFolderBean> experiences;
    /**
     * Not used when binding. It is only forwarded unchanged as the "isFriendsExperience" extra
     * when MemoryActivity is opened.
     */
    public boolean friendsExperience;


    public AllExpCaraousalFriendAdapter(Context context, List<ExperienceFolderBean> experiences, boolean friendsExperience) {
        this.context = context;
        this.experiences = experiences;
        this.friendsExperience = friendsExperience;
    }

    @Override
    public void onBindViewHolder(@NonNull CaraousalFriendViewHolder holder, int position) {

        ExperienceFolderBean friendExp = experiences.get(position);

        UserBean postedBy = friendExp.getUserBean();

        String coverImage = friendExp.getCoverImage();
        String title = friendExp.getTitle();
        String location = friendExp.getLocation();

        MyUtils.setImageView(context, holder.coverImage, coverImage);
        holder.titleTv.setText(title);
        holder.locationTv.setText(location);

        // A folder may have no user. In that case the card shows "No User Found" and the default
        // profile drawable instead of a real name and picture.
        if (postedBy != null) {
            String name = postedBy.getName();
            String profileImage = postedBy.getProfile_pic();

            holder.nameTv.setText(name);
            MyUtils.setCircularImageView(context, holder.profileImage , profileImage);

        }else {
            holder.nameTv.setText("No User Found");
            // Glide displays ic_no_profile while this fixed address loads, so an empty profile
            // slot is never shown.
            Glide.with(context).load("https://www.journeys.example/")
                    .placeholder(R.drawable.ic_no_profile)
                    .into(holder.profileImage);
        }


    }

    @NonNull
    @Override
    public CaraousalFriendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the item view itself; the parent
        // only supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.carousal_all_ext_list_item, parent, false);

        return new CaraousalFriendViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so the list given to the constructor must be non-null.
        return experiences.size();
    }


    /**
     * Declared as an inner (non-static) class so the listeners can reach the adapter's context,
     * experiences and friendsExperience.
     */
    public final class CaraousalFriendViewHolder extends RecyclerView.ViewHolder {

        public ImageView coverImage;
        public TextView titleTv;
        public final TextView nameTv;
        public final CircularImageView profileImage;
        public TextView locationTv;

        public CaraousalFriendViewHolder(@NonNull View itemView) {
            super(itemView);

            // Each of these ids must exist in carousal_all_ext_list_item; a missing id leaves its
            // field null, and setting a listener on it would then fail.
            coverImage = itemView.findViewById(R.id.folder_cover_image);
            titleTv = itemView.findViewById(R.id.title_tv);
            nameTv = itemView.findViewById(R.id.name_of_user);
            profileImage = itemView.findViewById(R.id.profile_pic);
            locationTv = itemView.findViewById(R.id.location_tv);

            MaterialButton button = itemView.findViewById(R.id.my_exp_button);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, MemoryActivity.class);
                    intent.putExtra("isFriendsExperience", friendsExperience);
                    // Appending "" turns the folder id into a String, so MemoryActivity receives
                    // "folder_id" as a string extra.
                    intent.putExtra("folder_id", experiences.get(getAdapterPosition()).getId() + "");
                    context.startActivity(intent);
                }
            });

            profileImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Experiences without a user have no profile to open
                    if (experiences.get(getAdapterPosition()).getUserBean() == null) return;
                    Intent intent = new Intent(context, FriendProfileActivity.class);
                    // The signed-in user's id is read from the shared preferences key "id", with
                    // an empty string if it has never been stored.
                    intent.putExtra("user_id", MyApplication.sharedPreferences.getString("id", ""));
                    intent.putExtra("friend_id", experiences.get(getAdapterPosition()).getUserBean().getId() + "");
                    intent.putExtra("name", experiences.get(getAdapterPosition()).getUserBean().getName() );
                    intent.putExtra("profile_pic", experiences.get(getAdapterPosition()).getUserBean().getProfile_pic());
                    context.startActivity(intent);
                }
            });

            // Does the same thing as the profile picture listener, so tapping either the name or
            // the picture opens the same profile.
            this.nameTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Experiences without a user have no profile to open
                    if (experiences.get(getAdapterPosition()).getUserBean() == null) return;
                    Intent intent = new Intent(context, FriendProfileActivity.class);
                    intent.putExtra("user_id", MyApplication.sharedPreferences.getString("id", ""));
                    intent.putExtra("friend_id", experiences.get(getAdapterPosition()).getUserBean().getId() + "");
                    intent.putExtra("name", experiences.get(getAdapterPosition()).getUserBean().getName() );
                    intent.putExtra("profile_pic", experiences.get(getAdapterPosition()).getUserBean().getProfile_pic());
                    context.startActivity(intent);
                }
            });

        }
    }

}
