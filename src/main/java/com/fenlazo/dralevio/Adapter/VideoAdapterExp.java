/*
 * Shows gallery thumbnails for single selection and writes the picked item's image path into the
 * static SelectExpVideoFragment.selectedList. A tap clears that list, adds the tapped path, marks
 * the item selected and stores its position. The adapter is then fully redrawn so only the row at
 * selectedPosition shows its check icon.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenlazo.dralevio.Fragment.SelectExpVideoFragment;
import com.fenlazo.dralevio.Model.GalleryImageBean;
import com.fenlazo.dralevio.R;

import java.util.List;

public class VideoAdapterExp extends RecyclerView.Adapter<VideoAdapterExp.VideoExpViewHolder> {

    public List<GalleryImageBean> items;
    public Context context;
    /**
     * Starts at 0 by default, so row 0 is drawn checked until the user taps another row.
     */
    public int selectedPosition;

    public VideoAdapterExp(List<GalleryImageBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public VideoExpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_image_item_layout, parent, false);
        return new VideoExpViewHolder(v);
    }

    @Override
    public void onBindViewHolder(VideoExpViewHolder holder, int position) {
        // Any exception thrown while binding is caught and dropped, so binding never propagates it
        // and the row keeps whatever it last showed.
        try {
            Glide.with(context).load(items.get(position).getImage()).placeholder(R.drawable.ic_picture).centerCrop().into(holder.image);

            if (position == selectedPosition) {
                holder.checkIcon.setVisibility(View.VISIBLE);
            } else {
                holder.checkIcon.setVisibility(View.GONE);
            }
        }catch (Exception e) {

        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class VideoExpViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public ImageView checkIcon;

        public VideoExpViewHolder(View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.imageView);
            this.checkIcon = itemView.findViewById(R.id.checkImageView);

            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list is cleared before the add, so it always holds exactly one path
                    // after a tap; tapping row 2 then row 5 leaves only row 5's path.
                    SelectExpVideoFragment.selectedList.clear();
                    items.get(getAdapterPosition()).setSelected(true);
                    SelectExpVideoFragment.selectedList.add(items.get(getAdapterPosition()).getImage());
                    selectedPosition = getAdapterPosition();
                    // Redraws every row so the old selection loses its check icon and the new one
                    // gains it.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
