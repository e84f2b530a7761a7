/*
 * Shows gallery images with a check mark on selected ones and lets the caller narrow them by
 * folder through filter, which rebuilds the displayed list from a copy taken in the constructor.
 * Tapping an unselected image marks it, clears the shared SelectPicturesFragment.finelselectedList
 * and opens CropImageActivity with the image and its position; tapping a selected image unmarks
 * it.
 */
package com.fenlazo.dralevio.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenlazo.dralevio.Activity.CropImageActivity;
import com.fenlazo.dralevio.Fragment.SelectPicturesFragment;
import com.fenlazo.dralevio.Model.GalleryImageBean;
import com.fenlazo.dralevio.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.GalleryImageHolder> {
    /**
     * The caller's list itself, cleared and refilled in place by filter.
     */
    public List<GalleryImageBean> list ;
    public Context context;
    /**
     * Snapshot taken once at construction; filter always rebuilds list from it, so items added to
     * list later are dropped by the next filter call.
     */
    public List<GalleryImageBean> itemsCopy;

    public GalleryAdapter(List<GalleryImageBean> list, Context context) {
        this.list = list;
        this.itemsCopy = new ArrayList<>(list);
        this.context = context;
    }

    public void filter (String text){
        // Empty or null text leaves the list empty; "All", in any letter case, restores every
        // item; any other text keeps items whose folder contains it, case-sensitively.
        list.clear();
        if (!TextUtils.isEmpty(text)){
            if (text.equalsIgnoreCase("All")) {
                list.addAll(itemsCopy);
            } else {
                for (GalleryImageBean item : itemsCopy) {
                    if (item.getImageFloder().contains(text)) {
                        // The item's folder contains the search text, add it to the list
                        item.toString();
                        list.add(item);
                    }
                }
            }
        }

        notifyDataSetChanged();
    }

    @NotNull
    @Override
    public GalleryImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_image_item_layout,parent,false);

        GalleryImageHolder imageHolder = new GalleryImageHolder(view);

        return imageHolder;
    }

    @Override
    public void onBindViewHolder(@NotNull GalleryImageHolder holder, @SuppressLint("RecyclerView") int position) {

        Glide.with(context) .load(list.get(position).getImage()).placeholder(R.drawable.ic_picture).centerCrop().into(holder.imageView);

        // The check mark follows each item's selected flag, so every rebind redraws it.
        if(list.get(position).isSelected()){

            holder.checkImageView.setVisibility(View.VISIBLE);


        }else{

            holder.checkImageView.setVisibility(View.GONE);

        }

        // The listener is set again on every bind and acts on the position this holder was bound
        // to.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(list.get(position).isSelected()) {


                    // The shared selection list is cleared in both branches before the flag is
                    // changed, and notifyDataSetChanged redraws every check mark.
                    SelectPicturesFragment.finelselectedList.clear();
                    list.get(position).setSelected(false);
                    notifyDataSetChanged();


                }else{

                    SelectPicturesFragment.finelselectedList.clear();
                    list.get(position).setSelected(true);
                    // The image and its list position are passed to the crop screen before the
                    // list is redrawn.
                    Intent intent = new Intent(context, CropImageActivity.class);
                    intent.putExtra("images",list.get(position).getImage());
                    intent.putExtra("postion",position);
                    context.startActivity(intent);
                    notifyDataSetChanged();


                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public final class GalleryImageHolder extends RecyclerView.ViewHolder {

        public ImageView imageView,checkImageView;

        public GalleryImageHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.imageView);
            checkImageView = itemView.findViewById(R.id.checkImageView);

        }
    }
}
