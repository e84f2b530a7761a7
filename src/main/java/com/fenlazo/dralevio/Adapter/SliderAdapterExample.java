/*
 * Feeds image URLs to an auto image slider and decides what a tap on a slide does from
 * displayMode. With no mode, a tap opens a zoom screen with every URL and the tapped index; with
 * "grid" in any case, a tap opens a grid screen with the memory at the same index as JSON. Any
 * other non-null mode loads the image and sets no tap action.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.fenlazo.dralevio.Activity.MemoryGridActivity;
import com.fenlazo.dralevio.Activity.ZoomMemoryPostImageActivity;
import com.fenlazo.dralevio.Model.TripMemoryBean;
import com.fenlazo.dralevio.R;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class SliderAdapterExample extends SliderViewAdapter<SliderAdapterExample.ImageViewHolder> {

    public Context context;
    public List<String> imageUrls;
    public List<TripMemoryBean> memories;
    public String displayMode;

    /**
     * In grid mode memories is indexed by slide position, so it needs at least as many entries as
     * imageUrls.
     */
    public SliderAdapterExample(Context context, List<String> imageUrls, List<TripMemoryBean> memories, String displayMode) {
        this.imageUrls = imageUrls;
        this.memories = memories;
        this.context = context;
        this.displayMode = displayMode;
    }

    /**
     * Leaves memories and displayMode null, which selects the zoom behaviour on tap.
     */
    public SliderAdapterExample(Context context, List<String> imageUrls) {
        this.imageUrls = imageUrls;
        this.context = context;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_layout_item, null);
        return new ImageViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder viewHolder, final int position) {
        Glide.with(viewHolder.rootView)
                .load(imageUrls.get(position))
                .into(viewHolder.imageView);

        if (displayMode != null) {
            if (displayMode.equalsIgnoreCase("grid")) {

                viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, MemoryGridActivity.class);
                        // The memory is serialized with Gson so it travels as a single string
                        // extra under "data".
                        intent.putExtra("data", new Gson().toJson(memories.get(position)));
                        context.startActivity(intent);
                    }
                });

            }

        } else {

            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Launching is skipped when there are no URLs; the list is copied into an
                    // ArrayList because putStringArrayListExtra takes that type, and for example 4
                    // URLs with a tap on slide 2 send all 4 with "pos" 2.
                    if (imageUrls.size() > 0) {
                        ArrayList<String> imageList = new ArrayList<>();
                        for (int j = 0; j < imageUrls.size(); j++) {
                            imageList.add(imageUrls.get(j));
                        }

                        Intent intent = new Intent(context, ZoomMemoryPostImageActivity.class);
                        intent.putStringArrayListExtra("images", imageList);
                        intent.putExtra("pos", position);
                        context.startActivity(intent);

                    }

                }
            });
        }

    }

    @Override
    public int getCount() {
        // The slide count is the number of URLs alone; memories does not affect it.
        return imageUrls.size();
    }

    public static final class ImageViewHolder extends SliderViewAdapter.ViewHolder {
        public ImageView imageView;
        public View rootView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_auto_image_slider);
            this.rootView = itemView;
        }
    }
}
