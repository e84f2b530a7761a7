/*
 * Shows gallery thumbnails where any number can be picked. Each item's own selected flag decides
 * whether its check icon shows. A tap flips that flag and adds or removes the item's image path in
 * the static SelectHangoutVideoFragment.selectedList, keeping the list in step with the flags.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenlazo.dralevio.Hangout.SelectHangoutVideoFragment;
import com.fenlazo.dralevio.Model.GalleryImageBean;
import com.fenlazo.dralevio.R;

import java.util.List;

public class VideoHangoutAdapter extends RecyclerView.Adapter<VideoHangoutAdapter.VideoHangoutViewHolder> {

    public List<GalleryImageBean> items;
    public Context context;

    public VideoHangoutAdapter(List<GalleryImageBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public VideoHangoutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_image_item_layout, parent, false);
        return new VideoHangoutViewHolder(v);
    }

    @Override
    public void onBindViewHolder(VideoHangoutViewHolder holder, int position) {
        Glide.with(context).load(items.get(position).getImage()).placeholder(R.drawable.ic_picture).centerCrop().into(holder.image);

        // Selection is read from the item itself, not from a stored position, so several rows can
        // be checked at once and the state survives recycling.
        if (items.get(position).isSelected()){
            holder.checkIcon.setVisibility(View.VISIBLE);
        }else{
            holder.checkIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class VideoHangoutViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public ImageView checkIcon;

        public VideoHangoutViewHolder(View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.imageView);
            this.checkIcon = itemView.findViewById(R.id.checkImageView);

            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Toggle: tapping an unselected item adds its path, and tapping it again
                    // removes that path, so two taps return the list to its earlier contents.
                    if (items.get(getAdapterPosition()).isSelected()) {
                        items.get(getAdapterPosition()).setSelected(false);
                        SelectHangoutVideoFragment.selectedList.remove(items.get(getAdapterPosition()).getImage());
                    } else {
                        items.get(getAdapterPosition()).setSelected(true);
                        SelectHangoutVideoFragment.selectedList.add(items.get(getAdapterPosition()).getImage());
                    }
                    // Redraws all rows so the tapped row's check icon follows its new flag.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
