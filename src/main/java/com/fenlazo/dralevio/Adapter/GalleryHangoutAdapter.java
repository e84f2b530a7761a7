/*
 * Shows gallery images, with a check mark on each item whose selection flag is set. A tap toggles
 * that item's flag in the shared list. Turning a flag on also starts CropImageHangActivity with
 * the image value in the "images" extra. Every tap ends with a full rebind, so visibility follows
 * the flags.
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
import com.fenlazo.dralevio.Activity.CropImageHangActivity;
import com.fenlazo.dralevio.Model.GalleryImageBean;
import com.fenlazo.dralevio.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GalleryHangoutAdapter extends RecyclerView.Adapter<GalleryHangoutAdapter.GalleryHangoutViewHolder> {

    /**
     * Kept by reference, so flag changes made here and by the caller act on the same objects.
     */
    public List<GalleryImageBean> images;
    public Context context;

    public GalleryHangoutAdapter(List<GalleryImageBean> images, Context context) {
        this.images = images;
        this.context = context;
    }

    @NotNull
    @Override
    public GalleryHangoutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GalleryHangoutViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.gallery_image_item_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(@NotNull GalleryHangoutViewHolder holder, int position) {
        // Glide displays ic_picture while loading and center-crops the result into the cell.
        Glide.with(context).load(images.get(position).getImage())
                .placeholder(R.drawable.ic_picture)
                .centerCrop()
                .into(holder.imageView);
        // Visibility is set on both paths so that a recycled holder drops any check mark left from
        // an earlier row.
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

    public final class GalleryHangoutViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView,checkImageView;
        public GalleryHangoutViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imageView);
            checkImageView = view.findViewById(R.id.checkImageView);

            // Set once in the constructor; the current item is found through getAdapterPosition
            // when the tap happens.
            imageView.setOnClickListener(view1 -> {
                // Unselecting just clears the flag. Selecting sets it and opens the crop screen,
                // and any other selected items stay selected.
                if (images.get(GalleryHangoutViewHolder.this.getAdapterPosition()).isSelected()){
                    images.get(GalleryHangoutViewHolder.this.getAdapterPosition()).setSelected(false);
                }else{
                    images.get(GalleryHangoutViewHolder.this.getAdapterPosition()).setSelected(true);
                    Intent i =new Intent(context, CropImageHangActivity.class);
                    i.putExtra("images",images.get(GalleryHangoutViewHolder.this.getAdapterPosition()).getImage());
                    context.startActivity(i);
                }
                // Rebinds every row so the changed check mark appears.
                GalleryHangoutAdapter.this.notifyDataSetChanged();
            });
        }
    }
}
