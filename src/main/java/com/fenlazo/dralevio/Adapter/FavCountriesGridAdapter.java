/*
 * Shows favourite countries in a grid that can be filtered by name. countries is the full list and
 * filteredCountries is what gets displayed; both start as the same list. The filter builds a new
 * list of case-insensitive substring matches, or returns the full list for an empty query.
 * publishResults swaps the displayed list and redraws the grid. Each image comes from the Google
 * Places photo endpoint, using the country's image value as the photo reference.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.fenlazo.dralevio.Bean.FavCountryBean;
import com.fenlazo.dralevio.R;

import java.util.ArrayList;
import java.util.List;

public class FavCountriesGridAdapter extends RecyclerView.Adapter<FavCountriesGridAdapter.CountryGridViewHolder> implements Filterable {
    // declaring variables
    public Context context;
    public List<FavCountryBean> countries;
    /**
     * Starts as the same reference as countries; after filtering it points to either countries or
     * a new ArrayList of matches.
     */
    public List<FavCountryBean> filteredCountries;
    public FavCountriesGridAdapter(Context context, List<FavCountryBean> countries) {
        this.context = context;
        this.countries = countries;
        this.filteredCountries = countries;
    }

    @Override
    public void onBindViewHolder(@NonNull CountryGridViewHolder holder, int position) {
        FavCountryBean country = filteredCountries.get(position);
        holder.countryNameText.setText(country.getCountry_name());
        // Asks for a photo at most 400 px wide, using the country's image as the photo reference
        // and the key_new string resource as the API key.
        String url = "https://maps.googleapis.com/maps/api/place/photo?maxwidth=400&photoreference="+country.getImage()+"&key="+context.getString(R.string.key_new);
        Glide.with(context).load(url).placeholder(R.drawable.ic_no_image).into(holder.backgroundImage);
        String selfLink = country.getImage();
        String apiKey = context.getString(R.string.key_new);
        String thumbnail = country.getImage();
    }

    @NonNull
    @Override
    public CountryGridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.country_list_grid_items, parent, false);
        CountryGridViewHolder holder = new CountryGridViewHolder(v);
        return holder;
    }
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                List<FavCountryBean> result;
                // An empty query returns the full list object itself, not a copy.
                if (charString.isEmpty()) {
                    result = countries;
                } else {
                    ArrayList<FavCountryBean> filteredList = new ArrayList<>();
                    for (FavCountryBean note : countries) {

                        // name match condition
                        if (note.getCountry_name().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(note);
                        }
                    }
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }
            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // The filter runs performFiltering on a worker thread and publishResults on the UI
                // thread. The empty-query branch returns countries unchanged, so this cast needs
                // countries to be an ArrayList.
                filteredCountries = (ArrayList<FavCountryBean>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so getItemCount and onBindViewHolder index the same list.
        return filteredCountries.size();
    }

    public final class CountryGridViewHolder extends RecyclerView.ViewHolder{

        public ImageView backgroundImage;
        public TextView countryNameText;
        public CountryGridViewHolder(@NonNull View itemView) {
            super(itemView);
            // assigning variables
            this.backgroundImage = itemView.findViewById(R.id.country_bg_image);
            MaterialCardView visitedCountryView = itemView.findViewById(R.id.visited_country_card_view);
            this.countryNameText = itemView.findViewById(R.id.country_name_text_view);

        }
    }
}
