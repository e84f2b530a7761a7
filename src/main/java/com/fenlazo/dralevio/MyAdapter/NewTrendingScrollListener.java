/*
 * Loads further pages of a memory's likes list as the list in the new trending-five holder
 * scrolls. The same list, adapter, progress bar and empty-text view are passed to the holder's
 * loadMemoryLikes with each page. The page count is kept in the holder's pageNumber, while this
 * listener keeps only the list size at its last request.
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

public final class NewTrendingScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Starting at -1, which no size can equal, the first time the end shows asks for a page even
     * when the list is empty. Example: at 8 rows this becomes 8 and one request goes out, and
     * further events at 8 rows are ignored until rows arrive. An empty page leaves the size at 8,
     * so no more pages are requested.
     */
    private int lastRequestedSize = -1;
    public final NewMyTrendingFiveAdapter.MemoryImagesViewHolder adapter;
    public final Context context;
    public final TextView noDataView;
    public final String tripId;
    public final List likesList;
    public final ProgressBar progressBar;
    public final UserLikesListAdapter likesAdapter;

    public NewTrendingScrollListener(NewMyTrendingFiveAdapter.MemoryImagesViewHolder memoryImagesViewHolder, Context context, String tripId, ProgressBar progressBar, ArrayList arrayList, TextView textView, UserLikesListAdapter userLikesListAdapter) {
        super();
        this.adapter = memoryImagesViewHolder;
        this.context = context;
        this.tripId = tripId;
        this.progressBar = progressBar;
        this.likesList = arrayList;
        this.noDataView = textView;
        this.likesAdapter = userLikesListAdapter;
    }

    @Override
    public final void onScrolled(@NotNull RecyclerView recyclerView, final int dx, final int dy) {
        // A scroll event that finds the last item on screen asks for another page, once per list
        // size, so repeated events at the bottom wait for the requested page.
        if (MyUtils.isLastItemDisplaying(recyclerView) && likesList.size() != lastRequestedSize) {
            lastRequestedSize = likesList.size();
            NewMyTrendingFiveAdapter.MemoryImagesViewHolder memoryImagesViewHolder = this.adapter;
            // pageNumber is raised on the holder first, so the value passed to loadMemoryLikes and
            // the one stored on the holder stay equal.
            int i = memoryImagesViewHolder.pageNumber + 1;
            memoryImagesViewHolder.pageNumber = i;
            memoryImagesViewHolder.loadMemoryLikes(this.context, this.tripId, this.progressBar, this.likesList, this.noDataView, i, this.likesAdapter);
        }
        super.onScrolled(recyclerView, dx, dy);
    }
}
