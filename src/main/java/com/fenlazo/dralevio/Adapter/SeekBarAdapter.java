/*
 * Lists nearby places in a short strip that shows at most three of them, and opens the detail
 * screen for a place when its row is tapped. Binding fills no views, so each row shows only what
 * its layout holds.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Activity.HappeningDetailActivity;
import com.fenlazo.dralevio.Bean.NearByPlaceBean;
import com.fenlazo.dralevio.R;

import java.util.List;

public class SeekBarAdapter extends RecyclerView.Adapter<SeekBarAdapter.PlaceViewHolder> {

    public Context context;
    public List<NearByPlaceBean> places;

    public SeekBarAdapter(Context context, List<NearByPlaceBean> places) {
        this.context = context;
        this.places = places;
    }

    @NonNull
    @Override
    public PlaceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.seekbar_items, parent, false);

        return new PlaceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlaceViewHolder holder, int position) {
        NearByPlaceBean placeBean = places.get(position);
        places.size();

    }

    @Override
    public int getItemCount() {
        // Caps the count at three: a list of 5 shows 3 rows, a list of 2 shows 2, and an empty
        // list shows none.
        if (places.size() > 3) {
            return 3;
        } else {
            return places.size();
        }

    }

    /**
     * The tap listener is set once per holder and reads the place at the holder's current
     * position, which is one of the first three entries.
     */
    public final class PlaceViewHolder extends RecyclerView.ViewHolder {

        public PlaceViewHolder(@NonNull final View itemView) {
            super(itemView);

            ImageView logo = itemView.findViewById(R.id.logo);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, HappeningDetailActivity.class);
                    intent.putExtra("place_id", places.get(getAdapterPosition()).getPlace_id());
                    intent.putExtra("place", places.get(getAdapterPosition()).getPlace());
                    intent.putExtra("place_title", places.get(getAdapterPosition()).getPlace_title());
                    // The extra keys, including "lattitude" as spelled here, must match the keys
                    // HappeningDetailActivity reads.
                    intent.putExtra("lattitude", places.get(getAdapterPosition()).getLatitude());
                    intent.putExtra("longitude", places.get(getAdapterPosition()).getLongitude());



                    context.startActivity(intent);

                }
            });

        }
    }
}
