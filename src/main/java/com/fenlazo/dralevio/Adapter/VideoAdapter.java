/*
 * Shows gallery thumbnails in a grid and allows only one pick at a time. Tapping a thumbnail
 * clears the static SelectVideoFragment.selectedList and puts only that item's image path in it.
 * It also marks the item selected and records the tapped position. The adapter is then fully
 * redrawn, so the check icon shows only on the row at selectedPosition.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenlazo.dralevio.Fragment.SelectVideoFragment;
import com.fenlazo.dralevio.Model.GalleryImageBean;
import com.fenlazo.dralevio.R;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {

    public List<GalleryImageBean> items;
    public Context context;
    /**
     * Position whose check icon is visible; as an int field it starts at 0, so the first row shows
     * as checked before any tap.
     */
    public int selectedPosition;

    public VideoAdapter(List<GalleryImageBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_image_item_layout, parent, false);
        return new VideoViewHolder(v);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        Glide.with(context).load(items.get(position).getImage()).placeholder(R.drawable.ic_picture).centerCrop().into(holder.image);

        // Visibility is set in both branches because holders are reused, and a recycled row could
        // otherwise keep a stale check icon.
        if (position == selectedPosition){
            holder.checkIcon.setVisibility(View.VISIBLE);
        }else{
            holder.checkIcon.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class VideoViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public ImageView checkIcon;

        public VideoViewHolder(View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.imageView);
            this.checkIcon = itemView.findViewById(R.id.checkImageView);

            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing first keeps the shared list at one entry; tapping row 3 after row 0
                    // leaves the list holding only row 3's path and moves selectedPosition from 0
                    // to 3.
                    SelectVideoFragment.selectedList.clear();
                    items.get(getAdapterPosition()).setSelected(true);
                    SelectVideoFragment.selectedList.add(items.get(getAdapterPosition()).getImage());
                    selectedPosition = getAdapterPosition();
                    // A full refresh is needed so the previously checked row is rebound and hides
                    // its icon.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
