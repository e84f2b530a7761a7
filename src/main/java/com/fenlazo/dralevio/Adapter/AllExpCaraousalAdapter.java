/*
 * Binds experience folders to carousel cards showing cover image, title, location and owner, and
 * wires each card's actions. The button opens MemoryActivity for the folder, while the avatar and
 * name open FriendProfileActivity for the owner. A long press asks for confirmation before
 * queueing a delete request, which gives ExperienceRemoveListener this adapter and the row index
 * and gives ExperienceErrorListener the adapter. Each bind also sets the visibility of the static
 * drag icon on MyExperiencesActivity from a stored preference value.
 */
package com.fenlazo.dralevio.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Activity.MemoryActivity;
import com.fenlazo.dralevio.Activity.MyExperiencesActivity;
import com.fenlazo.dralevio.Model.ExperienceFolderBean;
import com.fenlazo.dralevio.Model.UserBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

import util.UrlBuilder;
import app.callbacks.PreferenceReader;
import app.network.DataStringRequest;
import app.network.ExperienceErrorListener;
import app.network.ExperienceRemoveListener;

/**
 * The list is kept by reference, so the adapter reads whatever the caller's list holds at bind and
 * click time.
 */
public class AllExpCaraousalAdapter extends RecyclerView.Adapter<AllExpCaraousalAdapter.ExperienceViewHolder> {

    public Context context;
    public List<ExperienceFolderBean> experiences;
    /**
     * Passed unchanged to MemoryActivity as the "isFriendsExperience" extra.
     */
    public boolean isFriendsExperience = false;

    public AllExpCaraousalAdapter(Context context, List<ExperienceFolderBean> experiences,boolean isFriendsExperience)
    {
        this.context = context;
        this.experiences = experiences;
        this.isFriendsExperience = isFriendsExperience;
    }


    /**
     * The first argument is the folder id used in the delete URL, and the second is the adapter
     * row given to the remove listener. For example, folder 42 in row 3 arrives as ("42", 3).
     */
    public void confirmDialog(final String position, final int pos) {


        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.memory_deletedialog);
        ImageView yes = dialog.findViewById(R.id.yes);
        ImageView no = dialog.findViewById(R.id.no);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The progress dialog is shown before the request is queued, and this method does
                // not hide it.
                MyUtils.showProgressDialog(context, false);

                // The folder id is joined onto the delete endpoint by UrlBuilder.build.
                DataStringRequest removeActionRequest = new DataStringRequest(
                        UrlBuilder.build("https://www.travelapp.example/api/user/experience-folder-delete/", position),
                        new ExperienceRemoveListener(AllExpCaraousalAdapter.this, pos),
                        new ExperienceErrorListener(AllExpCaraousalAdapter.this));



                removeActionRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                MyApplication.mRequestQue.add(removeActionRequest);



                // The confirmation closes as soon as the request is queued, without waiting for
                // the response.
                dialog.dismiss();

            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Choosing no closes the dialog without sending anything.
                dialog.cancel();

            }
        });


        // The background is styled before show, and the window is stretched to fill the screen
        // after show.
        dialog.getWindow().setBackgroundDrawableResource(R.color.blacktrans);
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    }


    @NonNull
    @Override
    public ExperienceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.carousal_all_ext_list_item, parent,false);
        return new ExperienceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExperienceViewHolder holder, int position) {

        // MyExperiencesActivity.image_drag is a static view that must be set before any row binds.
        // It becomes VISIBLE only when the stored value equals "true", GONE for any other value,
        // and stays unchanged when the value is null.
        MyApplication.sharedPreferences.setKey("true","false");
        String showDrag = MyApplication.sharedPreferences.getKey("true");
        if(showDrag!=null){
            if(showDrag.equals("true")){
                MyExperiencesActivity.image_drag.setVisibility(View.VISIBLE);
            }else {
                MyExperiencesActivity.image_drag.setVisibility(View.GONE);
            }

        }
        ExperienceFolderBean experienceFolder = experiences.get(position);
        UserBean userBean = experienceFolder.getUserBean();


        MyUtils.setImageView(context,holder.coverImage,experienceFolder.getCoverImage());
        holder.titleView.setText(experienceFolder.getTitle());
        holder.locationView.setText(experienceFolder.getLocation());

        // A folder without an owner shows placeholder text and the default profile drawable
        // instead of a name and avatar.
        if(userBean!=null){
            holder.userNameView.setText(userBean.getName());
            MyUtils.setCircularImageView(context,holder.profileImageView,userBean.getProfile_pic());

        }else {
            holder.userNameView.setText("No User Found");
            Glide.with(context).load("https://www.travelapp.example/").placeholder(R.drawable.ic_no_profile).into(holder.profileImageView);
        }
    }

    @Override
    public int getItemCount() {
        return experiences.size();
    }

    /**
     * Listeners are attached once per holder and look up the row through getAdapterPosition at
     * click time, so they stay correct after the holder is rebound to another folder.
     */
    public final class ExperienceViewHolder extends RecyclerView.ViewHolder {

        public ImageView coverImage;
        public TextView titleView,locationView;
        public final TextView userNameView;
        public final CircularImageView profileImageView;
        public MaterialButton expButton;
        public RelativeLayout mainLayout;


        public ExperienceViewHolder(@NonNull View itemView) {
            super(itemView);

            coverImage = itemView.findViewById(R.id.folder_cover_image);
            titleView = itemView.findViewById(R.id.title_tv);
            userNameView = itemView.findViewById(R.id.name_of_user);
            profileImageView = itemView.findViewById(R.id.profile_pic);
            locationView = itemView.findViewById(R.id.location_tv);
            expButton = itemView.findViewById(R.id.my_exp_button);
            mainLayout=itemView.findViewById(R.id.main_layout);

            expButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, MemoryActivity.class);
                    intent.putExtra("isFriendsExperience",isFriendsExperience);
                    // The folder id is sent as a string extra.
                    intent.putExtra("folder_id",experiences.get(getAdapterPosition()).getId()+"");
                    context.startActivity(intent);
                }
            });

            profileImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An ownerless folder ignores the tap, matching the placeholder shown in
                    // onBindViewHolder.
                    if (experiences.get(getAdapterPosition()).getUserBean() == null) return;
                    Intent intent=new Intent(context, FriendProfileActivity.class);
                    // user_id comes from the value stored under "id" in preferences, and
                    // friend_id, name and profile_pic come from the folder's owner.
                    intent.putExtra("user_id",""+ PreferenceReader.appendKey(MyApplication.sharedPreferences,"id",new StringBuilder(),"") );
                    intent.putExtra("friend_id", ""+experiences.get(getAdapterPosition()).getUserBean().getId() );
                    intent.putExtra("name", experiences.get(getAdapterPosition()).getUserBean().getName() );
                    intent.putExtra("profile_pic", experiences.get(getAdapterPosition()).getUserBean().getProfile_pic() );
                    context.startActivity(intent);
                }
            });

            // Same behaviour as the avatar tap, so either view opens the owner's profile.
            userNameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (experiences.get(getAdapterPosition()).getUserBean() == null) return;
                    Intent intent=new Intent(context, FriendProfileActivity.class);
                    intent.putExtra("user_id",""+ PreferenceReader.appendKey(MyApplication.sharedPreferences,"id",new StringBuilder(),"") );
                    intent.putExtra("friend_id", ""+experiences.get(getAdapterPosition()).getUserBean().getId() );
                    intent.putExtra("name", experiences.get(getAdapterPosition()).getUserBean().getName() );
                    intent.putExtra("profile_pic", experiences.get(getAdapterPosition()).getUserBean().getProfile_pic() );
                    context.startActivity(intent);
                }
            });

            mainLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Sends the folder id as text together with the row index, which is the pair
                    // confirmDialog expects.
                    confirmDialog(String.valueOf(experiences.get(getAdapterPosition()).getId()),
                            getAdapterPosition());

                    // Returning true consumes the long press, so no click is delivered after it.
                    return true;
                }
            });

        }
    }
}
