/*
 * Shows trips as a grid of cover images, one cell for each TripsDataModel in the list it is given.
 * The cover URL is the host prefix plus the trip's cover path. Cells whose trip has no user show
 * the no-image drawable instead, and cells take no clicks.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenlazo.dralevio.Model.FlighHighModel;
import com.fenlazo.dralevio.Model.TripsDataModel;
import com.fenlazo.dralevio.Model.UserDetailModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.List;

public class UnSpecifiedFeedGridAdapter extends RecyclerView.Adapter<UnSpecifiedFeedGridAdapter.GridItemViewHolder> {

    public Context context;
    /**
     * This is the caller's list, not a copy, so changes to it need a notify call before the grid
     * matches.
     */
    public List<TripsDataModel> trips;
    public UserDetailModel userDetailModel = new UserDetailModel();
    public FlighHighModel flyHighModel = new FlighHighModel();

    public UnSpecifiedFeedGridAdapter(Context context, List<TripsDataModel> trips, String activity) {
        this.context = context;
        this.trips = trips;
    }


    @NonNull
    @Override
    public GridItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.my_trip_unspecifieditem_grid_layout
                , parent, false);

        // Runs on every holder creation and parses the stored "id" preference as an int for the
        // shared model.
        userDetailModel.setUserId(Integer.parseInt(MyApplication.sharedPreferences.getKey("id")));
        flyHighModel.setUserDetail(userDetailModel);

        return new GridItemViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull GridItemViewHolder holder, int position) {

        TripsDataModel data = trips.get(position);


        // Trips with no user get no cover; the cell shows ic_no_image instead.
        if (data.getTripUser() != null) {

            data.getTaggedPeoples();

            // The placeholder shows while the image loads.
            Glide.with(context).load("https://www.app-host.example/" + data.getCoverImg()).placeholder(R.drawable.ic_no_image).into(holder.tripImage);


        } else {
            // Clearing cancels any load still pending for this recycled cell, so a late result for
            // an earlier trip cannot replace the placeholder set below.
            Glide.with(context).clear(holder.tripImage);
            holder.tripImage.setImageResource(R.drawable.ic_no_image);
        }
    }

    @Override
    public int getItemCount() {
        return trips.size();
    }


    public final class GridItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView tripImage;

        public GridItemViewHolder(@NonNull View itemView) {
            super(itemView);
            tripImage = itemView.findViewById(R.id.imageView1);
        }
    }

}
