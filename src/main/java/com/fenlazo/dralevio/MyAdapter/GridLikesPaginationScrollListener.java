/*
 * Scroll listener that requests more likes from a MyTripTimeLineGridAdater2.MemoryImagesViewHolder
 * once the list's last item is on screen. It works on the same items list, progress bar,
 * empty-text view and likes adapter as that holder's loadLikes. The holder's playbackState counter
 * is advanced before each request, so the counter lives on the holder.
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

public final class GridLikesPaginationScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Size of items at the last request; -1 at the start so the first end-of-list event fires even
     * for an empty list.
     */
    private int lastRequestedSize = -1;
    /**
     * Holds a view holder despite the field's name; loadLikes and playbackState are read from it.
     */
    public final MyTripTimeLineGridAdater2.MemoryImagesViewHolder adapter;
    public final Context context;
    public final String memoryId;
    public final ProgressBar progressBar;
    public final List items;
    public final TextView noDataView;
    public final UserLikesListAdapter likesAdapter;

    public GridLikesPaginationScrollListener(MyTripTimeLineGridAdater2.MemoryImagesViewHolder adapter, Context context, String memoryId, ProgressBar progressBar, ArrayList items, TextView noDataView, UserLikesListAdapter likesAdapter) {
        this.adapter = adapter;
        this.context = context;
        this.memoryId = memoryId;
        this.progressBar = progressBar;
        this.items = items;
        this.noDataView = noDataView;
        this.likesAdapter = likesAdapter;
    }

    @Override
    public final void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
        // Load the next page of likes once the last item is visible
        if (MyUtils.isLastItemDisplaying(recyclerView) && this.items.size() != lastRequestedSize) {
            lastRequestedSize = this.items.size();
            // Advanced before the call, so loadLikes receives the next value.
            ++this.adapter.playbackState;
            this.adapter.loadLikes(this.context, this.memoryId, this.progressBar, this.items, this.noDataView, this.adapter.playbackState, this.likesAdapter);
        }

        super.onScrolled(recyclerView, dx, dy);
    }
}
