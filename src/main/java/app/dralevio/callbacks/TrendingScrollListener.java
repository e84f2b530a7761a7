package app.dralevio.callbacks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Fragment.TrendingFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.jetbrains.annotations.NotNull;

/**
 * Drives paging of TrendingFragment from RecyclerView scroll events.
 */
public final class TrendingScrollListener extends RecyclerView.OnScrollListener {
    public final TrendingFragment fragment;

    public TrendingScrollListener(TrendingFragment trendingFragment) {
        this.fragment = trendingFragment;
    }

    // Loads the next page once the last item is on screen, unless a page is still loading: the
    // progress overlay shows from loadTrendingData until the response or error listener hides it.
    @Override
    public final void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
        if (MyUtils.isLastItemDisplaying(recyclerView) && this.fragment.progressLayout.getVisibility() != View.VISIBLE) {
            TrendingFragment trendingFragment = this.fragment;
            // page is incremented before loadTrendingData, so the load sees the next page number.
            trendingFragment.page++;
            trendingFragment.loadTrendingData();
        }
        super.onScrolled(recyclerView, dx, dy);
    }
}
