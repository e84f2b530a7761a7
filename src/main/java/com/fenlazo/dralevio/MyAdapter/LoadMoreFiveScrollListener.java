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
 * Loads further pages of a memory's likes while the likes sheet scrolls. The same list, views and
 * adapter are passed to every page request.
 */
public final class LoadMoreFiveScrollListener extends RecyclerView.OnScrollListener {
    private int lastRequestedSize = -1;
    public final NewMyFriendsFiveAdapter.MemoryAudioViewHolder holder;
    public final Context context;
    public final String id;
    public final ProgressBar progressBar;
    public final List likesList;
    public final TextView noDataView;
    public final UserLikesListAdapter likesAdapter;

    public LoadMoreFiveScrollListener(NewMyFriendsFiveAdapter.MemoryAudioViewHolder memoryAudioViewHolder, Context context, String id, ProgressBar progressBar, ArrayList likesList, TextView textView, UserLikesListAdapter userLikesListAdapter) {
        this.holder = memoryAudioViewHolder;
        this.context = context;
        this.id = id;
        this.progressBar = progressBar;
        this.likesList = likesList;
        this.noDataView = textView;
        this.likesAdapter = userLikesListAdapter;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
        // Load the next page of likes once the last item is shown
        if (MyUtils.isLastItemDisplaying(recyclerView) && this.likesList.size() != lastRequestedSize) {
            lastRequestedSize = this.likesList.size();
            NewMyFriendsFiveAdapter.MemoryAudioViewHolder memoryAudioViewHolder = this.holder;
            // The pre-increment stores the new page number on the holder before the call. The
            // count therefore persists between events: from page 1, the next request asks for 2.
            // It advances once per list size, so it waits for the requested page.
            memoryAudioViewHolder.loadMemoryLikes(this.context, this.id, this.progressBar, this.likesList, this.noDataView, ++memoryAudioViewHolder.pageNumber, this.likesAdapter);
        }
        // Runs after the page check, so the base class sees the event only once any request has
        // been issued.
        super.onScrolled(recyclerView, dx, dy);
    }
}
