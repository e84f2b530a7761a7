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
 * Pages in a memory video's likes. Each time the last row shows, the holder's page counter is
 * raised and the next page is requested into the same list and adapter.
 */
public final class LikesListScrollListener5 extends RecyclerView.OnScrollListener {
    private int lastRequestedSize = -1;
    public final MyExploreFiveAdapter.MemoryVideoViewHolder adapterHolder;
    public final Context context;
    public final String key;
    public final ProgressBar progressBar;
    public final List list;
    public final TextView emptyView;
    public final UserLikesListAdapter adapter;

    public LikesListScrollListener5(MyExploreFiveAdapter.MemoryVideoViewHolder adapterHolder, Context context, String key, ProgressBar progressBar, ArrayList list, TextView emptyView, UserLikesListAdapter adapter) {

        this.adapterHolder = adapterHolder;
        this.context = context;
        this.key = key;
        this.progressBar = progressBar;
        this.list = list;
        this.emptyView = emptyView;
        this.adapter = adapter;
    }

    // Loads the next page of likes once the last item is visible.
    @Override
    public final void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
        // onScrolled fires on every scroll step, so this can run on several callbacks in a row
        // while the last row stays visible. Only the first run for each list size advances the page.
        if (MyUtils.isLastItemDisplaying(recyclerView) && list.size() != lastRequestedSize) {
            lastRequestedSize = list.size();
            MyExploreFiveAdapter.MemoryVideoViewHolder pagingHolder = adapterHolder;
            // The page counter is on the holder, not this listener, so it outlives the listener
            // and is shared with the holder's other readers.
            ++pagingHolder.sheetPage;
            adapterHolder.loadMemoryLikes(context, key, progressBar, list, emptyView, adapterHolder.sheetPage, adapter);
        }

        super.onScrolled(recyclerView, dx, dy);
    }
}
