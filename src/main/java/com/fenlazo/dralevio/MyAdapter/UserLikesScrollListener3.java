/*
 * Pages in more likes for an image memory's likes list in the friends feed as the user scrolls to
 * the bottom. On each scroll callback, if the last row is visible and the list size differs from
 * the size at the previous request, the listener increments the owner's likesPage. It then calls
 * the owner's loadMemoryLikes with the same list, views and adapter.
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

public final class UserLikesScrollListener3 extends RecyclerView.OnScrollListener {
    /**
     * -1 equals no size, so the first time the last row shows, a request is always sent. With 20
     * users, page 2 goes out once and further callbacks at 20 do nothing. Reaching 40 triggers the
     * next page. A page that adds no users leaves the size unchanged, so no more pages are
     * requested.
     */
    private int lastRequestedSize = -1;

    @Override
    public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
        // A scroll callback made while the last row is visible asks for one more page, once per
        // list size.
        if (MyUtils.isLastItemDisplaying(recyclerView) && users.size() != lastRequestedSize) {
            lastRequestedSize = users.size();
            // Incrementing first makes the load ask for the page after the last one loaded.
            owner.likesPage = owner.likesPage + 1;
            owner.loadMemoryLikes(context, tripId, progressBar, users, emptyView, owner.likesPage, likesAdapter);
        }
        super.onScrolled(recyclerView, dx, dy);
    }

    public final MyFriendsFiveAdapternew.MemoryImagesViewHolder owner;
    public final Context context;
    public final String tripId;
    public final ProgressBar progressBar;
    /**
     * The adapter shows this same list, so its size is how the listener learns that a page
     * arrived.
     */
    public final List users;
    public final TextView emptyView;
    public final UserLikesListAdapter likesAdapter;

    public UserLikesScrollListener3(MyFriendsFiveAdapternew.MemoryImagesViewHolder owner, Context context, String tripId, ProgressBar progressBar, ArrayList users, TextView emptyView, UserLikesListAdapter likesAdapter) {
        this.owner = owner;
        this.context = context;
        this.tripId = tripId;
        this.progressBar = progressBar;
        this.users = users;
        this.emptyView = emptyView;
        this.likesAdapter = likesAdapter;
    }
}
