/*
 * Displays TaggedPeoplesModel entries in friend_list_layout rows, showing each tagged user's
 * picture and name. When an entry has no tagged user, the row is cleared to the placeholder
 * picture and an empty name. A tap opens FriendProfileActivity only when a tagged user is present,
 * taking friend_id from the model and the name and picture from the tagged user.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.textview.MaterialTextView;
import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Model.TaggedPeoplesModel;
import com.fenlazo.dralevio.Model.UserDetailModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class TagedUserListAdapter extends RecyclerView.Adapter<TagedUserListAdapter.TaggedUserViewHolder> {

    /**
     * Held by reference; the count and every position lookup read this list.
     */
    public List<TaggedPeoplesModel> taggedPeoples;
    public Context context;


    public TagedUserListAdapter(List<TaggedPeoplesModel> taggedPeoples, Context context) {
        this.taggedPeoples = taggedPeoples;
        this.context = context;
    }

    @NotNull
    @Override
    public TaggedUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.friend_list_layout,parent,false);
        return new TaggedUserViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NotNull TaggedUserViewHolder holder, int position) {

        TaggedPeoplesModel taggedPeoplesModel = taggedPeoples.get(position);
        UserDetailModel taggedUser = taggedPeoplesModel.getTaggedUser();
        // When the tagged user is null, both the picture and the name are reset so a recycled row
        // does not keep the previous person's data.
        if (taggedUser != null ) {
            // If loading the picture throws, the catch prints the error and still sets the
            // placeholder, so the row never keeps a stale image.
            try {
                if (taggedPeoplesModel.getTaggedUser().getProfile_pic_url() != null) {


                    Glide.with(context).load("https://www.photo-host.example/" + taggedPeoplesModel.getTaggedUser().getProfile_pic_url()).into(holder.profileImage);
                }else {

                    Glide.with(context).load(R.drawable.ic_no_profile).into(holder.profileImage);
                }
            }catch (Exception ex) {
                ex.printStackTrace();
                Glide.with(context).load(R.drawable.ic_no_profile).into(holder.profileImage);
            }

            // The name is bound in its own try, so a failure loading the picture does not stop the
            // name from being set.
            try {
                if (taggedPeoplesModel.getTaggedUser().getName() != null) {

                    // Prefixing "" converts whatever getName returns into a String.
                    holder.nameText.setText("" + taggedPeoplesModel.getTaggedUser().getName());

                }else {

                    holder.nameText.setText("");
                }
            }catch (Exception ex) {
                ex.printStackTrace();
            }
        }else {

            Glide.with(context).load(R.drawable.ic_no_profile).into(holder.profileImage);
            holder.nameText.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return taggedPeoples.size();
    }

    public final class TaggedUserViewHolder extends RecyclerView.ViewHolder {


        public CircularImageView profileImage;
        public MaterialTextView nameText;

        public TaggedUserViewHolder(View v) {
            super(v);

            profileImage = v.findViewById(R.id.profile_image_view);
            nameText = v.findViewById(R.id.friend_name_text_view);
            ImageView removeIv = v.findViewById(R.id.removeFriendIv);

            // Click on the whole row; the position is read at click time, so recycling does not
            // mix up entries.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Any exception in building or starting the intent is printed and swallowed,
                    // so the tap does nothing.
                    try {
                        if (taggedPeoples.get(getAdapterPosition()).getTaggedUser() != null) {
                            taggedPeoples.get(getAdapterPosition()).getTaggedUser().getUserId();
                            Intent intent = new Intent(context, FriendProfileActivity.class);

                            intent.putExtra("user_id", "" + MyApplication.sharedPreferences.getKey("id"));
                            // friend_id comes from the model's getUserId, not from the tagged user
                            // object; name and picture come from the tagged user.
                            intent.putExtra("friend_id", "" + taggedPeoples.get(getAdapterPosition()).getUserId());
                            intent.putExtra("name", taggedPeoples.get(getAdapterPosition()).getTaggedUser().getName());
                            intent.putExtra("profile_pic", taggedPeoples.get(getAdapterPosition()).getTaggedUser().getProfile_pic_url());

                            context.startActivity(intent);
                        }
                    }catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        }
    }
}
