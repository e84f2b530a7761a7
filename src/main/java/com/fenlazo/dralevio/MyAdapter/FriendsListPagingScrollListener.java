/*
 * Scroll listener for a likes list that pages through memory likes by asking the owning holder to
 * fetch the next page. The holder keeps the page number. This listener only raises it and passes
 * along the context, request tag, progress bar, shared item list, empty-state view and likes
 * adapter that the load call uses.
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
     * Loads the next page of memory likes when the list's last item is on screen, once per list size.
     */
    public final class FriendsListPagingScrollListener extends RecyclerView.OnScrollListener {
        /**
         * The view holder that owns pageNumber and loadMemoryLikes, which drive the paging.
         */
        public final NewMyFriendsFiveAdapter.MemoryVideoViewHolder adapter;
        public final Context context;
        public final String requestTag;
        public final ProgressBar progressBar;
        /**
         * The list the loaded likes go into, shared with the caller; it is a raw type, so its
         * elements are unchecked.
         */
        public final List items;
        public final TextView emptyView;
        public final UserLikesListAdapter likesAdapter;
        /**
         * Item count when the last load started; -1 means none yet, so the first time the end
         * shows, a load always starts. For example, with 20 items a load starts and this becomes
         * 20; later scrolls do nothing until the adapter reports another count, such as 40.
         */
        private int requestedAtItemCount = -1;

        @Override
        public final void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
            // This runs on every scroll callback. A new load starts only once the item count has
            // changed since the previous load was requested.
            if (MyUtils.isLastItemDisplaying(recyclerView)
                    && recyclerView.getAdapter().getItemCount() != requestedAtItemCount) {
                requestedAtItemCount = recyclerView.getAdapter().getItemCount();
                NewMyFriendsFiveAdapter.MemoryVideoViewHolder adapter = this.adapter;
                // The page number is raised before the call and the new value is passed, so a
                // holder starting at page 1 requests page 2 first.
                ++adapter.pageNumber;
                adapter.loadMemoryLikes(context, this.requestTag, this.progressBar, this.items, this.emptyView, adapter.pageNumber, this.likesAdapter);
            }
            super.onScrolled(recyclerView, dx, dy);
        }

        public FriendsListPagingScrollListener(NewMyFriendsFiveAdapter.MemoryVideoViewHolder holder, Context context, String requestTag, ProgressBar progressBar, ArrayList items, TextView emptyView, UserLikesListAdapter likesAdapter) {
            this.adapter = holder;
            this.context = context;
            this.requestTag = requestTag;
            this.progressBar = progressBar;
            this.items = items;
            this.emptyView = emptyView;
            this.likesAdapter = likesAdapter;
        }
    }
