/*
 * Shows a list of image paths as thumbnails, each with a remove button. Removing an entry deletes
 * it from the very list passed to the constructor, so the caller's list shrinks too. The adapter
 * then redraws every row.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenlazo.dralevio.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

    public List<String> imagePaths;
    public Context context;

    public ImageAdapter(List<String> imagePaths, Context context) {
        this.imagePaths = imagePaths;
        this.context = context;
    }

    @NotNull
    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.edit_image_layout, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull ImageViewHolder holder, int position) {
        // The placeholder shows while loading and stays if the path cannot be loaded; centerCrop
        // fills the cell.
        Glide.with(context).load(imagePaths.get(position)).placeholder(R.drawable.ic_picture).centerCrop().into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }

    public final class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            ImageView removeImageView = itemView.findViewById(R.id.removeImageView);

            removeImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    // getAdapterPosition gives NO_POSITION when the holder is no longer tied to a
                    // data item, for example during a pending layout after a change. Removing at
                    // that index would throw.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Deletes from the shared list, then does a full refresh instead of
                    // notifyItemRemoved, so every visible row rebinds and no removal animation
                    // plays.
                    imagePaths.remove(position);
                    notifyDataSetChanged();
                }
            });
        }
    }
}
