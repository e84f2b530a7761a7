/*
 * Shows one card per visa record: a fixed stamp image, a static map centred on the visa's country,
 * the country name and a time text. Both images load through Glide with a placeholder. The map
 * comes from the Google Static Maps API, using a key kept as a string resource. A tap on a card
 * starts TalraRenActivity with the record's trip id as "visa_id" and the country name as "title".
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.fenlazo.dralevio.Activity.Visa.TalraRenActivity;
import com.fenlazo.dralevio.Bean.VisaBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.List;

/**
 * Keeps the caller's list itself, so a caller that changes that list has to notify this adapter.
 */
public class VisaCountryAdapter extends RecyclerView.Adapter<VisaCountryAdapter.VisaCountryHolder> {

    public Context context;
    public List<VisaBean> visas;

    public VisaCountryAdapter(Context context, List<VisaBean> visas) {
        this.context = context;
        this.visas = visas;
    }

    @NonNull
    @Override
    public VisaCountryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.visa_country_layout, parent, false);
        return new VisaCountryHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VisaCountryHolder holder, int position) {
        VisaBean bean = visas.get(position);

        // The stamp is a drawable resource loaded through Glide, so the placeholder shows only
        // until it is decoded.
        Glide.with(context).load(R.drawable.ic_pink_stamp).placeholder(R.drawable.ic_no_profile).into(holder.stampImage);
        // The country name is joined in as the map's center. The zoom of 4 and the 600x400 image
        // size are fixed, and centerCrop scales the map to fill the view.
        Glide.with(context).load("https://maps.googleapis.com/maps/api/staticmap?center=" + bean.getVisa_country()
                + "&zoom=4&size=600x400&key=" + context.getString(R.string.key_new)).centerCrop().placeholder(R.drawable.ic_no_profile)
                .into(holder.countryImage);

        holder.countryNameText.setText(bean.getVisa_country());
        // The record's raw time goes through MyUtils.convertDateTimeDiff, and the result is shown
        // in the year field.
        String time = MyUtils.convertDateTimeDiff(bean.getTime());
        holder.yearText.setText(time);
        // A tap opens the stamp's comments; a stamp is issued for a trip, whose id names it.
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, TalraRenActivity.class)
                .putExtra("visa_id", bean.trip_id).putExtra("title", bean.getVisa_country())));


    }

    @Override
    public int getItemCount() {
        return visas.size();
    }

    /**
     * A static holder that keeps only the four views that onBindViewHolder fills in.
     */
    public static final class VisaCountryHolder extends RecyclerView.ViewHolder {
        public ImageView stampImage;
        public ImageView countryImage;
        public TextView countryNameText;
        public TextView yearText;

        public VisaCountryHolder(@NonNull View itemView) {
            super(itemView);

            stampImage = itemView.findViewById(R.id.stampImageView);
            countryImage = itemView.findViewById(R.id.countryImageView);
            countryNameText = itemView.findViewById(R.id.countryNameTv);
            yearText = itemView.findViewById(R.id.yearTv);
            LinearLayout materialCard = itemView.findViewById(R.id.materialCardView);
            LinearLayout mainLayout = itemView.findViewById(R.id.main_layout);
            MaterialCardView cardView = itemView.findViewById(R.id.passport_card);

        }
    }
}
