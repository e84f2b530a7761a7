/*
 * Shows a list of in-memory bitmaps as thumbnails, and each row has a remove button. Binding loads
 * the bitmap through Glide and sets a click listener that deletes that bitmap from the shared list
 * and redraws every row. When the list becomes empty, the listener opens AddMemoryActivity and
 * finishes the hosting activity, so the adapter's context must be an Activity.
 */
package com.fenlazo.dralevio.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenlazo.dralevio.Activity.AddMemoryActivity;
import com.fenlazo.dralevio.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BitmapImageFilterAdapter extends RecyclerView.Adapter<BitmapImageFilterAdapter.BitmapImageFilterHolder> {
    /**
     * The caller's list is the one rows are removed from, so the caller sees each removal.
     */
    public List<Bitmap> bitmaps;
    public Context context;

    public BitmapImageFilterAdapter(List<Bitmap> imagesUrl, Context context) {
        this.bitmaps = imagesUrl;
        this.context = context;
    }

    @NotNull
    @Override
    public BitmapImageFilterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.filter_image_item_layout, parent, false);
        return new BitmapImageFilterHolder(view);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull @NotNull BitmapImageFilterHolder holder,
            int position) {
        Bitmap bitmap = bitmaps.get(position);
        Glide.with(context).load(bitmap).placeholder(R.drawable.ic_picture).centerCrop().into(
                holder.imageView);
        // The listener keeps the position from this bind. The full refresh below rebinds every
        // row, which gives each remaining row a listener with its new position.
        holder.removeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove(Object) drops the first element equal to this bitmap, so the list shrinks
                // by exactly one.
                bitmaps.remove(bitmaps.get(position));
                notifyDataSetChanged();
                // Once every image is removed, go back to picking images
                if (bitmaps.size()<1){
                    // The cast below needs the context to be an Activity. Any other context throws
                    // ClassCastException here.
                    context.startActivity(new Intent(context, AddMemoryActivity.class));
                    ((Activity)context).finish();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return bitmaps.size();
    }

    public static final class BitmapImageFilterHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public ImageView removeImageView;

        public BitmapImageFilterHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            removeImageView = itemView.findViewById(R.id.removeImageView);
        }
    }
}
