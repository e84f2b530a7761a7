/*
 * Shows search banners as cards with a name, country name, description and image, and provides
 * openWebPage to open a link in whatever app handles it. onBindViewHolder fills only the fields
 * that are non-null, loads the image with Glide from the media host plus the banner's image path,
 * and attaches a BannerClickListener to the image. A failure while binding is logged with the row
 * position instead of being thrown. There is a single view type, so every row is an
 * AllMemoryHolderTwo built from search_bnner_view.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.fenlazo.dralevio.Model.SearchBannerModel;
import com.fenlazo.dralevio.R;

import java.util.List;

public class SearchBannerAdpter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final List<SearchBannerModel> banners;

    public SearchBannerAdpter(Context context, List<SearchBannerModel> banners, RequestManager requestManager) {
        this.context = context;
        this.banners = banners;
    }

    public class AllMemoryHolderTwo extends RecyclerView.ViewHolder {
        public TextView nameText, titleText, tagText;
        public ImageView imageView;
        /**
         * Back-reference to the outer adapter, so code given only the holder can reach it,
         * including openWebPage.
         */
        public SearchBannerAdpter adapter = SearchBannerAdpter.this;

        public AllMemoryHolderTwo(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.nameTv);
            titleText = itemView.findViewById(R.id.titletv);
            tagText = itemView.findViewById(R.id.tvtag);
            imageView = itemView.findViewById(R.id.imgbcak);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        if (banners != null) {
            return banners.size();
        }
        return 0;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SearchBannerModel banner = banners.get(position);
        // Non-recyclable holders keep this banner's text and click listener and are not reused for
        // other positions.
        holder.setIsRecyclable(false);
        AllMemoryHolderTwo memoryHolderTwo = (AllMemoryHolderTwo) holder;
        try {

            if (banner != null) {
                if (banner.getName() != null) {
                    memoryHolderTwo.nameText.setText(banner.getName());
                }
                if (banner.getCountry_name() != null) {
                    memoryHolderTwo.titleText.setText(banner.getCountry_name());
                }
                if (banner.getDescription() != null) {
                    memoryHolderTwo.tagText.setText(banner.getDescription());
                }

                // The image is loaded only for a non-null banner, and the placeholder shows until
                // the load finishes.
                Glide.with(context).load("https://www.media-host.example/" + banner.getImage()).placeholder(R.drawable.upper_shadow).into(memoryHolderTwo.imageView);
            }

            // The listener is attached even when banner is null, and it receives both the holder
            // and the banner.
            memoryHolderTwo.imageView.setOnClickListener(new BannerClickListener(memoryHolderTwo, banner));

        } catch (Exception e) {
            // Any exception above, including one from listener setup, leaves the row partly bound;
            // it is logged with its position.
            Log.e("SearchBannerAdpter", "Failed to bind banner at position " + position, e);
        }

    }

    public void openWebPage(String url) {
        Uri webpage = Uri.parse(url);

        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            webpage = Uri.parse("https://" + url);
        }

        // ACTION_VIEW hands the URI to whichever installed app handles it.
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        context.startActivity(intent);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.search_bnner_view, parent, false);
        viewHolder = new AllMemoryHolderTwo(view);
        return viewHolder;
    }
}
