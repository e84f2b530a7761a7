/*
 * Loads more likes for a trending trip as the list reaches its end. When the last row is visible
 * and the list size differs from the size at the previous request, the holder's likesPage is
 * advanced. loadLikes is then asked to fetch that page into the shared list and likes adapter.
 * lastRequestedSize keeps scroll events that fire at the same size from repeating the request.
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

public final class TrendingPageScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Starts at -1, which no size equals, so the first time the bottom is reached always loads. It
     * then holds the size at the last request.
     */
    private int lastRequestedSize = -1;

    private final MyTrendingAdapter.TripViewHolder holder;

    private final Context context;
    private final String tag;

    private final ProgressBar progressBar;

    /**
     * Passed to loadLikes; this listener reads only its size to decide whether to request.
     */
    private final List items;

    private final TextView emptyText;

    private final UserLikesListAdapter likesAdapter;

    public TrendingPageScrollListener(MyTrendingAdapter.TripViewHolder holder,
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
        // If a page adds nothing, the size still equals lastRequestedSize and no more pages are
        // requested from here.
        if (MyUtils.isLastItemDisplaying(recyclerView) && items.size() != lastRequestedSize) {
            lastRequestedSize = items.size();
            // The counter is pre-incremented, so a likesPage of 3 requests page 4. An onScrolled
            // while the last item is visible asks for another page once per list size. The counter
            // lives on the holder, so it survives this listener.
            holder.loadLikes(context, tag, progressBar, items, emptyText, ++holder.likesPage, likesAdapter);
        }
        super.onScrolled(recyclerView, dx, dy);
    }
}
