/*
 * Shows gallery images as centre-cropped thumbnails loaded by Glide. Tapping one opens the crop
 * screen with that image's value under the images extra.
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
import com.fenlazo.dralevio.Activity.HangoutCropImageActivity;
import com.fenlazo.dralevio.Model.GalleryImageBean;
import com.fenlazo.dralevio.R;

import java.util.List;
import java.util.Random;

import org.jetbrains.annotations.NotNull;

public class HangoutGalleryAdapter extends RecyclerView.Adapter<HangoutGalleryAdapter.GalleryViewHolder> {
    public List<GalleryImageBean> list;
    public Context context;

    public HangoutGalleryAdapter(List<GalleryImageBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NotNull
    @Override
    public GalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_image_item_layout, parent, false);
        return new GalleryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull GalleryViewHolder holder, int position) {

        // Shows ic_picture while loading; centerCrop fills the cell and cuts off edges that don't
        // fit its aspect ratio.
        Glide.with(context)
                .load(list.get(position).getImage())
                .placeholder(R.drawable.ic_picture)
                .centerCrop()
                .into(holder.imageView);
    }

    /**
     * Returns a string of 0 to 2 characters, as nextInt(3) yields 0, 1 or 2. Each character code
     * is nextInt(96)+32, so it ranges from 32 to 127; a draw of 33 gives code 65, which is A.
     */
    public static String random() {
        Random r = new Random();
        StringBuilder sb = new StringBuilder();
        int max  = 3;
        int x = r.nextInt(max);
        for (int count = 0;count<x ;count++) {
            char c = (char) (r.nextInt(96) + 32);
            sb.append(c);
        }
        return sb.toString();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public final class GalleryViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public GalleryViewHolder(View itemView) {
            super(itemView);
            ImageView checkImage;

            imageView = itemView.findViewById(R.id.imageView);
            checkImage = itemView.findViewById(R.id.checkImageView);

            // The listener reads the item at the holder's current adapter position when tapped,
            // not the position it was bound at.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, HangoutCropImageActivity.class);
                    intent.putExtra("images",list.get(getAdapterPosition()).getImage());
                    context.startActivity(intent);
                }
            });
        }
    }
}
