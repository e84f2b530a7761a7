/*
 * Loads further pages of likes as the user scrolls. When MyUtils reports that the last item is
 * visible and the list has grown since the previous request, it increments the holder's shared
 * page counter and calls holder.loadExperienceLikes for that page. The call reuses the list,
 * adapter, progress bar and empty-text view that LikesListClickListener created.
 */
package com.fenlazo.dralevio.Hangout;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Adapter.UserLikesListAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class LikesListScrollListener extends RecyclerView.OnScrollListener {
    /**
     * This starts at -1 so the first end-of-list check passes, since a size is never negative. For
     * example, after page 1 fills 10 users, the first end-of-list scroll stores 10 and requests
     * page 2, and later scrolls are ignored while the size stays 10. If a page adds nothing,
     * paging stops there.
     */
    private int lastRequestedSize = -1;
    public final HangoutMemoryAdapter.ImageViewHolder holder;
    public final Context context;
    public final String memoryId;
    public final ProgressBar progressBar;
    /**
     * This is the same list the adapter displays, so its size reflects what has loaded so far.
     */
    public final List users;
    public final TextView noDataView;
    public final UserLikesListAdapter likesAdapter;

    public LikesListScrollListener(HangoutMemoryAdapter.ImageViewHolder imageViewHolder, Context context, String memoryId, ProgressBar progressBar, ArrayList arrayList, TextView textView, UserLikesListAdapter userLikesListAdapter) {
        this.holder = imageViewHolder;
        this.context = context;
        this.memoryId = memoryId;
        this.progressBar = progressBar;
        this.users = arrayList;
        this.noDataView = textView;
        this.likesAdapter = userLikesListAdapter;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
        // onScrolled fires repeatedly. Only a call that sees the list grown since the last load
        // bumps the counter and issues a load, e.g. 1 becomes 2.
        if (MyUtils.isLastItemDisplaying(recyclerView) && users.size() != lastRequestedSize) {
            lastRequestedSize = users.size();
            // The counter is stored back on the holder because LikesListClickListener resets that
            // same field to 1 when the sheet reopens.
            int page = holder.sliderMode + 1;
            holder.sliderMode = page;
            holder.loadExperienceLikes(context, memoryId, progressBar, users, noDataView, page, likesAdapter);
        }
        // The superclass call comes last so the paging decision is made before the default
        // handling.
        super.onScrolled(recyclerView, dx, dy);
    }
}
