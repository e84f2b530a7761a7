/*
 * RecyclerView adapter that shows each HangoutMemory as a card, using the file of its first
 * document as the thumbnail. Tapping a card serialises the whole memory to JSON with Gson. It
 * passes that JSON, the position, the memory id and the friendsExperience flag to MemoryActivity.
 * The flag is fixed at construction and is sent unchanged in every intent.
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
import com.fenlazo.dralevio.Bean.HangoutMemory;
import com.fenlazo.dralevio.Model.HangoutMemoryDocs;
import com.fenlazo.dralevio.R;

import java.util.List;

public class HangoutGridActivityAdapter extends RecyclerView.Adapter<HangoutGridActivityAdapter.GridViewHolder> {
    public Context context;
    public List<HangoutMemory> memories;


    public HangoutGridActivityAdapter(Context context, List<HangoutMemory> memories, boolean friendsExperience) {
        this.context = context;
        this.memories = memories;
        this.friendsExperience = friendsExperience;
    }

    /**
     * This field is declared after the constructor, but field initialisers run before the
     * constructor body, so the value the constructor assigns is the one that stays.
     */
    public boolean friendsExperience = false;



    @NonNull
    @Override
    public GridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_exp_grid_layout, parent, false);
        return new GridViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull GridViewHolder holder, final int position) {
        // Assumes each memory has at least one HangoutMemoryDocs, because an empty list throws
        // IndexOutOfBoundsException here. The file path is appended to the site root.
        Glide.with(context)
                .load("https://www.journeyhub.example/" + memories.get(position).getHangoutMemoryDocsList().get(0).getFile())
                .placeholder(R.drawable.ic_no_profile)
                .into(holder.image);

        // The memory and folder id are read with the position captured at bind time, while pos
        // uses getAdapterPosition at tap time. The two can differ if items moved after binding.
        holder.cardView.setOnClickListener(v -> {
            String images = new Gson().toJson(memories.get(position));
            int getPos = holder.getAdapterPosition();

            Intent intent = new Intent(context, MemoryActivity.class);
            intent.putExtra("type","grid");
            intent.putExtra("pos",getPos);
            intent.putExtra("memory",images);
            intent.putExtra("isFriendsExperience",friendsExperience);
            intent.putExtra("folder_id","" + memories.get(position).getId());
            context.startActivity(intent);
        });

    }

    @Override
    public int getItemCount() {
        return memories.size();
    }

    public class GridViewHolder extends RecyclerView.ViewHolder{
        public ImageView image;
        public CardView cardView;

        public GridViewHolder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.maion_card);
            image = itemView.findViewById(R.id.images_grid);
        }
    }
}
