/*
 * Renders TrendingMemoryPojo items as cards that show a hashtag and a country. Each card is styled
 * by that pair, and a horizontal nested list shows the item's users through BlocksUserListAdapter.
 * Tapping a card opens HashDataActivity with the country code, the country name and the hashtag.
 * Binding and click work both read the shared items list by position, and each bind step sets
 * every property it touches so recycled cards carry nothing over.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.fenlazo.dralevio.Activity.HashDataActivity;
import com.fenlazo.dralevio.Model.TrendingMemoryPojo;
import com.fenlazo.dralevio.R;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class GetBlockCountryListAdapter extends RecyclerView.Adapter<GetBlockCountryListAdapter.BlockCountryViewHolder> {

    /**
     * Read by position in both bind and click; held as given, not copied.
     */
    public ArrayList<TrendingMemoryPojo> items;
    public Context context;

    public GetBlockCountryListAdapter(ArrayList<TrendingMemoryPojo> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NotNull
    @Override
    public BlockCountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BlockCountryViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.new_trending_memory_list_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(@NotNull BlockCountryViewHolder holder, int position) {

        TrendingMemoryPojo item = items.get(position);
        // Null, empty and the literal text "null" all count as missing and show blank text.
        // Setting "" also clears text left from a recycled card.
        if (!TextUtils.isEmpty(item.getHastag()) && !item.getHastag().equals("null")){
            holder.nameTextView.setText(item.getHastag());
        }else{
            holder.nameTextView.setText("");
        }
        if (!TextUtils.isEmpty(item.getCountry()) && !item.getCountry().equals("null")){
            holder.countryTextView.setText(item.getCountry());
        }else{
            holder.countryTextView.setText("");
        }

        try {

            // Styling needs both values present. "Food" with "India" gets the pink box and white
            // text. "Places" with "United Kingdom" gets the gray box and white text. Anything
            // else, for example "Food" with "Kenya", or a missing value, gets nlock12_03, a black
            // name and a fixed hex color for the country. Matching is exact and case-sensitive.
            if (!TextUtils.isEmpty(item.getHastag()) && !item.getHastag().equals("null")
                    && !TextUtils.isEmpty(item.getCountry()) && !item.getCountry().equals("null")){
                if (item.getHastag().equals("Food")&&item.getCountry().equals("India")){
                    holder.rootLayout.setBackgroundResource(R.drawable.box_nlock12_03_pink);
                    holder.nameTextView.setTextColor(Color.WHITE);
                    holder.countryTextView.setTextColor(Color.WHITE);
                }else if (item.getHastag().equals("Places")&&item.getCountry().equals("United Kingdom")){
                    holder.rootLayout.setBackgroundResource(R.drawable.box_nlock12_03_gray);
                    holder.nameTextView.setTextColor(Color.WHITE);
                    holder.countryTextView.setTextColor(Color.WHITE);

                }else{
                    holder.rootLayout.setBackgroundResource(R.drawable.nlock12_03);
                    holder.nameTextView.setTextColor(Color.BLACK);
                    holder.countryTextView.setTextColor(Color.parseColor("#F6007B"));
                }
            }else{
                holder.rootLayout.setBackgroundResource(R.drawable.nlock12_03);
                holder.nameTextView.setTextColor(Color.BLACK);
                holder.countryTextView.setTextColor(Color.parseColor("#F6007B"));
            }

        }catch (Exception e){
            // A styling failure is only logged, and binding still goes on to the user list below.
            e.printStackTrace();
        }

        try{

            // A new adapter and a horizontal layout manager are built on every bind for this
            // card's users. A null or empty user list hides the nested view instead.
            if (item.getUser() != null && item.getUser().size()>0){
                holder.userRecyclerView.setVisibility(View.VISIBLE);
                BlocksUserListAdapter adapter = new BlocksUserListAdapter(context, item.getUser());
                LinearLayoutManager layoutManager = new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false);
                holder.userRecyclerView.setLayoutManager(layoutManager);
                holder.userRecyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }else {
                holder.userRecyclerView.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
            // Any failure while setting up the nested list hides it, so the card never shows
            // another row's users.
            holder.userRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class BlockCountryViewHolder extends RecyclerView.ViewHolder {

        public MaterialTextView nameTextView,countryTextView;
        public LinearLayout rootLayout;
        public RecyclerView userRecyclerView;
        public BlockCountryViewHolder(View view) {
            super(view);
            nameTextView = view.findViewById(R.id.friend_name_text_view);
            rootLayout = view.findViewById(R.id.rootlayoutView);
            countryTextView = view.findViewById(R.id.friendCountry_text_view);
            userRecyclerView = view.findViewById(R.id.userRecyclerView);

            // The whole card is clickable. The item is picked through getAdapterPosition at tap
            // time.
            view.setOnClickListener(view12 -> {

                try {
                    Intent i = new Intent(context, HashDataActivity.class);
                    // Concatenating with "" turns these values into strings, so a null becomes the
                    // text "null". The hashtag is passed unchanged.
                    i.putExtra("code", "" + items.get(BlockCountryViewHolder.this.getAdapterPosition()).getCountryCode());
                    i.putExtra("cname", "" + items.get(BlockCountryViewHolder.this.getAdapterPosition()).getCountry());
                    i.putExtra("hash", items.get(BlockCountryViewHolder.this.getAdapterPosition()).getHastag());
                    context.startActivity(i);
                } catch (Exception e) {
                    // A failed lookup or a failed activity start is logged, and the tap then does
                    // nothing.
                    e.printStackTrace();
                }
            });
        }
    }
}
