/*
 * Pull-to-refresh handler for MyTrendingFragment that empties the feed and reloads it from page 1.
 */
package app.dralevio.callbacks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenlazo.dralevio.Fragment.MyTrendingFragment;

public final class MyTrendingRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MyTrendingFragment fragment;

    public MyTrendingRefreshListener(MyTrendingFragment myTrendingFragment) {
        this.fragment = myTrendingFragment;
    }

    @Override
    public final void onRefresh() {
        this.fragment.swipeRefreshLayout.setRefreshing(true);
        // Both id collections and items are cleared together, so none of them carries over into
        // the reload. The adapter is told before loadPage, so the old rows leave the view before
        // page 1 is requested.
        this.fragment.loadedTripIds.clear();
        this.fragment.loadedMemoryIds.clear();
        this.fragment.items.clear();
        this.fragment.adapter.notifyDataSetChanged();
        this.fragment.page = 1;
        this.fragment.loadPage(1);
    }
}
