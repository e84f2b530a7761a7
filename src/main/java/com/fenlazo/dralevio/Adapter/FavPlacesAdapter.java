/*
 * Shows favourite places with a photo, a name and a rating, and can be filtered by place name.
 * places is the full list and filteredPlaces is what gets displayed. The filter and photo URL work
 * the same way as in FavCountriesGridAdapter. "Go to" opens HappeningDetailActivity with the
 * place's id, name and coordinates. Remove shows a progress dialog, then queues an authenticated
 * GET to the delete endpoint. FavPlacesRemoveResponseListener receives this adapter and the row's
 * position in filteredPlaces.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.network.AuthGetStringRequest;
import app.network.FavPlacesErrorListener;
import app.network.FavPlacesRemoveResponseListener;

import com.android.volley.DefaultRetryPolicy;
import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.fenlazo.dralevio.Activity.HappeningDetailActivity;
import com.fenlazo.dralevio.Model.FavPlaceBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class FavPlacesAdapter extends RecyclerView.Adapter<FavPlacesAdapter.PlaceViewHolder> implements Filterable {


    public Context context;
    public List<FavPlaceBean> places;
    /**
     * Starts as the same reference as places and is replaced in publishResults.
     */
    public List<FavPlaceBean> filteredPlaces;
    public FavPlacesAdapter(Context context, List<FavPlaceBean> places) {
        this.context = context;
        this.places = places;
        this.filteredPlaces = places;
    }

    @Override
    public void onBindViewHolder(@NonNull PlaceViewHolder holder, int position) {
        FavPlaceBean favPlaceBean = filteredPlaces.get(position);
        // Uses the same Places photo URL pattern as the country grid: the image is the photo
        // reference, width is capped at 400 px, and the key comes from key_new.
        String url = "https://maps.googleapis.com/maps/api/place/photo?maxwidth=400&photoreference="+favPlaceBean.getImage()+"&key="+context.getString(R.string.key_new);
        Glide.with(context).load(url).placeholder(R.drawable.default_placeholder).into(holder.placeImage);
        holder.nameText.setText(favPlaceBean.getPlace_name());

        // The rating is held as a string and parsed here, so a non-numeric value throws
        // NumberFormatException. A null rating leaves the bar untouched.
        if(favPlaceBean.getRating()!=null){
            holder.ratingBar.setRating(Float.parseFloat(favPlaceBean.getRating()));
        }

    }

    @NonNull
    @Override
    public PlaceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.fav_place_item_layout, parent,false);
        PlaceViewHolder holder = new PlaceViewHolder(v);
        return holder;

    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                List<FavPlaceBean> result;
                // An empty query shows the full places list itself.
                if (charString.isEmpty()) {
                    result = places;
                } else {
                    ArrayList<FavPlaceBean> filteredList = new ArrayList<>();
                    for (FavPlaceBean note : places) {

                        // name match condition
                        if (note.getPlace_name().toLowerCase().contains(charString.toLowerCase())) {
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
                // This cast needs places to be an ArrayList when the query is empty, because that
                // branch returns places unchanged.
                filteredPlaces = (ArrayList<FavPlaceBean>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, matching the list that onBindViewHolder and the click handlers
        // index.
        return filteredPlaces.size();
    }

    /**
     * The holder is an inner class, so its listeners reach the adapter's context and
     * filteredPlaces.
     */
    public final class PlaceViewHolder extends RecyclerView.ViewHolder{


        public TextView nameText;
        public ImageView placeImage;
        public RatingBar ratingBar;
        public MaterialButton goToButton, removeButton;

        public PlaceViewHolder(@NonNull View itemView) {
            super(itemView);
            this.nameText = itemView.findViewById(R.id.name);
            TextView addressText = itemView.findViewById(R.id.address);
            this.placeImage = itemView.findViewById(R.id.image);
            this.ratingBar = itemView.findViewById(R.id.ratingBar);
            this.goToButton = itemView.findViewById(R.id.goToHere);
            this.removeButton = itemView.findViewById(R.id.remove_button);


            ////////////////////////Assign Listener Section///////////////////////////
            // assigning on click listeners
            this.goToButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Every extra is read from filteredPlaces, so the adapter position refers to
                    // the row as currently shown. The receiver must use the key "lattitude"
                    // exactly as spelled here.
                    Intent intent = new Intent(context, HappeningDetailActivity.class);
                    // The place name is sent under both "place" and "place_title".
                    intent.putExtra("place_id", getOuterAdapter().filteredPlaces.get(getAdapterPosition()).getPlace_id());
                    intent.putExtra("place", getOuterAdapter().filteredPlaces.get(getAdapterPosition()).getPlace_name());
                    intent.putExtra("place_title", getOuterAdapter().filteredPlaces.get(getAdapterPosition()).getPlace_name());
                    intent.putExtra("lattitude", getOuterAdapter().filteredPlaces.get(getAdapterPosition()).getPlace_lat());
                    intent.putExtra("longitude", getOuterAdapter().filteredPlaces.get(getAdapterPosition()).getPlace_long());
                    context.startActivity(intent);
                }
            });

            this.removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    FavPlacesAdapter outerAdapter = getOuterAdapter();
                    // The id and the position both come from the filtered list, so the response
                    // listener gets an index into filteredPlaces, not into places.
                    String id = outerAdapter.filteredPlaces.get(getAdapterPosition()).getId();
                    int position = getAdapterPosition();
                    // The progress dialog appears before the request is queued.
                    MyUtils.showProgressDialog(outerAdapter.context, false);
                    String url = "https://www.journeyhub.example/api/user/delete-favourite-places/"+id;
                    // The response listener gets both the adapter and the position; the error
                    // listener gets only the adapter.
                    AuthGetStringRequest request = new AuthGetStringRequest(url, new FavPlacesRemoveResponseListener(outerAdapter, position),
                            new FavPlacesErrorListener(outerAdapter));
                    // Sets a 30000 ms timeout per attempt; multiplying by 1 leaves Volley's
                    // default retry count and backoff unchanged.
                    request.setRetryPolicy(new DefaultRetryPolicy(
                            30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES * 1,
                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT * 1));
                    MyApplication.mRequestQue.add(request);

                }
            });


        }

        /**
         * Gives the listeners an explicit handle on the enclosing adapter.
         */
        final FavPlacesAdapter getOuterAdapter(){
            return FavPlacesAdapter.this;
        }

    }
}
