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
 * Loads further pages of likes into a list while the user scrolls. The page counter lives on the
 * holder, not here, so it survives this listener being replaced.
 */
public final class ExperienceLoadMoreListener extends RecyclerView.OnScrollListener {
    private int lastRequestedSize = -1;
    public final String queryKey;
    public final List items;
    public final ProgressBar progressBar;
    public final TextView emptyView;
    public final UserLikesListAdapter likesAdapter;
    public final Context context;
    public final MyExperienceAdapter.VideoViewHolder holder;

    @Override
    public final void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
        // A scroll callback that finds the last row showing, with the list grown since the last
        // request, advances the page once and requests it. Pre-incrementing means the first request asks for the page after the one already
        // loaded.
        if (MyUtils.isLastItemDisplaying(recyclerView) && items.size() != lastRequestedSize) {
            lastRequestedSize = items.size();
            int page = ++holder.playState;
            // items and likesAdapter are the same objects the list already shows, so fetched rows
            // land in the visible list.
            holder.loadExperienceLikes(context,queryKey,progressBar,items,emptyView,page,likesAdapter);
        }

        super.onScrolled(recyclerView, dx, dy);
    }
    public ExperienceLoadMoreListener(MyExperienceAdapter.VideoViewHolder holder,Context context,String queryKey,ProgressBar progressBar,ArrayList items,TextView emptyView,UserLikesListAdapter likesAdapter){
        this.holder = holder;
        this.context = context;
        this.queryKey = queryKey;
        this.progressBar = progressBar;
        this.items = items;
        this.emptyView = emptyView;
        this.likesAdapter = likesAdapter;
    }

}
