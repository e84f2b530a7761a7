/*
 * Drives paging of the likes list for a video row of the trip grid timeline. When the last row
 * shows and the list size has changed since the last request, it advances the holder's likesPage
 * and calls the holder's fetchLikes with the views and list it was built with.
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

/**
 * Loads the next page of likes when the last item of the list is shown.
 */
public final class TripGridPaginationListener extends RecyclerView.OnScrollListener {
    /**
     * Starts at -1 so that the first check always passes, even for an empty list of size 0.
     */
    private int lastRequestedSize = -1;
    public final MyTripTimeLineGridAdater.VideoViewHolder owner;
    public final Context context;
    public final String key;
    public final ProgressBar progressBar;
    public final List items;
    public final TextView emptyText;
    public final UserLikesListAdapter likesAdapter;

    public TripGridPaginationListener(MyTripTimeLineGridAdater.VideoViewHolder owner, Context context, String key, ProgressBar progressBar, ArrayList items, TextView emptyText, UserLikesListAdapter likesAdapter) {
        this.owner = owner;
        this.context = context;
        this.key = key;
        this.progressBar = progressBar;
        this.items = items;
        this.emptyText = emptyText;
        this.likesAdapter = likesAdapter;
    }

    /**
     * This runs on every scroll callback while the last item is visible; likesPage is raised once
     * per list size.
     */
    @Override
    public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
        if (MyUtils.isLastItemDisplaying(recyclerView) && items.size() != lastRequestedSize) {
            lastRequestedSize = items.size();
            // The increment happens before the call, and the updated field is what gets passed. If
            // likesPage is 1, fetchLikes receives 2. A page that adds nothing leaves the size
            // unchanged, so paging stops there.
            owner.likesPage++;
            owner.fetchLikes(context, key, progressBar, items, emptyText, owner.likesPage, likesAdapter);
        }
        super.onScrolled(recyclerView, dx, dy);
    }
}
