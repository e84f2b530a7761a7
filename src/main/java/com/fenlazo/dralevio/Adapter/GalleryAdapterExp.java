/*
 * Shows gallery images in a list, each with a check mark when its item is flagged as selected.
 * Tapping an image flips that flag in the shared list. Turning a flag on also opens
 * CropImageExpActivity, passing the image value under "images". After every tap the whole list is
 * rebound, so the check marks match the flags.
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
import com.fenlazo.dralevio.Activity.CropImageExpActivity;
import com.fenlazo.dralevio.Model.GalleryImageBean;
import com.fenlazo.dralevio.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GalleryAdapterExp extends RecyclerView.Adapter<GalleryAdapterExp.GalleryExpViewHolder> {

    /**
     * Stored as given rather than copied, so the selection flags set by taps are visible to
     * whoever else holds this list.
     */
    public List<GalleryImageBean> images;
    public Context context;

    public GalleryAdapterExp(List<GalleryImageBean> images, Context context) {
        this.images = images;
        this.context = context;
    }

    @NotNull
    @Override
    public GalleryExpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GalleryExpViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.gallery_image_item_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(@NotNull GalleryExpViewHolder holder, int position) {
        // Glide shows the ic_picture placeholder until the image loads, then center-crops it to
        // fill the cell.
        Glide.with(context).load(images.get(position).getImage())
                .placeholder(R.drawable.ic_picture)
                .centerCrop()
                .into(holder.imageView);
        // Both branches set visibility because holders are recycled; a reused view would otherwise
        // keep the previous row's check mark.
        if (images.get(position).isSelected()){
            holder.checkImageView.setVisibility(View.VISIBLE);
        }else{
            holder.checkImageView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public final class GalleryExpViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView,checkImageView;
        public GalleryExpViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imageView);
            checkImageView = view.findViewById(R.id.checkImageView);

                // Registered once per holder, so the row is looked up through getAdapterPosition
                // at click time rather than through a bound position.
                imageView.setOnClickListener(view1 -> {
                    // A selected image is only unselected, with no navigation. Other items' flags
                    // are never cleared here, so several images can be selected at once.
                    if (images.get(GalleryExpViewHolder.this.getAdapterPosition()).isSelected()){
                        images.get(GalleryExpViewHolder.this.getAdapterPosition()).setSelected(false);
                    }else{
                        images.get(GalleryExpViewHolder.this.getAdapterPosition()).setSelected(true);
                        Intent i =new Intent(context, CropImageExpActivity.class);
                        i.putExtra("images",images.get(GalleryExpViewHolder.this.getAdapterPosition()).getImage());
                        context.startActivity(i);
                    }
                    // A full rebind is needed because the flag changed without a per-item
                    // notification.
                    GalleryAdapterExp.this.notifyDataSetChanged();
                });
        }
    }
}
