/*
 * Binds city entries into news-feed cards that show the city name, country, traveller counts, a
 * background image loaded with Glide and a trips button labelled with the city. Each card has
 * three buttons that open other screens: trips by city name, happenings by country id and
 * coordinates, and a map at the city's coordinates. The map button shows a toast instead when
 * either coordinate is null. Click handlers look up the row's city at click time through the outer
 * adapter, so recycled holders act on the city they currently display.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.fenlazo.dralevio.Activity.HappeningPlacesActivity;
import com.fenlazo.dralevio.Activity.LocationMapActivity;
import com.fenlazo.dralevio.Activity.TripByCItyActivity;
import com.fenlazo.dralevio.Model.CitiesData;
import com.fenlazo.dralevio.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

public class CitiesNewsFeedAdapter extends RecyclerView.Adapter<CitiesNewsFeedAdapter.CitiesNewsViewHolder> {

    public Context context;
    /**
     * The list is kept by reference, not copied; binding and every button handler index into it
     * directly.
     */
    public List<CitiesData> cities;

    public CitiesNewsFeedAdapter(Context context, List<CitiesData> cities) {


        this.context = context;
        this.cities = cities;
    }



    @NonNull
    @Override
    public CitiesNewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.cities_news_feed_list_items, parent, false);
        return new CitiesNewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CitiesNewsViewHolder holder, int position) {

        // The position given by RecyclerView is within 0 to getItemCount() - 1, so this get is in
        // range while the list is unchanged.
        CitiesData data = cities.get(position);

        holder.cityText.setText(data.getName());
        holder.stateText.setText(data.getCountryName());
        // The counts are joined to their labels by string concatenation, so they appear exactly as
        // the getters return them.
        holder.travellingHereText.setText(data.getTravellingCount() + " Travelling Here");
        holder.travelledHereText.setText(data.getTravelledCount() + " Travelled Here");

        // The city's background image path is appended to the site base address, and the default
        // placeholder shows until the image loads.
        if (data.getBackgroundImg()!=null) {
            Glide.with(context).load("https://www.travel-app.example/" + data.getBackgroundImg()).placeholder(R.drawable.default_placeholder).into(holder.postCityImage);
        } else {
            Glide.with(context).load( "https://www.travel-app.example/"+data.getBackgroundImg()).placeholder(R.drawable.default_placeholder).into(holder.postCityImage);
        }


            // The circular city image always loads the bundled taj_mahel drawable, whatever the
            // city, with ic_no_profile as its placeholder.
            Glide.with(context).load(context.getDrawable(R.drawable.taj_mahel)).placeholder(R.drawable.ic_no_profile).into(holder.newsFeedCityImage);


        // A city named Pune gives the button label "Pune Trips".
        holder.tripsCityButton.setText(data.getName() + " Trips");

    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    public final class CitiesNewsViewHolder extends RecyclerView.ViewHolder {

        public CircularImageView newsFeedCityImage;
        public ImageView postCityImage;

        public TextView cityText;
        public TextView stateText;
        public TextView travellingHereText;
        public TextView travelledHereText;
        public MaterialButton tripsCityButton;
        public MaterialButton tripsHappeningButton;
        public MaterialButton locationCitiesButton;

        public CitiesNewsViewHolder(@NonNull View itemView) {

            super(itemView);

            newsFeedCityImage = itemView.findViewById(R.id.news_feed_city_image_view);
            postCityImage = itemView.findViewById(R.id.post_city_image_view);
            cityText = itemView.findViewById(R.id.city_text_view);
            stateText = itemView.findViewById(R.id.state_text_view);
            travellingHereText = itemView.findViewById(R.id.travelling_here_text_view);
            travelledHereText = itemView.findViewById(R.id.travelled_here_text_view);
            tripsCityButton = itemView.findViewById(R.id.trips_city_button);
            tripsHappeningButton = itemView.findViewById(R.id.trips_happening_button);
            locationCitiesButton = itemView.findViewById(R.id.location_cities_button);

            // Each listener calls getAdapterPosition when clicked, so it uses the city the
            // recycled holder currently shows rather than the one it was created for.
            tripsCityButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context, TripByCItyActivity.class);
                    intent.putExtra("cityName",getAdapter().cities.get(getAdapterPosition()).getName());
                    context.startActivity(intent);
                }
            });

            tripsHappeningButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context, HappeningPlacesActivity.class);
                    // Appending an empty string sends the id and coordinates as String extras
                    // whatever their type; because the coordinates can be null (see the check
                    // below), a null value here travels as the text null.
                    intent.putExtra("countryId",getAdapter().cities.get(getAdapterPosition()).getCountryId()+"");
                    intent.putExtra("latitude",getAdapter().cities.get(getAdapterPosition()).getLatitude()+"");
                    intent.putExtra("longitude",getAdapter().cities.get(getAdapterPosition()).getLongitude()+"");
                    context.startActivity(intent);
                }
            });

            locationCitiesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The map opens only when both coordinates are non-null; otherwise a short
                    // toast appears and nothing is launched.
                    if(getAdapter().cities.get(getAdapterPosition()).getLatitude()!=null && getAdapter().cities.get(getAdapterPosition()).getLongitude()!=null){

                        Intent intent=new Intent(context, LocationMapActivity.class);
                        intent.putExtra("name",getAdapter().cities.get(getAdapterPosition()).getName()+"");
                        intent.putExtra("lat",getAdapter().cities.get(getAdapterPosition()).getLatitude()+"");
                        intent.putExtra("lng",getAdapter().cities.get(getAdapterPosition()).getLongitude()+"");
                        context.startActivity(intent);

                    } else {
                        Toast.makeText(context, "No latitude, longitude Found", Toast.LENGTH_SHORT).show();
                        return;
                    }


                }
            });

        }
        /**
         * Gives the anonymous click listeners access to the outer adapter's current cities list.
         */
        final CitiesNewsFeedAdapter getAdapter(){return CitiesNewsFeedAdapter.this;}

    }
}
