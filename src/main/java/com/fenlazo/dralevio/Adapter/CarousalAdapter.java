/*
 * Shows experience folders as carousel cards with a cover image, title and location. Binding fills
 * a card only when the folder has a user bean. Otherwise it resets the card, because RecyclerView
 * reuses views and old content would stay visible. Tapping the cover does not open a screen. It
 * sends a broadcast with the action "folder_data" that carries the folder's position and id, and
 * any receiver registered for that action handles it.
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
import com.fenlazo.dralevio.Model.ExperienceFolderBean;
import com.fenlazo.dralevio.R;

import java.util.List;

public class CarousalAdapter extends RecyclerView.Adapter<CarousalAdapter.CarousalHolder> {
    public Context context;
    public List<ExperienceFolderBean> folders;

    public CarousalAdapter(Context context, List<ExperienceFolderBean> folders) {
        this.context = context;
        this.folders = folders;
    }

    @Override
    public void onBindViewHolder(@NonNull CarousalHolder holder, int position) {
        ExperienceFolderBean bean = folders.get(position);
        // Only folders with a user bean get their cover, title and location set. For other folders
        // the row's views are cleared.
        if (bean.getUserBean() != null) {
            // The cover path is relative and is joined to a fixed server base. The placeholder
            // also covers a failed load.
            Glide.with(context).load("https://www.tripsterapp.com/" + bean.getCoverImage()).placeholder(
                    R.drawable.default_placeholder).into(holder.coverImage);
            holder.titleText.setText(bean.getTitle());
            holder.locationText.setText(bean.getLocation());
        } else {
            // Clearing cancels any Glide load still aimed at this reused view, so a late result
            // cannot overwrite the placeholder set next.
            Glide.with(context).clear(holder.coverImage);
            holder.coverImage.setImageResource(R.drawable.default_placeholder);
            holder.titleText.setText("");
            holder.locationText.setText("");
        }
    }

    @NonNull
    @Override
    public CarousalHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.carousal_list_item, parent, false);
        return new CarousalHolder(v);
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    /**
     * The class is not static so the click handler can reach the adapter's folders list and
     * context.
     */
    public final class CarousalHolder extends RecyclerView.ViewHolder {
        public ImageView coverImage;
        public TextView titleText, locationText;

        public CarousalHolder(@NonNull View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.places_trips_images);
            titleText = itemView.findViewById(R.id.title);
            locationText = itemView.findViewById(R.id.location);

            // Only the cover image reacts to taps, not the title or location.
            itemView.findViewById(R.id.places_trips_images).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Broadcast the selected folder to whoever listens for "folder_data"
                    Intent intent = new Intent("folder_data");
                    // Position and id are read when the tap happens. The id is sent as a string
                    // because it is joined to an empty string.
                    intent.putExtra("folder_position", getAdapterPosition());
                    intent.putExtra("folder_id", "" + folders.get(getAdapterPosition()).getId());
                    context.sendBroadcast(intent);
                }
            });
        }
    }
}
