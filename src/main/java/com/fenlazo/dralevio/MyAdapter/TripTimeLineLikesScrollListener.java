/*
 * Loads more likes into an open likes list as the user scrolls to its end. On each scroll callback
 * it checks that the last item shows and that the list has grown since the last request, then
 * records the size, steps holder.viewType and calls the holder's fetchLikes with the list, adapter
 * and views given at construction.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Adapter.UserLikesListAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class TripTimeLineLikesScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Starts at -1, which no list size can equal, so the first time the last item shows a request
     * always goes out.
     */
    private int lastRequestedSize = -1;
    public final MyTripTimeLineAdater.ImageViewHolder holder;
    public final Context context;
    public final String postId;
    public final ProgressBar progressBar;
    public final List items;
    public final TextView emptyView;
    public final UserLikesListAdapter likesAdapter;

    public TripTimeLineLikesScrollListener(MyTripTimeLineAdater.ImageViewHolder holder, Context context, String postId, ProgressBar progressBar, ArrayList items, TextView emptyView, UserLikesListAdapter likesAdapter) {
        super();
        this.holder = holder;
        this.context = context;
        this.postId = postId;
        this.progressBar = progressBar;
        this.items = items;
        this.emptyView = emptyView;
        this.likesAdapter = likesAdapter;
    }


    @Override
    public final void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
        // Each qualifying callback (one per list size) adds one to holder.viewType and passes the new value to
        // fetchLikes, for example 1 becomes 2.
        if (MyUtils.isLastItemDisplaying(recyclerView) && this.items.size() != lastRequestedSize) {
            // With 20 users loaded a request is sent and 20 stored; later callbacks skip while the
            // size stays 20, and a load that adds nothing stops further requests.
            lastRequestedSize = this.items.size();
            //Calling the method below loads more items (go to next page)
            holder.viewType = holder.viewType + 1;
            holder.fetchLikes(this.context, this.postId, this.progressBar, this.items, this.emptyView, holder.viewType, this.likesAdapter);
        }
        super.onScrolled(recyclerView, dx, dy);
    }
}
