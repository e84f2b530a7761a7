/*
 * Shows traveller cards in a RecyclerView, each with a name, trip and experience counts and a
 * profile photo loaded by Glide, and opens FriendProfileActivity when a card's button is tapped.
 * The adapter keeps the caller's context and list, and each holder, as an inner class, reads both
 * at click time, so the list must still match what is on screen.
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
import com.fenlazo.dralevio.Bean.FamousTravellerBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

public class TrandingTravllersAdapter extends RecyclerView.Adapter<TrandingTravllersAdapter.TripFeedHolder> {

  public Context context;
  public List<FamousTravellerBean> travellers;

  public TrandingTravllersAdapter(Context context, List<FamousTravellerBean> travellers) {
    this.context = context;
    this.travellers = travellers;
  }

  @NonNull
  @Override
  public TripFeedHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView adds the row itself, while parent is still passed
    // so the layout's own size params apply.
    View view =
        LayoutInflater.from(context)
            .inflate(R.layout.trending_travllers_layout, parent, false);

    return new TripFeedHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull TripFeedHolder holder, int position) {
    FamousTravellerBean travellerBean = travellers.get(position);

    holder.nameText.setText(travellerBean.getName());
    // Both counts go on one line, so 4 trips and 7 experiences give "4 Trips | 7 Experiances".
    holder.detailsText.setText(travellerBean.getTrips_count() + " Trips | " + travellerBean.getExperiences_count()+" Experiances");
    // The stored profile_pic value is appended to a fixed base address, and the placeholder shows
    // until the photo loads.
    Glide.with(context).load("https://www.journeyapp.example/"+travellerBean.getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(holder.profileImage);

  }

  @Override
  public int getItemCount() {
    return travellers.size();
  }

  public class TripFeedHolder extends RecyclerView.ViewHolder {

    public CircularImageView profileImage;
    public TextView nameText, detailsText;
    public TripFeedHolder(@NonNull View itemView) {
      super(itemView);
      ImageView backgroundImage = itemView.findViewById(R.id.backgroundImage);
      profileImage  = itemView.findViewById(R.id.profileIv);
      nameText = itemView.findViewById(R.id.nameTv);
      detailsText = itemView.findViewById(R.id.detailsTv);
      MaterialButton viewProfileButton = itemView.findViewById(R.id.viewProfileButton);

      // The listener is set once per holder, so it finds the traveller through
      // getAdapterPosition() at tap time instead of keeping a bound position that recycling would
      // make stale.
      viewProfileButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Intent i = new Intent(context, FriendProfileActivity.class);
          // user_id is whatever is stored under "id" in shared preferences, or empty if nothing is
          // stored; friend_id is made a string by concatenation, so a null uid arrives as the text
          // "null".
          i.putExtra("user_id", MyApplication.sharedPreferences.getString("id", "")+"");
          i.putExtra("friend_id", (travellers.get(getAdapterPosition()).getUid())+"");
          i.putExtra("name", travellers.get(getAdapterPosition()).getName());
          i.putExtra("profile_pic", travellers.get(getAdapterPosition()).getProfile_pic());
          context.startActivity(i);
        }
      });
    }
  }
}
