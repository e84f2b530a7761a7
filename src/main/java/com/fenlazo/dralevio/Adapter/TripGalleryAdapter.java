/*
 * Shows gallery images as centre-cropped thumbnails loaded by Glide, and opens
 * TripCropImageActivity with the tapped item's image value under "images". The adapter keeps the
 * caller's list and context, and each holder, as an inner class, reads them when tapped.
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
import com.fenlazo.dralevio.Activity.TripCropImageActivity;
import com.fenlazo.dralevio.Model.GalleryImageBean;
import com.fenlazo.dralevio.R;

import java.util.List;
import java.util.Random;

import org.jetbrains.annotations.NotNull;

public class TripGalleryAdapter extends RecyclerView.Adapter<TripGalleryAdapter.GalleryHolder> {

  public List<GalleryImageBean> list;
  public Context context;

  public TripGalleryAdapter(List<GalleryImageBean> list, Context context) {
    this.list = list;
    this.context = context;
  }

  // up to two random printable ASCII characters
  public static String random() {
    Random random = new Random();
    StringBuilder builder = new StringBuilder();
    // nextInt(3) gives a length of 0, 1 or 2, so the result may be empty, and each character is
    // drawn from code points 32 through 127.
    int length = random.nextInt(3);
    for (int i = 0; i < length; i++) {
      builder.append((char) (random.nextInt(96) + 32));
    }
    return builder.toString();
  }

  @NotNull
  @Override
  public GalleryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.gallery_image_item_layout, parent, false);
    return new GalleryHolder(v);
  }

  @Override
  public void onBindViewHolder(@NotNull GalleryHolder holder, int position) {
    // The image value goes straight to Glide; the placeholder shows until it loads, and centerCrop
    // fills the view, trimming whichever side overflows.
    Glide.with(context).load(list.get(position).getImage()).placeholder(R.drawable.ic_picture).centerCrop().into(holder.image);
  }

  @Override
  public int getItemCount() {
    return list.size();
  }


  public final class GalleryHolder extends RecyclerView.ViewHolder {
    public ImageView image;

    public GalleryHolder(View itemView) {
      super(itemView);
      image = (ImageView) itemView.findViewById(R.id.imageView);

      ImageView checkImageView = (ImageView) itemView.findViewById(R.id.checkImageView);

      // Only the image view handles taps, not the whole row, and the item is found by
      // getAdapterPosition() when tapped so a recycled holder opens the image it currently shows.
      image.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Intent intent = new Intent(context, TripCropImageActivity.class);
          intent.putExtra("images", list.get(getAdapterPosition()).getImage());
          context.startActivity(intent);

        }
      });
    }
  }

}
