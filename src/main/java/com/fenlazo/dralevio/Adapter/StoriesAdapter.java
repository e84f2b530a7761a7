/*
 * Shows a horizontal row of story bubbles. An entry with id "0" is the user's own "add story"
 * slot, and every other entry shows the poster's picture and a ring colour chosen from the first
 * story's seen status. Tapping the add slot checks camera and storage permissions through Dexter
 * and then, if the network is up, broadcasts "pickup_file". Tapping another entry opens
 * NewAllStoriesActivity with the tapped index and the whole list serialized as JSON. Each bind
 * also sets the visibility of the static HomeActivity.image_drag from a stored preference.
 */
package com.fenlazo.dralevio.Adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.Activity.NewAllStoriesActivity;
import com.fenlazo.dralevio.Bean.StoryBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import imaging.ProfileImageLoader;

import java.util.List;

public class StoriesAdapter extends RecyclerView.Adapter<StoriesAdapter.StoryViewHolder> {

    public Context context;
    public List<StoryBean> stories;
    public StoriesAdapter(Context context, List<StoryBean>stories) {
        this.context = context;
        this.stories = stories;

    }

    @Override
    public int getItemCount() {
        stories.size();
        return stories.size();
    }

    @NonNull
    @Override
    public StoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(context).inflate(R.layout.stories_list_new,parent,false);
        return new StoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StoriesAdapter.StoryViewHolder holder, int position) {
        // Read under the key "true" on every bind: a stored "true" shows HomeActivity.image_drag,
        // any other value hides it, and null leaves it unchanged.
        String show_image = MyApplication.sharedPreferences.getKey("true");
        if (show_image != null) {
            if (show_image.equals("true")) {
                HomeActivity.image_drag.setVisibility(View.VISIBLE);

            } else
                HomeActivity.image_drag.setVisibility(View.GONE);

        }
        // profileImage is set to GONE on every path through this method and is never made visible
        // here.
        holder.profileImage.setVisibility(View.GONE);
        StoryBean story = stories.get(position);
        if (story != null) {
            // id "0" is the entry for adding the user's own story
            if (story.getId().equals("0")) {
                holder.profileImage.setVisibility(View.GONE);

                // The plus drawable goes into the hidden profileImage, while storyBackground gets
                // the user's saved picture through ProfileImageLoader using the preference key
                // "profile_img" and the host prefix.
                Glide.with(context).load(R.drawable.plustory).into(holder.profileImage);
                ProfileImageLoader.load(MyApplication.sharedPreferences,
                        "profile_img", new StringBuilder("https://www.app-host.example/"), Glide.with(context), R.drawable.ic_circle_stories_bg)
                        .into(holder.storyBackground);

            } else {
                holder.profileImage.setVisibility(View.GONE);

                // Only the first story of an entry is checked; a null or empty list leaves the
                // ring colour and background as the recycled holder had them.
                if (story.getStoryModel() != null && !story.getStoryModel().isEmpty()) {

                    // A seenstatus of "0" gives a colorAccent ring and any other value gives
                    // R.color.story; seenstatus must not be null, as there is no catch in this
                    // method.
                    if (story.getStoryModel().get(0).getSeenstatus().equalsIgnoreCase("0")) {
                        holder.profileImageContainer.setCardBackgroundColor(context.getResources()
                                .getColor(R.color.colorAccent));

                    } else {
                        holder.profileImageContainer.setCardBackgroundColor(context.getResources()
                                .getColor(R.color.story));

                    }

                    // Without a user bean the background is not reloaded and keeps the previous
                    // image.
                    if (story.getStoryModel().get(0).getUserBean() != null) {
                        Glide.with(context).
                                load("https://www.app-host.example/" + story.getStoryModel().get(0).getUserBean().getProfile_pic())
                                .placeholder(R.drawable.ic_circle_stories_bg).into(holder.storyBackground);
                        holder.profileImage.setVisibility(View.GONE);

                    }
                }
            }
        }
    }

    public final class StoryViewHolder extends RecyclerView.ViewHolder{

        public ImageView storyBackground,profileImage;
        public CardView profileImageContainer;
        public StoryViewHolder(@NonNull View itemView) {
            super(itemView);

            storyBackground=itemView.findViewById(R.id.appCompatImageView);
            profileImage=itemView.findViewById(R.id.profileImageView);
            profileImageContainer = itemView.findViewById(R.id.profile_image_container);

            itemView.setOnClickListener(view -> {
                if (stories.get(getAdapterPosition()).getId().equals("0")) {
                    // The context must be an Activity for this cast. After the check, only network
                    // availability is tested, whether or not the permissions were granted: with
                    // network, "pickup_file" has NewsFeedFragment open the story picker dialog.
                    Dexter.withActivity((Activity) context)
                            .withPermissions(Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE)
                            .withListener(new MultiplePermissionsListener() {
                                @Override
                                public void onPermissionsChecked(MultiplePermissionsReport report) {

                                    if (!MyUtils.isNetworkAvailable())
                                    {
                                        Toast.makeText(context, "Please on your internet or wifi", Toast.LENGTH_SHORT).show();
                                    }
                                    else
                                    {
                                        context.sendBroadcast(new Intent("pickup_file"));
                                    }
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                    token.continuePermissionRequest();
                                }
                            }).check();

                } else {
                    // The ring switches to the story colour as soon as the entry is tapped, before
                    // the viewer opens.
                    profileImageContainer.setCardBackgroundColor(context.getResources()
                            .getColor(R.color.story));
                    Intent intent = new Intent(context, NewAllStoriesActivity.class);
                    // Tapping the third bubble sends 2; the viewer gets every entry through the
                    // JSON below, including the add slot at id "0", so the index points into that
                    // same list.
                    intent.putExtra("story_position", getAdapterPosition());
                    intent.putExtra("data", new Gson().toJson(stories));
                    context.startActivity(intent);

                }
            });
        }
    }
}
