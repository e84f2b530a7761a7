package app.dralevio.callbacks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Fragment.MyTrendingFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.jetbrains.annotations.NotNull;

/**
 * Loads the next page whenever the last item is on screen during a scroll, unless a page is still
 * loading (the progress overlay shows from loadPage until the response or error listener hides it).
 */
public final class MyTrendingScrollListener extends RecyclerView.OnScrollListener {

    public final MyTrendingFragment fragment;

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
        if (MyUtils.isLastItemDisplaying(recyclerView) && this.fragment.progressBar.getVisibility() != View.VISIBLE) {
            MyTrendingFragment myTrendingFragment = this.fragment;
            // The page is incremented before loadPage, so after page 1 the call is loadPage(2).
            myTrendingFragment.loadPage(++myTrendingFragment.page);
        }
        super.onScrolled(recyclerView, dx, dy);
    }

    public MyTrendingScrollListener(MyTrendingFragment myTrendingFragment) {
        this.fragment = myTrendingFragment;
    }
}
