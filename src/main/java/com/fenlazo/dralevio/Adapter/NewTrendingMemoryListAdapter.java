/*
 * Lists trending memories, each with a background image, its hashtag, its country and a nested
 * horizontal row of up to three user avatars. onBindViewHolder treats an empty string and the
 * literal text "null" alike and blanks the field. It also builds a new NewBlocksUserListAdapter
 * for the nested list on every bind. Tapping a row calls fetchTrendingMemories with that memory's
 * hashtag and country code. That queues a Volley request on the shared MyApplication queue, with
 * response and error listeners that are handed this adapter.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.bumptech.glide.Glide;
import com.google.android.material.textview.MaterialTextView;
import com.fenlazo.dralevio.Model.TrendingMemoryPojo;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import app.network.MatchTrendingRequest2;
import app.network.TrendingMemoryErrorListener;
import app.network.TrendingMemoryResponseListener;

public class NewTrendingMemoryListAdapter extends RecyclerView.Adapter<NewTrendingMemoryListAdapter.TrendingMemoryViewHolder> {
    /**
     * Only the reference is final: the list's contents can still change, and the row listener
     * reads it by position.
     */
    public final ArrayList<TrendingMemoryPojo> memories;
    public final Context context;

    public NewTrendingMemoryListAdapter(ArrayList<TrendingMemoryPojo> memories, Context context) {
        this.memories = memories;
        this.context = context;

    }

    @NotNull
    @Override
    public NewTrendingMemoryListAdapter.TrendingMemoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate( R.layout.new_trending_memory_list_layout,parent,false);
        return new TrendingMemoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull NewTrendingMemoryListAdapter.TrendingMemoryViewHolder holder, int position) {
        TrendingMemoryPojo memory = memories.get(position);
        // A hashtag that is empty or "null" shows as blank text, and the country and image checks
        // below follow the same rule.
        if (!TextUtils.isEmpty(memory.getHastag()) && !memory.getHastag().equals("null")) {
            holder.hashtagText.setText(memory.getHastag());
        } else {
            holder.hashtagText.setText("");
        }
        if (!TextUtils.isEmpty(memory.getCountry()) && !memory.getCountry().equals("null")) {
            holder.countryText.setText(memory.getCountry());
        } else {
            holder.countryText.setText("");
        }
        if (!TextUtils.isEmpty(memory.getImage()) && !memory.getImage().equals("null")) {
            Glide.with(context).load("https://www.media-host.example/" + memory.getImage())
                    .placeholder(R.drawable.upper_shadow).centerCrop().into(holder.backgroundImage);
        } else {
            // With no image, the pending load is cancelled and the drawable set to null, so a
            // recycled row shows no earlier picture.
            Glide.with(context).clear(holder.backgroundImage);
            holder.backgroundImage.setImageDrawable(null);
        }

        try {
            // Each bind creates a new adapter and layout manager for the nested list, replacing
            // those from the holder's previous item.
            if (memory.getUser() != null && memory.getUser().size() > 0) {
                holder.userRecyclerView.setVisibility(View.VISIBLE);
                RecyclerView.Adapter userListAdapter = new NewBlocksUserListAdapter(context, memory.getUser());
                RecyclerView.LayoutManager layoutManager2 = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
                holder.userRecyclerView.setLayoutManager(layoutManager2);
                holder.userRecyclerView.setAdapter(userListAdapter);
                userListAdapter.notifyDataSetChanged();
            } else {
                holder.userRecyclerView.setVisibility(View.GONE);

            }
        } catch (Exception ex) {
            // Any failure while setting up the nested list is printed and the list hidden, so the
            // outer row still binds.
            ex.printStackTrace();
            holder.userRecyclerView.setVisibility(View.GONE);

        }
    }

    @Override
    public int getItemCount() {
        return memories.size();
    }

    public static void fetchTrendingMemories(NewTrendingMemoryListAdapter newTrendingMemoryListAdapter, final String hashtag, final String countryCode) {
        // checkConnection gets the adapter's context, and the request is built and queued after it
        // returns.
        MyUtils.checkConnection(newTrendingMemoryListAdapter.context);
        final String apiToken = MyApplication.sharedPreferences.getKey("apiToken");
        MatchTrendingRequest2 getLastLocationRequest = new MatchTrendingRequest2(new TrendingMemoryResponseListener(newTrendingMemoryListAdapter), new TrendingMemoryErrorListener(newTrendingMemoryListAdapter), countryCode, hashtag);
        // 30000 ms initial timeout, one retry and a multiplier of 1.0, so the retry waits up to
        // 60000 ms (30000 + 30000 × 1.0).
        getLastLocationRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        // The shared queue runs the request, and results come back through the two listeners built
        // above with this adapter.
        MyApplication.mRequestQue.add(getLastLocationRequest);

    }

    public   class OverlapDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Every child except position 2 gets a right offset of -40 px, so the next item is
            // drawn 40 px over it. With lists capped at three, as in NewBlocksUserListAdapter,
            // position 2 is the last and needs no overlap.
            if(parent.getChildAdapterPosition(view) == 2)
                return;
            else
                outRect.set(0, 0,-40, 0);
        }

    }

    public final class TrendingMemoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView backgroundImage;
        public MaterialTextView hashtagText;
        public MaterialTextView countryText;
        public RecyclerView userRecyclerView;

        public TrendingMemoryViewHolder(View view) {
            super(view);
            backgroundImage = view.findViewById(R.id.imgbcak);
            hashtagText = view.findViewById(R.id.friend_name_text_view);
            countryText = view.findViewById(R.id.friendCountry_text_view);
            LinearLayout mainLayout = view.findViewById(R.id.rootlayoutView);
            userRecyclerView = view.findViewById(R.id.userRecyclerView);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {

                        // An out-of-range position such as NO_POSITION, or a null country code,
                        // throws here. The catch below handles it, so the tap then does nothing.
                        String trendingMemoryHashtag = getOuter().memories.get(getAdapterPosition()).getHastag();
                        fetchTrendingMemories(getOuter(), trendingMemoryHashtag, getOuter().memories.get(getAdapterPosition()).getCountryCode().toString());

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }


                }
            });
        }

        private NewTrendingMemoryListAdapter getOuter() {
            return NewTrendingMemoryListAdapter.this;
        }
    }
}
