package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Loads the next page of likes whenever the last row is displayed during a scroll.
 */
public final class LikesListScrollListener extends RecyclerView.OnScrollListener {
    public final MyFeedShowAdapter.VideoViewHolder adapter;
    public final Context context;
    public final String listType;
    public final ProgressBar progressBar;
    public final List list;
    public final TextView emptyText;
    public final UserLikesListAdapter likesAdapter;
    private int requestedAtSize = -1;

    public LikesListScrollListener(MyFeedShowAdapter.VideoViewHolder adapter, Context context, String listType, ProgressBar progressBar, ArrayList list, TextView emptyText, UserLikesListAdapter likesAdapter) {
        this.adapter = adapter;
        this.context = context;
        this.listType = listType;
        this.progressBar = progressBar;
        this.list = list;
        this.emptyText = emptyText;
        this.likesAdapter = likesAdapter;
    }

    @Override
    public final void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
        if (MyUtils.isLastItemDisplaying(recyclerView) && list.size() != requestedAtSize) {
            // The page counter lives in the holder's viewMode field and is pre-incremented: if it
            // holds 1, this load asks for page 2. A further page is asked for only after the list
            // has grown since the last request.
            requestedAtSize = list.size();
            int pageNumber = ++adapter.viewMode;
            adapter.loadLikes(context, listType, progressBar, list, emptyText,pageNumber, likesAdapter);
        }
        super.onScrolled(recyclerView, dx, dy);
    }
}
