/*
 * Requests the next page of experience likes when the likes list is scrolled to its last item. The
 * page counter is the holder's playState field, which this listener advances. The list,
 * empty-state view, progress bar and adapter are the same objects the holder's loader receives.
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

public final class LikesScrollListener22 extends RecyclerView.OnScrollListener {
    /**
     * Holds the list size at the last request. Because it starts at -1, the first time the end is
     * reached always sends a request, even when the list is empty. After that, scrolling at the
     * end sends nothing until the size changes. Example: with 10 items a request is sent and 10 is
     * stored. Further scrolls while the list still holds 10 do nothing. Once it holds 20, reaching
     * the end sends the next request.
     */
    private int lastRequestedSize = -1;
    public final MyExperienceAdapter.ImageViewHolder holder;
    public final Context context;
    public final String userId;
    public final ProgressBar progressBar;
    public final List items;
    public final TextView emptyView;
    public final UserLikesListAdapter likesAdapter;

    @Override
    public final void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {

        if (MyUtils.isLastItemDisplaying(recyclerView) && items.size() != lastRequestedSize) {
            lastRequestedSize = items.size();


            // The page counter lives on the holder and is pre-incremented, so after page 1 the
            // first load asks for page 2. The counter advances once per list size.
            holder.loadExperienceLikes(context, userId, progressBar, items, emptyView, ++holder.playState, likesAdapter);
        }

        // The base class call runs after the paging check on every scroll event.
        super.onScrolled(recyclerView, dx, dy);
    }

    public LikesScrollListener22(MyExperienceAdapter.ImageViewHolder holder, Context context, String userId,
                                ProgressBar progressBar, ArrayList items, TextView emptyView,
                                UserLikesListAdapter likesAdapter) {
        this.holder = holder;
        this.context = context;
        this.userId = userId;
        this.progressBar = progressBar;
        this.items = items;
        this.emptyView = emptyView;
        this.likesAdapter = likesAdapter;
    }
}
