/*
 * Loads further pages of a likers list as the user scrolls to its end, for the liker sheet of an
 * audio row in MyTripTimeLineAdater. The holder's repeatMode field is the page counter it shares
 * with the holder. Each page is fetched through the holder's fetchLikes into the same likers list
 * and likesAdapter.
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

// Pagination listener for the liker list: loads the next page when the last
// visible item is shown.
public final class TripTimelineLikesScrollListener extends RecyclerView.OnScrollListener {
    /**
     * The initial -1 differs from every list size, so the first time the last item is visible a
     * fetch always runs.
     */
    private int lastRequestedSize = -1;
    public final MyTripTimeLineAdater.AudioViewHolder adapter;
    public final Context context;
    public final String memoryId;
    public final ProgressBar progressBar;
    public final List likers;
    public final TextView emptyView;
    public final UserLikesListAdapter likesAdapter;

    public TripTimelineLikesScrollListener(MyTripTimeLineAdater.AudioViewHolder adapter, Context context, String memoryId, ProgressBar progressBar, ArrayList likers, TextView emptyView, UserLikesListAdapter likesAdapter) {
        super();
        this.adapter = adapter;
        this.context = context;
        this.memoryId = memoryId;
        this.progressBar = progressBar;
        this.likers = likers;
        this.emptyView = emptyView;
        this.likesAdapter = likesAdapter;
    }

    @Override
    public final void onScrolled(@NotNull RecyclerView recyclerView, int deltaX, int deltaY) {
        // While the last item stays visible, only the first onScrolled call for each list size
        // raises the page and fetches.
        if (MyUtils.isLastItemDisplaying(recyclerView) && this.likers.size() != lastRequestedSize) {
            // Example: with 8 likers loaded and repeatMode at 1, page 2 is fetched and 8 is
            // stored. Later events are ignored until the list grows, say to 16, and a page that
            // adds nothing ends the fetching.
            lastRequestedSize = this.likers.size();
            int next = this.adapter.repeatMode + 1;
            this.adapter.repeatMode = next;
            this.adapter.fetchLikes(this.context, this.memoryId, this.progressBar, this.likers, this.emptyView, next, this.likesAdapter);
        }
        super.onScrolled(recyclerView, deltaX, deltaY);
    }
}
