/*
 * Shows a list of image path strings as a grid or list of thumbnails, one row per path.
 * RecyclerView asks getItemCount for the row count, creates rows through onCreateViewHolder and
 * fills each row in onBindViewHolder, where Glide loads the path into the row's ImageView. The
 * holder looks up the ImageView once, so binding only has to start the load.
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

public class BitmapHangoutImageFilterAdapter extends RecyclerView.Adapter<BitmapHangoutImageFilterAdapter.BitmapHangoutImageFilterHolder> {
    /**
     * The caller's list is kept as is, not copied, so the caller must call a notify method after
     * changing it.
     */
    public List<String> imagePaths;
    public Context context;

    public BitmapHangoutImageFilterAdapter(List<String> imagesUrl, Context context) {
        this.imagePaths = imagesUrl;
        this.context = context;
    }

    @NotNull
    @Override
    public BitmapHangoutImageFilterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.filter_image_item_layout, parent, false);
        return new BitmapHangoutImageFilterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull BitmapHangoutImageFilterHolder holder,
            int position) {
        // Glide shows the placeholder until the load finishes and centre-crops the result to fill
        // the row.
        String image = imagePaths.get(position);
        Glide.with(context).load(image).placeholder(R.drawable.ic_picture).centerCrop().into(
                holder.imageView);
    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }

    public static final class BitmapHangoutImageFilterHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public BitmapHangoutImageFilterHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
        }
    }
}
