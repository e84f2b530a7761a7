/*
 * Shows a read-only strip of image thumbnails from a list of paths in the filter-image layout.
 * Rows have no click handling, and any failure while starting an image load is ignored.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenlazo.dralevio.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ImageFilterAdapter extends RecyclerView.Adapter<ImageFilterAdapter.FilterImageViewHolder> {

    public List<String> imagePaths;
    public Context context;

    public ImageFilterAdapter(List<String> imagePaths, Context context) {
        this.imagePaths = imagePaths;
        this.context = context;
    }

    @NotNull
    @Override
    public FilterImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_image_item_layout, parent, false);
        return new FilterImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull FilterImageViewHolder holder, int position) {
        // Exceptions from Glide setup, such as a context that can no longer host a load, are
        // swallowed; the row keeps whatever image it last showed.
        try {
            Glide.with(context).load(imagePaths.get(position)).placeholder(R.drawable.ic_picture).centerCrop().into(holder.imageView);
        }catch (Exception ignore){

        }
    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }

    /**
     * Static because it needs nothing from the adapter; it only holds the image view.
     */
    public static final class FilterImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public FilterImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
        }
    }
}
