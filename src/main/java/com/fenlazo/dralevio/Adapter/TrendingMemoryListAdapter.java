/*
 * Lists trending hashtags as rows that show the hashtag, its country and an overlapping horizontal
 * strip of user avatars, and opens HashDataActivity for the tapped row with its country code,
 * country name and hashtag. Each bind builds a fresh NewBlocksUserListAdapter over that row's
 * users and attaches it to the row's nested RecyclerView. The strip is hidden when the user list
 * is null or empty, or when setting it up throws. OverlapDecoration makes the avatars overlap by
 * giving them a negative end offset.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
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

public class TrendingMemoryListAdapter extends RecyclerView.Adapter<TrendingMemoryListAdapter.MemoryHolder> {
    public ArrayList<TrendingMemoryPojo> TrendList;
    public Context context;


    public TrendingMemoryListAdapter(ArrayList<TrendingMemoryPojo> trendList, Context p_context) {
        TrendList = trendList;
        context = p_context;

    }

    @NotNull
    @Override
    public MemoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_trending_memory_list_layout, parent, false);
        return new MemoryHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull MemoryHolder holder, int position) {
        final TrendingMemoryPojo trendingMemoryPojo = TrendList.get(position);
        // Empty text and the literal string "null" both clear the field, so a recycled row never
        // keeps the previous item's hashtag.
        if (!TextUtils.isEmpty(trendingMemoryPojo.getHastag()) && !trendingMemoryPojo.getHastag().equals("null"))
            holder.hashtagText.setText(trendingMemoryPojo.getHastag());
        else
            holder.hashtagText.setText("");

        if (!TextUtils.isEmpty(trendingMemoryPojo.getCountry()) && !trendingMemoryPojo.getCountry().equals("null"))
            holder.countryText.setText(trendingMemoryPojo.getCountry());
        else
            holder.countryText.setText("");

        // Any exception while building the strip is logged and the strip is hidden, so binding the
        // row still completes.
        try {
            if (trendingMemoryPojo.getUser()!=null && trendingMemoryPojo.getUser().size()>0) {

                // Visibility is set in both branches because holders are reused, and a row that
                // hid its strip must show it again for an item that has users.
                holder.usersRecycler.setVisibility(View.VISIBLE);

                NewBlocksUserListAdapter usersAdapter = new NewBlocksUserListAdapter(context, trendingMemoryPojo.getUser());
                // A new horizontal layout manager on each bind replaces the one left by the
                // holder's previous item.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);

                holder.usersRecycler.setLayoutManager(linearLayoutManager);
                // recycled holders already carry the decoration
                if (holder.usersRecycler.getItemDecorationCount() == 0) {
                    holder.usersRecycler.addItemDecoration(new OverlapDecoration());
                }

                holder.usersRecycler.setAdapter(usersAdapter);
                usersAdapter.notifyDataSetChanged();
            } else {

                holder.usersRecycler.setVisibility(View.GONE);

            }

        } catch (Exception e) {
            e.printStackTrace();
            holder.usersRecycler.setVisibility(View.GONE);

        }
    }

    @Override
    public int getItemCount() {
        return TrendList.size();
    }

    /**
     * Every avatar except the one at adapter position 2 gets a right offset of -40 pixels, which
     * pulls the next avatar 40 pixels over it. With three users, avatars 0 and 1 are each
     * overlapped by their neighbour and avatar 2 keeps its full width. Positions after 2 get the
     * offset again.
     */
    public class OverlapDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            final int itemPosition = parent.getChildAdapterPosition(view);
            if (itemPosition == 2) {
                return;
            }
            final int offset = -40;
            outRect.set(0, 0, offset, 0);
        }
    }


    public final class MemoryHolder extends RecyclerView.ViewHolder {
        public MaterialTextView hashtagText, countryText;
        public RecyclerView usersRecycler;

        public MemoryHolder(View itemView) {
            super(itemView);

            hashtagText = (MaterialTextView) itemView.findViewById(R.id.friend_name_text_view);
            countryText = (MaterialTextView) itemView.findViewById(R.id.friendCountry_text_view);

            LinearLayout linearLayout = (LinearLayout) itemView.findViewById(R.id.rootlayoutView);
            usersRecycler = itemView.findViewById(R.id.userRecyclerView);


            // The tapped row is looked up through getAdapterPosition() when the tap happens. The
            // "" + prefixes turn a null country code or country into the text "null", while the
            // hashtag is passed unchanged, and any exception while building or starting the intent
            // is only logged.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent i = new Intent(context, HashDataActivity.class);
                        i.putExtra("code", "" + TrendList.get(getAdapterPosition()).getCountryCode());
                        i.putExtra("cname", "" + TrendList.get(getAdapterPosition()).getCountry());
                        i.putExtra("hash", TrendList.get(getAdapterPosition()).getHastag());
                        context.startActivity(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }


    }
}
