/*
 * Adapter listing nearby places. Each row shows a fixed Cafe title, the place title as its
 * description, the vicinity, a photo, the open state and a rating. Tapping a row opens
 * HappeningDetailActivity with the place id, place, title and coordinates, read through
 * getAdapterPosition at tap time.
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
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenlazo.dralevio.Activity.HappeningDetailActivity;
import com.fenlazo.dralevio.Bean.HappeningPlacesBean;
import com.fenlazo.dralevio.R;

import java.util.List;

public class HappeningPLacesAdapter extends RecyclerView.Adapter<HappeningPLacesAdapter.PlaceViewHolder> {

    public Context context;
    public List<HappeningPlacesBean> places;

    public HappeningPLacesAdapter(Context context, List<HappeningPlacesBean> places) {
        this.context = context;
        this.places = places;
    }

    @NonNull
    @Override
    public PlaceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.happening_places_list_items, parent, false);
        return new PlaceViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull PlaceViewHolder holder, int position) {
        HappeningPlacesBean bean = places.get(position);
        // Every row gets the same title text; the place's own title goes into descriptionText
        // instead.
        holder.titleText.setText("Cafe");
        holder.descriptionText.setText(bean.getPlace_title());
        holder.vicinityText.setText(bean.getVicinity());


        String path = bean.getPhoto();

        // The photo is loaded as a full URL, with no site-root prefix. With no photo the row
        // shows the placeholder.
        if (bean.getPhoto() != null) {
            Glide.with(context)
                    .load(bean.getPhoto())
                    .placeholder(R.drawable.default_placeholder)
                    .into(holder.image);
        } else {
            // Clearing first cancels any pending Glide load for this recycled row, so a late image
            // for an earlier place cannot overwrite the placeholder.
            Glide.with(context).clear(holder.image);
            holder.image.setImageResource(R.drawable.default_placeholder);
        }

        // Only two states are shown: any place not flagged open reads Close Now.
        if (bean.isOpen_now()) {
            holder.statusText.setText("Open Now");
        } else {
            holder.statusText.setText("Close Now");
        }

        // Fall back to a middle rating when none is given
        if (bean.getRating() != null) {
            // The rating arrives as a String. parseFloat turns "4.3" into 4.3 stars, and a
            // non-numeric string throws NumberFormatException out of onBindViewHolder.
            holder.ratingBar.setRating(Float.parseFloat(bean.getRating()));
        } else {
            holder.ratingBar.setRating(Float.parseFloat("2.5"));
        }

    }

    @Override
    public int getItemCount() {
        return places.size();
    }


    public final class PlaceViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView titleText, descriptionText, vicinityText, statusText;
        public AppCompatRatingBar ratingBar;

        public PlaceViewHolder(@NonNull View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.post_image_view);
            titleText = itemView.findViewById(R.id.trip_tittle_text_view);
            descriptionText = itemView.findViewById(R.id.trip_decs_text_view);
            statusText = itemView.findViewById(R.id.status_text_view);
            vicinityText = itemView.findViewById(R.id.desc_2_text_view);
            ratingBar = itemView.findViewById(R.id.appCompatRatingBar);


            // The extra keys, including the lattitude spelling, are the names the receiving
            // activity must use to read these values.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    places.get(getAdapterPosition()).getPlace_id();
                    Intent intent = new Intent(context, HappeningDetailActivity.class);
                    // getAdapterPosition is read again for each extra, so all the values come from
                    // the place the row shows when it is tapped.
                    intent.putExtra("place_id", places.get(getAdapterPosition()).getPlace_id());
                    intent.putExtra("place", places.get(getAdapterPosition()).getPlace());
                    intent.putExtra("place_title", places.get(getAdapterPosition()).getPlace_title());
                    intent.putExtra("lattitude", places.get(getAdapterPosition()).getLattitude());
                    intent.putExtra("longitude", places.get(getAdapterPosition()).getLongitude());
                    context.startActivity(intent);
                }
            });

        }
    }
}
