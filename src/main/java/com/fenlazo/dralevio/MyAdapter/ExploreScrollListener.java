/*
 * Pages in more likes for an explore trip while its list scrolls. When the last row is visible and
 * the list size differs from the size at the previous request, it advances the holder's viewMode
 * counter. It then asks the holder's loadTripLikes to fetch that page into the shared list and
 * likes adapter. lastRequestedSize stops repeated scroll events from asking twice for the same
 * size.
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

public final class ExploreScrollListener extends RecyclerView.OnScrollListener{
    /**
     * Starts at -1, which no list size equals, so the first time the bottom is reached always
     * requests. After that it holds the size at which the last page was asked for.
     */
    private int lastRequestedSize = -1;

    private final MyExploreAdapter.TripViewHolder  holder;
    private final Context context;
    private final String tag;
    private final ProgressBar progressBar;
    /**
     * Passed to loadTripLikes; this listener only reads its size.
     */
    private final List items;
    private final TextView emptyText;
    private final UserLikesListAdapter likesAdapter;

    public ExploreScrollListener(MyExploreAdapter.TripViewHolder holder,
                              Context context,
                              String tag,
                              ProgressBar progressBar,
                              ArrayList items,
                              TextView emptyText,
                              UserLikesListAdapter likesAdapter) {
        this.holder = holder;
        this.context = context;
        this.tag = tag;
        this.progressBar = progressBar;
        this.items = items;
        this.emptyText = emptyText;
        this.likesAdapter = likesAdapter;
    }

    @Override
    public final void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
        // If a page adds no items, the size stays equal to lastRequestedSize and this listener
        // asks for no further page.
        if (MyUtils.isLastItemDisplaying(recyclerView) && items.size() != lastRequestedSize) {
            lastRequestedSize = items.size();
            // The pre-increment advances holder.viewMode before the call, so a value of 1 requests
            // page 2. onScrolled keeps firing while the list sits at the bottom, so a page is asked
            // for once per list size.
            holder.loadTripLikes(context, tag, progressBar, items, emptyText, ++holder.viewMode, likesAdapter);
        }
        super.onScrolled(recyclerView, dx, dy);
    }
}
