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
 * Loads further pages of likes for a memory in the friends-five list, using the page counter
 * stored on the holder.
 */
public final class LikesListScrollListener4 extends RecyclerView.OnScrollListener {
    private int lastRequestedSize = -1;
    public final UserLikesListAdapter adapter;
    public final Context context;
    public final TextView emptyView;
    public final NewMyFriendsFiveAdapter.MemoryImagesViewHolder listener;
    public final String memoryId;
    public final ProgressBar progressBar;
    public final List users;

    public LikesListScrollListener4(NewMyFriendsFiveAdapter.MemoryImagesViewHolder holder, Context context, String memoryId, ProgressBar progressBar, ArrayList users, TextView emptyView, UserLikesListAdapter adapter) {
        super();
        this.listener = holder;
        this.context = context;
        this.memoryId = memoryId;
        this.progressBar = progressBar;
        this.users = users;
        this.emptyView = emptyView;
        this.adapter = adapter;
    }

    // Loads the next page of likes once the last item becomes visible.
    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
        if (MyUtils.isLastItemDisplaying(recyclerView) && this.users.size() != lastRequestedSize) {
            lastRequestedSize = this.users.size();
            // pageNumber on the holder is raised before the call, so the first load after page 1
            // asks for page 2. It is raised once per list size, so repeated calls wait for the page.
            this.listener.loadMemoryLikes(this.context, this.memoryId, this.progressBar, this.users, this.emptyView, ++this.listener.pageNumber, this.adapter);
        }
        // The superclass call runs after the page check.
        super.onScrolled(recyclerView, dx, dy);
    }
}
