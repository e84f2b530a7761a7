/*
 * Lists place search results with a photo, name, address and rating, and offers four actions per
 * row: open details, view on a map, save the place's country as a favourite, and save the place
 * itself as a favourite. onBindViewHolder builds the photo address from the Google Places photo
 * endpoint, using the place's photo reference and a key read from string resources. The holder's
 * constructor attaches all four listeners once, and each one reads the tapped row through
 * getAdapterPosition at click time. Both favourite actions first reverse-geocode the place's
 * coordinates through MyUtils, then queue a Volley request on the shared queue, or show a toast
 * when no address comes back.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.fenlazo.dralevio.Activity.HappeningDetailActivity;
import com.fenlazo.dralevio.Activity.MapActivity;
import com.fenlazo.dralevio.Bean.PlaceBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.List;

import app.network.AddFavouritePlaceRequest2;
import app.network.AddFavouriteCountryRequest;
import app.network.SearchPlacesErrorListener;
import app.network.SearchPlacesError;
import app.network.SearchPlacesResponseListener;
import app.network.SearchPlacesToastListener;

public class SearchPlacesAdapter extends RecyclerView.Adapter<SearchPlacesAdapter.PlaceViewHolder> {
    public Context context;
    /**
     * Read both when binding and by the holder's click listeners, so the list must stay in step
     * with what the RecyclerView shows.
     */
    public List<PlaceBean> places;

    public SearchPlacesAdapter(Context context, List<PlaceBean> places) {
        this.context = context;
        this.places = places;
    }

    @Override
    public void onBindViewHolder(@NonNull PlaceViewHolder holder, int position) {
        PlaceBean place = places.get(position);

        // The maxwidth parameter caps the returned photo at 400 pixels wide, and the placeholder
        // shows until it loads.
        Glide.with(context)
                .load("https://maps.googleapis.com/maps/api/place/photo?maxwidth=400&photoreference=" + place.getPhoto_reference() + "&key=" + context.getString(R.string.key_new))
                .placeholder(R.drawable.default_placeholder)
                .into(holder.photoImage);

        holder.nameText.setText(place.getName());
        holder.addressText.setText(place.getFormatted_address());
        // The rating arrives as a String and is parsed only when present, so "4.3" shows as 4.3
        // stars. A non-numeric value throws NumberFormatException, and a row without a rating
        // keeps whatever the bar already shows.
        if (place.getRating() != null) {
            holder.ratingBar.setRating(Float.parseFloat(place.getRating()));
        }
    }

    @NonNull
    @Override
    public PlaceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.search_places_list_item, parent, false);
        return new PlaceViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so the list passed to the constructor must be non-null.
        return places.size();
    }

    public final class PlaceViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView addressText;
        public ImageView photoImage;
        public RatingBar ratingBar;
        public ImageView viewOnMapButton;
        public ImageView addToFavButton;
        public ImageView goToHereButton;
        public ImageView addToFavPlaceButton;

        public PlaceViewHolder(@NonNull View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.name);
            addressText = itemView.findViewById(R.id.address);
            photoImage = itemView.findViewById(R.id.image);
            ratingBar = itemView.findViewById(R.id.ratingBar);
            viewOnMapButton = itemView.findViewById(R.id.view_on_map_button);
            addToFavButton = itemView.findViewById(R.id.addToFav);
            goToHereButton = itemView.findViewById(R.id.goToHere);
            addToFavPlaceButton = itemView.findViewById(R.id.addToFavPlace);

            // The details screen receives the name under both "place" and "place_title", and the
            // coordinates under "lattitude" and "longitude", spelled exactly as here.
            goToHereButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, HappeningDetailActivity.class);
                    intent.putExtra("place", places.get(getAdapterPosition()).getName());
                    intent.putExtra("place_title", places.get(getAdapterPosition()).getName());

                    intent.putExtra("lattitude", places.get(getAdapterPosition()).getLat());
                    intent.putExtra("longitude", places.get(getAdapterPosition()).getLng());
                    context.startActivity(intent);
                }
            });

            viewOnMapButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The map screen gets the whole place record, and its coordinate keys are
                    // "lat" and "lng", unlike the keys the details screen uses.
                    Intent intent = new Intent(context, MapActivity.class);
                    intent.putExtra("formatted_address", places.get(getAdapterPosition()).getFormatted_address());
                    intent.putExtra("name", places.get(getAdapterPosition()).getName());
                    intent.putExtra("photo_reference", places.get(getAdapterPosition()).getPhoto_reference());
                    intent.putExtra("rating", places.get(getAdapterPosition()).getRating());
                    intent.putExtra("lat", places.get(getAdapterPosition()).getLat());
                    intent.putExtra("lng", places.get(getAdapterPosition()).getLng());
                    context.startActivity(intent);
                }
            });

            addToFavButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Lat and lng are Strings parsed with Double.parseDouble, so a non-numeric
                    // value throws. The null check, the size check and the read of element 3 below
                    // each call getCompleteAddressList again with the same coordinates.
                    if (MyUtils.getCompleteAddressList(Double.parseDouble(places.get(getAdapterPosition()).getLat()),
                            Double.parseDouble(places.get(getAdapterPosition()).getLng()), context) != null) {
                        if (MyUtils.getCompleteAddressList(Double.parseDouble(places.get(getAdapterPosition()).getLat()),
                                Double.parseDouble(places.get(getAdapterPosition()).getLng()), context).size() != 0) {
                            // A null rating or photo reference is replaced with an empty string,
                            // so the request always gets non-null values.
                            String rating =
                                    places.get(getAdapterPosition()).getRating() != null ? places.get(getAdapterPosition()).getRating() : "";
                            String photo_ref = places.get(getAdapterPosition()).getPhoto_reference() != null ? places.get(getAdapterPosition()).getPhoto_reference() : "";

                            // Element 3 of the address list is sent as the country, which needs
                            // the list to hold at least four entries.
                            String country = MyUtils.getCompleteAddressList(Double.parseDouble(places.get(getAdapterPosition()).getLat()),
                                    Double.parseDouble(places.get(getAdapterPosition()).getLng()), context).get(3);
                            String latt = places.get(getAdapterPosition()).getLat();
                            String lng = places.get(getAdapterPosition()).getLng();
                            // The request carries the country, coordinates, photo reference and
                            // rating, and both listeners are constructed around this adapter. The
                            // 30-second timeout uses Volley's default retry count and backoff
                            // multiplier.
                            SearchPlacesToastListener responseListener = new SearchPlacesToastListener(SearchPlacesAdapter.this);
                            SearchPlacesError errorListener = new SearchPlacesError(SearchPlacesAdapter.this);
                            Request<String> request = new AddFavouriteCountryRequest(responseListener, errorListener, country, latt, lng, photo_ref, rating);
                            request.setRetryPolicy(new DefaultRetryPolicy(30 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                            MyApplication.mRequestQue.add(request);
                        } else {
                            // The same toast is shown whether the lookup returned null or an empty
                            // list.
                            Toast.makeText(context, "Unable to fetch county, try again.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, "Unable to fetch county, try again.", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Same steps as the country favourite, but this one sends the place's own name and
            // place id. Here the address lookup only decides whether the request is sent, and no
            // element of it goes into the request.
            addToFavPlaceButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MyUtils.getCompleteAddressList(Double.parseDouble(places.get(getAdapterPosition()).getLat()),
                            Double.parseDouble(places.get(getAdapterPosition()).getLng()), context) != null) {
                        if (MyUtils.getCompleteAddressList(Double.parseDouble(places.get(getAdapterPosition()).getLat()),
                                Double.parseDouble(places.get(getAdapterPosition()).getLng()), context).size() != 0) {
                            String rating1 =
                                    places.get(getAdapterPosition()).getRating() != null ? places.get(getAdapterPosition()).getRating() : "";
                            String photo_ref1 = places.get(getAdapterPosition()).getPhoto_reference() != null ? places.get(getAdapterPosition()).getPhoto_reference() : "";

                            String name = places.get(getAdapterPosition()).getName();
                            String latt1 = places.get(getAdapterPosition()).getLat();
                            String lng1 = places.get(getAdapterPosition()).getLng();
                            String placeId = places.get(getAdapterPosition()).getPlace_id();

                            SearchPlacesResponseListener network = new SearchPlacesResponseListener(SearchPlacesAdapter.this);
                            SearchPlacesErrorListener errorListener1 = new SearchPlacesErrorListener(SearchPlacesAdapter.this);
                            // Uses its own response and error listener classes, separate from the
                            // country-favourite path, and also sends the place id.
                            Request<String> request1 = new AddFavouritePlaceRequest2(network, errorListener1, name, latt1, lng1, photo_ref1, rating1, placeId);
                            request1.setRetryPolicy(new DefaultRetryPolicy(30 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                            MyApplication.mRequestQue.add(request1);
                        } else {
                            Toast.makeText(context, "Unable to fetch county, try again.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, "Unable to fetch county, try again.", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }
}
