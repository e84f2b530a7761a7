/*
 * Requests further pages of likes for a video row of the explore list as its likes list is
 * scrolled to the bottom. The page counter lives on the owning holder. Every request passes the
 * same context, key, progress bar, list, empty-state view and likes adapter that were given at
 * construction.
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
public final class ExplorePaginationListener extends RecyclerView.OnScrollListener {
    /**
     * Starts at -1, a size no list can have, so the first time the last item shows always triggers
     * a request.
     */
    private int lastRequestedSize = -1;
    public final NewMyExploreAdapter.VideoViewHolder owner;
    public final Context context;
    public final String key;
    public final ProgressBar progressBar;
    public final List items;
    public final TextView emptyText;
    public final UserLikesListAdapter likesAdapter;

    public ExplorePaginationListener(NewMyExploreAdapter.VideoViewHolder owner, Context context, String key, ProgressBar progressBar, ArrayList items, TextView emptyText, UserLikesListAdapter likesAdapter) {
        this.owner = owner;
        this.context = context;
        this.key = key;
        this.progressBar = progressBar;
        this.items = items;
        this.emptyText = emptyText;
        this.likesAdapter = likesAdapter;
    }

    @Override
    public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
        // A scroll callback that sees the last item requests one more page, once per list size.
        if (MyUtils.isLastItemDisplaying(recyclerView) && items.size() != lastRequestedSize) {
            lastRequestedSize = items.size();
            // The pre-increment writes the new number into the holder's shared field and passes
            // that same number: a page of 1 becomes 2, and page 2 is requested. If a load adds no
            // items, the size stays equal to lastRequestedSize and no further page is requested.
            int incrementedIndex = ++owner.page;
            owner.loadLikes(context, key, progressBar, items, emptyText, incrementedIndex, likesAdapter);
        }
        super.onScrolled(recyclerView, dx, dy);
    }
}
