/*
 * Fetches further pages of a trip's likes as the user scrolls the likes list in a grid timeline.
 * On each scroll event it checks whether the last row is shown. If so, and userList has changed
 * size since the previous request, it raises the holder's likesPage and calls fetchLikes for that
 * page. It always passes the same list, progress bar, empty view and adapter.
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

public final class TripGridLikesScrollListener extends RecyclerView.OnScrollListener {
    /**
     * userList's size when the last page was requested. The initial -1 matches no real size, so
     * reaching the end of an empty list still triggers a request. Example: at size 20, page 3 is
     * asked for once, and nothing more is requested until the list grows or shrinks.
     */
    private int lastRequestedSize = -1;

    public final MyTripTimeLineGridAdater.ImageViewHolder adapterHolder;
    public final Context context;
    public final String tripId;
    public final ProgressBar progressBar;
    public final List userList;
    public final TextView emptyView;
    public final UserLikesListAdapter likesAdapter;

    public TripGridLikesScrollListener(MyTripTimeLineGridAdater.ImageViewHolder adapterHolder, Context context, String tripId, ProgressBar progressBar, ArrayList userList, TextView emptyView, UserLikesListAdapter likesAdapter) {
        super();
        this.adapterHolder = adapterHolder;
        this.context = context;
        this.tripId = tripId;
        this.progressBar = progressBar;
        this.userList = userList;
        this.emptyView = emptyView;
        this.likesAdapter = likesAdapter;
    }

    @Override
    public final void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
        // This holds on every scroll event while the last item is visible, so a page is requested
        // only once per list size.
        boolean isLastItem = MyUtils.isLastItemDisplaying(recyclerView);
        if (isLastItem && userList.size() != lastRequestedSize) {
            lastRequestedSize = userList.size();
            // ++ changes the holder's counter first, so the requested page is one past the last
            // page the holder used, and the holder keeps the new value.
            adapterHolder.fetchLikes(context, tripId, progressBar, userList, emptyView, ++adapterHolder.likesPage, likesAdapter);
        }
        super.onScrolled(recyclerView, dx, dy);
    }
}
