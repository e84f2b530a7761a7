/*
 * Shows a grid of MuseModel entries. Each cell has a background photo, the author's name and
 * profile picture, a country field, a title and a trip count. Tapping the name opens
 * FriendProfileActivity for that author. Tapping elsewhere on the cell opens MuseViewActivity with
 * the whole list as JSON, the tapped position, and the requestCount, friend_id and typeOf values
 * passed to the constructor. The same muses list backs getItemCount, binding and the JSON extra,
 * so all three see any later change to it.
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
import com.google.gson.Gson;
import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Activity.muse.MuseViewActivity;
import com.fenlazo.dralevio.Model.MuseModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

public class FriendMuseAdapter extends RecyclerView.Adapter<FriendMuseAdapter.MuseHolder> {

    public Context context;
    public List<MuseModel> muses;
    public int requestCount;
    public String friend_id,typeOf;
    public FriendMuseAdapter(Context context, List<MuseModel> muses,int requestCount,String friend_id,String typeOf){
        this.context=context;
        this.muses=muses;
        this.requestCount=requestCount;
        this.friend_id=friend_id;
        this.typeOf=typeOf;
    }
    @Override
    public void onBindViewHolder(@NonNull MuseHolder holder, int position) {
        // Binding runs only when the list has entries. getItemCount returns that same size, so an
        // empty list produces no rows.
        if (muses.size() > 0) {
            Glide.with(context).load("https://www.journeys.example/" + muses.get(position).getPhoto()).into(holder.backgroundImage);
            holder.nameText.setText(muses.get(position).getUserBeans().getName());
            // The listener is set again on each bind and captures this position, so it opens the
            // profile for the entry this row last showed.
            holder.nameText.setOnClickListener(view -> {
                Intent intent=new Intent(context, FriendProfileActivity.class);
                StringBuilder builder = new StringBuilder();
                // The signed-in user's id is read from shared preferences under the key "id", with
                // the default used when it is unset, and is sent as user_id.
                builder.append(MyApplication.sharedPreferences.getString("id", ""));
                intent.putExtra("user_id", builder.toString());
                // Going through StringBuilder turns the author id into a String whatever its
                // declared type, so the receiver reads friend_id as a String extra.
                intent.putExtra("friend_id", new StringBuilder().append(muses.get(position).getUserBeans().getId()).append("").toString());
                intent.putExtra("name",muses.get(position).getUserBeans().getName());
                intent.putExtra("profile_pic",muses.get(position).getUserBeans().getProfile_pic());
                context.startActivity(intent);
            });
            // With a null picture path, the view's pending Glide request is cleared before the
            // fallback drawable is set. Otherwise an earlier load for this recycled holder could
            // finish later and overwrite it.
            if (muses.get(position).getUserBeans().getProfile_pic() != null)
                Glide.with(context).load("https://www.journeys.example/" + muses.get(position).getUserBeans().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(holder.profileImage);
            else {
                Glide.with(context).clear(holder.profileImage);
                holder.profileImage.setImageResource(R.drawable.ic_no_profile);
            }
            holder.countryText.setText(muses.get(position).getUserBeans().getCounter());
            holder.detailsText.setText(muses.get(position).getTitle());
            holder.tripCount.setText(muses.get(position).getTrip_count());
        }
    }

    @NonNull
    @Override
    public MuseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewTypes) {
        View view = LayoutInflater.from(context).inflate(R.layout.muse_grid_layout, parent, false);
        return new MuseHolder(view);
    }

    @Override
    public int getItemCount() {
        return muses.size();
    }

    public class MuseHolder extends RecyclerView.ViewHolder {
        public ImageView backgroundImage;
        public CircularImageView profileImage;
        public TextView tripCount, nameText, detailsText, countryText;

        public MuseHolder(@NonNull View itemView) {
            super(itemView);
            backgroundImage = itemView.findViewById(R.id.backgroundImage);
            profileImage = itemView.findViewById(R.id.profileIv);
            tripCount = itemView.findViewById(R.id.trips);
            nameText = itemView.findViewById(R.id.nameTv);
            detailsText = itemView.findViewById(R.id.detailsTv);
            countryText = itemView.findViewById(R.id.country);
            // The position is read with getAdapterPosition when the click happens and is sent as a
            // string. For example, a tap on the third cell gives "2", and an item removed before
            // layout catches up gives the NO_POSITION value, -1. The images extra serializes every
            // entry, so its size grows with the list.
            itemView.setOnClickListener(view -> {
                context.startActivity(new Intent(context, MuseViewActivity.class)
                        .putExtra("images", new Gson().toJson(muses)).putExtra("pos",
                                "" + getAdapterPosition()).putExtra("requestCount",requestCount).putExtra("id",friend_id).putExtra("typesOf",typeOf));
            });
        }
    }
}
