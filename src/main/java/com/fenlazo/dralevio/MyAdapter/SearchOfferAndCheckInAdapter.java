/*
 * RecyclerView adapter for search results that shows every item with one offer-card layout,
 * whatever its object type. getItemViewType returns 0 for every position and onCreateViewHolder
 * always builds a SearchOfferHolder, so onBindViewHolder can cast each holder to it. A row is
 * filled only when its item has an OfferList, from the promo name and the vendor's name, address
 * and banner.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.ExploreAllData;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.OfferList;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.ExoPlayerRecyclerView;

import java.util.List;

public class SearchOfferAndCheckInAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemCount treats a null list as zero rows.
     */
    public final List<ExploreAllData> items;
    public final Context context;
    public static ExoPlayerRecyclerView exoPlayerRecyclerView;

    public SearchOfferAndCheckInAdapter(Context context, List<ExploreAllData> items, RequestManager requestManager) {
        this.context = context;
        this.items = items;
        FirebaseAnalytics.getInstance(context);

    }

    @Override
    public int getItemCount() {
        return (items != null ? items.size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        items.get(position).getObject_type();
        // Every row shares type 0, so RecyclerView keeps all holders in one pool.
        return 0 ;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ExploreAllData exploreObject = items.get(position);

            // Items without an OfferList, such as check-ins, keep the blank card from the layout.
            if (exploreObject.getOfferList() != null) {

                // Non-recyclable, so these bound views are not reused for another position.
                holder.setIsRecyclable(false);
                // Any exception while binding is caught and ignored, leaving the row partly
                // filled.
                try {
                    SearchOfferAndCheckInAdapter.SearchOfferHolder offerHolder = (SearchOfferAndCheckInAdapter.SearchOfferHolder) holder;
                    OfferList offerList = exploreObject.getOfferList();
                    if (offerList != null) {
                        if (offerList.getPromocode_name() != null)
                            offerHolder.titleView.setText(offerList.getPromocode_name());

                        if (offerList.getVendor() != null) {
                            String vendor_address = offerList.getVendor().getAddress2();
                            String banner_address = offerList.getVendor().getBanner_image();
                            // Example: vendor name "Cafe" and address2 "Main St" give "Cafe, Main
                            // St".
                            offerHolder.locationView.setText(offerList.getVendor().getVendor_name() + ", " + offerList.getVendor().getAddress2());
                            // No disk cache strategy is set here, so Glide's default caching
                            // applies.
                            Glide
                                    .with(context)
                                    .load("https://www.travelapp.example/" + offerList.getVendor().getBanner_image())
                                    .placeholder(R.drawable.upper_shadow)
                                    .into(offerHolder.imageView);
                        }


                    }
                } catch (Exception e) {

                }
            }


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;

        // The same holder and layout are returned whatever viewType is passed.
        viewHolder = new SearchOfferHolder(LayoutInflater.from(context).inflate(R.layout.user_offerlay_search, viewGroup, false));
        return viewHolder;
    }




    /**
     * Has no container field, so search cards get no click handling from this adapter.
     */
    public final class SearchOfferHolder extends RecyclerView.ViewHolder {
        public TextView titleView, locationView;
        public ImageView imageView;

        public SearchOfferHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.titletv);
            locationView = itemView.findViewById(R.id.locationTv);
            TextView tagView = itemView.findViewById(R.id.tvtag);
            imageView = itemView.findViewById(R.id.imgbcak);

        }
    }




}
