/*
 * Lists countries with a name and background picture, and each row's view-all button opens a
 * screen of users for that country. It keeps a full list and a filtered list that start as the
 * same object. Binding, counting and clicks all read the filtered list, so positions stay
 * consistent after a search. The filter matches names against the query, ignoring case, on a
 * worker thread. publishResults replaces the filtered list and redraws.
 */
package com.fenlazo.dralevio.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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
import com.fenlazo.dralevio.Activity.SpecificCountryUsersActivity;
import com.fenlazo.dralevio.Model.CountryModel;
import com.fenlazo.dralevio.R;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.List;

public class CountryAllAdapter extends RecyclerView.Adapter<CountryAllAdapter.CountryAllViewHolder> implements Filterable {
    public Context context;
    public List<CountryModel> countries;
    /**
     * Positions and getItemCount refer to this list, which is replaced wholesale by
     * publishResults.
     */
    public List<CountryModel> filteredCountries;

    public CountryAllAdapter(Context context, List<CountryModel> countries) {
        this.context = context;
        this.countries=countries;
        this.filteredCountries = countries;
    }

    @Override
    public void onBindViewHolder(@NonNull CountryAllViewHolder holder,  @SuppressLint("RecyclerView") int position) {
        holder.nameTextView.setText(filteredCountries.get(position).getName());
        // The cover path is appended to the site root to form the image URL.
        String Image = android.support.v4.media.StringBuilderHelper.startWith("https://www.journeys.example/").append(filteredCountries.get(position).getCover_pic()).toString();
        Glide.with(context).load(Image).into(holder.backgroundImage);
    }

    @NonNull
    @Override
    public CountryAllViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.country_new_layout, parent, false);
        return new CountryAllViewHolder(view);
    }
    /**
     * An inner class, so the click handler can read filteredCountries and context.
     */
    public final class CountryAllViewHolder extends RecyclerView.ViewHolder {
        public TextView nameTextView;
        public ImageView viewAllButton,backgroundImage;
        public CountryAllViewHolder(@NonNull View itemView) {
            super(itemView);

            nameTextView = itemView.findViewById(R.id.country_name);
            SliderView bgImage=itemView.findViewById(R.id.sliderView);

            viewAllButton = itemView.findViewById(R.id.view_all);
            backgroundImage=itemView.findViewById(R.id.backgroundImage);

            viewAllButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The position is read at click time, and the click is ignored when the holder
                    // is no longer bound to a row.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The extras are "code", the id as a string; "backimg", the raw cover path
                    // without the site root; and "cname", the name. All are read from the filtered
                    // list so a searched row opens the right country.
                    context.startActivity(new Intent(context, SpecificCountryUsersActivity.class).putExtra("code",""+filteredCountries.get(position).getId()).putExtra("backimg",filteredCountries.get(position).getCover_pic()).putExtra("cname",filteredCountries.get(position).getName()));
                }
            });

        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<CountryModel> result;

                // A whitespace-only query counts as empty. A non-empty query is matched untrimmed,
                // so " fr" only matches names containing a space before "fr".
                if (charString.trim().isEmpty()) {
                    // Filter runs performFiltering on a worker thread, so filteredCountries is
                    // only assigned in publishResults on the main thread.
                    result = countries;
                } else {
                    ArrayList<CountryModel> filteredList = new ArrayList<>();
                    for (CountryModel countryModel : countries) {
                        // Both the name and the query are lowercased, so "ind" matches "India".
                        if (countryModel.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(countryModel);
                        }
                    }
                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The list object is replaced rather than edited, so the whole list is redrawn.
                filteredCountries = (ArrayList<CountryModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // Counts the filtered rows, which equal the full list until a search narrows it.
        return filteredCountries.size();
    }
}
