/*
 * Lists visited countries as cards and gives the first card a distinct look: slight elevation, the
 * yellow stamp in place of the pink one, and a yellow stroke. Every other card is flat, with the
 * pink stamp and a grey stroke. Each bind sets all three properties in either branch, so a
 * recycled card never keeps styling from its earlier position. The name and year text come
 * straight from the model.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.fenlazo.dralevio.Model.VisitedCountryModel;
import com.fenlazo.dralevio.R;

import java.util.List;

public class VisitedCountryAdapter extends RecyclerView.Adapter<VisitedCountryAdapter.VisitedCountryHolder> {

    public Context context;
    public List<VisitedCountryModel> visitedCountries;

    public VisitedCountryAdapter(Context context, List<VisitedCountryModel> visitedCountries) {
        this.context = context;
        this.visitedCountries = visitedCountries;
    }

    @NonNull
    @Override
    public VisitedCountryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.passport_visited_places_items, parent, false);
        return new VisitedCountryHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VisitedCountryHolder holder, int position) {

        VisitedCountryModel visitedCountry = visitedCountries.get(position);

        // Only the adapter position decides the style. At position 0 the card gets elevation 0.5
        // and stroke #FFE600; at position 1 or later it gets 0 and #BBBBBB.
        if (position == 0) {
            holder.cardView.setElevation(.5f);
            // INVISIBLE rather than GONE keeps the hidden stamp's space, so both kinds of card lay
            // out the same.
            holder.pinkStampImage.setVisibility(View.INVISIBLE);
            holder.yellowStampImage.setVisibility(View.VISIBLE);
            holder.cardView.setStrokeColor(Color.parseColor("#FFE600"));
        } else {
            holder.cardView.setElevation(0.0f);
            holder.pinkStampImage.setVisibility(View.VISIBLE);
            holder.yellowStampImage.setVisibility(View.INVISIBLE);
            holder.cardView.setStrokeColor(Color.parseColor("#BBBBBB"));
        }

        // Name and year are set on every bind, replacing the text of the card's previous country.
        holder.countryNameText.setText(visitedCountry.getCountryName());
        holder.countryYearText.setText(visitedCountry.getCountryYear());

    }

    @Override
    public int getItemCount() {
        return visitedCountries.size();
    }

    /**
     * A static holder that keeps the card, both stamp images and the two text views that
     * onBindViewHolder changes.
     */
    public static final class VisitedCountryHolder extends RecyclerView.ViewHolder {
        public MaterialCardView cardView;
        public ImageView pinkStampImage;
        public ImageView yellowStampImage;
        public TextView countryNameText;
        public TextView countryYearText;

        public VisitedCountryHolder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.visited_country_card_view);
            pinkStampImage = itemView.findViewById(R.id.pink_stamp_image_view);
            yellowStampImage = itemView.findViewById(R.id.yellow_stamp_image_view);
            ImageView countryBgImage = itemView.findViewById(R.id.country_bg_image);
            countryNameText = itemView.findViewById(R.id.country_name_text_view);
            countryYearText = itemView.findViewById(R.id.country_year_text_view);
        }
    }
}
