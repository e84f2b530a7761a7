/*
 * Shows visited countries as a grid of cards, each with a name and a cover picture, and supports
 * text search through Filterable. It keeps two lists: countries is the full source and
 * filteredCountries is what the grid shows, and both start as the same list object. The filter
 * matches each country's title against the query, ignoring case, on a worker thread.
 * publishResults then swaps in the result and redraws the whole grid.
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
import com.fenlazo.dralevio.Bean.CountryVisitedbean;
import com.fenlazo.dralevio.R;

import java.util.ArrayList;
import java.util.List;

public class CountriesGridAdapter extends RecyclerView.Adapter<CountriesGridAdapter.CountryViewHolder> implements Filterable {

    public Context context;
    /**
     * The full, unfiltered source. Each search scans this list, never the previous result.
     */
    public List<CountryVisitedbean> countries;
    /**
     * Positions and getItemCount refer to this list, which publishResults replaces wholesale.
     */
    public List<CountryVisitedbean> filteredCountries;

    public CountriesGridAdapter(Context context, List<CountryVisitedbean> countries) {
        this.context = context;
        this.countries = countries;
        filteredCountries = countries;
    }

    @Override
    public void onBindViewHolder(@NonNull CountryViewHolder holder, int position) {
        CountryVisitedbean countryVisitedbean = filteredCountries.get(position);
        holder.nameTextView.setText(countryVisitedbean.getCountry());
        // The cover path is appended to the site root to form the image URL, and the placeholder
        // shows while it loads.
        String cover_pic = android.support.v4.media.StringBuilderHelper.startWith("https://www.journeys.example/").append(countryVisitedbean.getCover_img()).toString();
        Glide.with(context).load(cover_pic).placeholder(R.drawable.taj_mahel).into(holder.backgroundImage);
    }

    @NonNull
    @Override
    public CountryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.country_list_grid_items, parent, false);
        return new CountryViewHolder(view);
    }

    public static final class CountryViewHolder extends RecyclerView.ViewHolder {
        public TextView nameTextView;
        public ImageView backgroundImage;

        public CountryViewHolder(@NonNull View itemView) {
            super(itemView);
            backgroundImage = itemView.findViewById(R.id.country_bg_image);
            MaterialCardView cardView = itemView.findViewById(R.id.visited_country_card_view);
            nameTextView = itemView.findViewById(R.id.country_name_text_view);
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected Filter.FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<CountryVisitedbean> result;
                // An empty query brings back the full list, so clearing the search undoes any
                // earlier narrowing.
                if (charString.isEmpty()) {
                    // Filter runs performFiltering on a worker thread, so filteredCountries is
                    // assigned only in publishResults.
                    result = countries;
                } else {
                    ArrayList<CountryVisitedbean> filteredList = new ArrayList<>();
                    for (CountryVisitedbean country : countries) {
                        // Both sides are lowercased, so the query "AND" matches the title
                        // "Iceland". The match uses getTitle, while rows display getCountry.
                        if (country.getTitle().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(country);
                        }
                    }

                    result = filteredList;
                }

                Filter.FilterResults filterResults = new Filter.FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                filteredCountries = (ArrayList<CountryVisitedbean>) filterResults.values;
                // The list object itself was replaced, so every row is redrawn.
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // Counts what is currently shown, not the full source.
        return filteredCountries.size();
    }
}
