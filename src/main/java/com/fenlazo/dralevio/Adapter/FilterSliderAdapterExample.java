/*
 * Feeds a list of bitmaps to an auto image slider, one page per bitmap. Tapping an image stores
 * its position in the static FilterImageActivity.position. It then asks the static
 * FilterImageActivity.filtersListFragment to prepare thumbnails from that bitmap. The context
 * argument is not kept.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenlazo.dralevio.Activity.FilterImageActivity;
import com.fenlazo.dralevio.R;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.List;

public class FilterSliderAdapterExample extends SliderViewAdapter<FilterSliderAdapterExample.SliderViewHolder> {

    public List<Bitmap> bitmaps;
    public FilterSliderAdapterExample(Context context,List<Bitmap> bitmaps) {

        this.bitmaps = bitmaps;
    }

    @Override
    public SliderViewHolder onCreateViewHolder(ViewGroup parent) {

        // Inflated with no parent, so the item root's layout parameters are not resolved against
        // the slider.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_layout_item, null);

        return new SliderViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(SliderViewHolder viewHolder, final int position) {

          viewHolder.sliderImage.setImageBitmap(bitmaps.get(position));
    viewHolder.sliderImage.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A chained assignment: the bound position is written to the static field and also
            // kept locally for the lookup below.
            int currPosition = FilterImageActivity.position = position;
            FilterImageActivity.filtersListFragment.prepareThumbnail(bitmaps.get(currPosition));
        }
    });

    }

    @Override
    public int getCount() {
        // The page count follows bitmaps, so bitmaps must not be null.
        return bitmaps.size();
    }

    public static final class SliderViewHolder extends SliderViewAdapter.ViewHolder {

        public ImageView sliderImage;

        public SliderViewHolder(View itemView) {
            super(itemView);
            sliderImage = itemView.findViewById(R.id.iv_auto_image_slider);
        }
    }
}
