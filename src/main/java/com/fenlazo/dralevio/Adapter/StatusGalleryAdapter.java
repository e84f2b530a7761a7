/*
 * Shows images in a selectable gallery where tapping an image toggles a check mark. Selection is
 * kept in two places that each tap updates together: the selected flag of each GalleryImageBean
 * and the static GalleryBottomFragment.selectedList, which holds the chosen images' getImage()
 * values. The tap updates the check icon directly without notifying the adapter, and binding
 * restores the icon from the flag when rows are recycled.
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
import com.fenlazo.dralevio.Fragment.GalleryBottomFragment;
import com.fenlazo.dralevio.Model.GalleryImageBean;
import com.fenlazo.dralevio.R;

import java.util.List;

public class StatusGalleryAdapter extends RecyclerView.Adapter<StatusGalleryAdapter.GalleryViewHolder>{

   public final List<GalleryImageBean> images;
   public final Context context;
    public StatusGalleryAdapter(List<GalleryImageBean> images, Context context) {
        this.images=images;
        this.context=context;
    }

    @NonNull
    @Override
    public GalleryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context, while image loading below uses the context given to
        // the constructor.
        View view =LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_image_item_layout,parent,false);
        return new GalleryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GalleryViewHolder holder, int position) {
        try {
            // Sets visibility in both states so a recycled row never keeps another image's check
            // mark; any exception while binding is only printed.
            holder.checkImage.setVisibility(images.get(position).isSelected() ? View.VISIBLE : View.GONE);
            // centerCrop fills the square cell and trims the overflow, and ic_picture shows until
            // the image loads.
            Glide.with(context).load(images.get(position).getImage()).placeholder(R.drawable.ic_picture).centerCrop().into(holder.image);
    }catch (Exception e){
        e.printStackTrace();
    }
    }

    @Override
    public int getItemCount() {
       return images.size();
    }

    public final class GalleryViewHolder extends RecyclerView.ViewHolder{

        public ImageView image;
        public ImageView checkImage;

        public GalleryViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imageView);
            checkImage = itemView.findViewById(R.id.checkImageView);

            image.setOnClickListener(view -> {
                // The flag and selectedList change together, so the list grows and shrinks in step
                // with what is checked; getImage() is the value stored and removed.
                if (images.get(getAdapterPosition()).isSelected()) {
                    images.get(getAdapterPosition()).setSelected(false);
                    GalleryBottomFragment.selectedList.remove(images.get(getAdapterPosition()).getImage());
                    checkImage.setVisibility(View.GONE);
                }
                else {
                    images.get(getAdapterPosition()).setSelected(true);
                    GalleryBottomFragment.selectedList.add(images.get(getAdapterPosition()).getImage());
                    checkImage.setVisibility(View.VISIBLE);
                }
            });
        }
    }
}
