/*
 * Shows one image per experience feed in a grid, taken from the feed's first memory doc. Tapping a
 * cell serializes that feed to JSON with Gson and opens MemoryActivity with a "grid" type, the
 * position, the JSON, the friends flag and the feed id as folder_id.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.fenlazo.dralevio.Activity.MemoryActivity;
import com.fenlazo.dralevio.Model.MyExperienceFeedModel;
import com.fenlazo.dralevio.R;

import java.util.ArrayList;

public class GridActivityAdapter extends RecyclerView.Adapter<GridActivityAdapter.GridViewHolder> {

    public Context context;
    /**
     * Declared without a type argument, so each read casts to MyExperienceFeedModel; the
     * constructor only accepts lists of that type.
     */
    public ArrayList feeds;
    /**
     * Passed through unchanged to MemoryActivity as "isFriendsExperience".
     */
    public boolean friendsExperience;


    public GridActivityAdapter(Context context, ArrayList<MyExperienceFeedModel> feeds,boolean value) {
        this.context = context;
        this.feeds = feeds;
        friendsExperience = value;
    }

    @NonNull
    @Override
    public GridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GridViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.my_exp_grid_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull GridViewHolder holder, int position) {

        // The URL is a fixed base string plus the first doc's srcUrl. Each feed needs at least one
        // memory doc, since get(0) on an empty list throws.
        Glide.with(context).load("https://www.travel-memories.example/"+
                ((MyExperienceFeedModel)feeds.get(position)).getMemoryDoc().get(0).getSrcUrl())
                .placeholder(R.drawable.ic_no_profile).into(holder.imageView);

        // Rebinding replaces the listener. The lambda uses the position captured at this bind for
        // the JSON and the id, while "pos" comes from the holder at click time.
        holder.cardView.setOnClickListener(view -> {

            Gson gson = new Gson();
            String model = gson.toJson(feeds.get(position));
            int pos = holder.getAdapterPosition();
            Intent intent = new Intent(context, MemoryActivity.class);
            intent.putExtra("type", "grid");
            intent.putExtra("pos", pos);
            intent.putExtra("memory", model);
            intent.putExtra("isFriendsExperience", friendsExperience);
            // Prefixing "" sends the id as a string extra.
            intent.putExtra("folder_id", ""+((MyExperienceFeedModel)feeds.get(position)).getId());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return feeds.size();
    }

    public class GridViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public CardView cardView;
        public GridViewHolder(@NonNull View itemView) {
            super(itemView);

            cardView = itemView.findViewById(R.id.maion_card);
            imageView = itemView.findViewById(R.id.images_grid);

        }
    }
}
