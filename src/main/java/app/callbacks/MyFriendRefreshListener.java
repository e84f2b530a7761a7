/*
 * Pull-to-refresh handler for the friends' experiences screen that empties both lists, shows the
 * refresh spinner, resets paging to page 1 and reloads the experience categories from scratch.
 */
package app.callbacks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenlazo.dralevio.Activity.MyFriendExpActivity;

public final class MyFriendRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MyFriendExpActivity activity;

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        // Lists are cleared and their adapters notified before reloading, so the views never show
        // stale rows or index past the emptied lists.
        this.activity.carouselItems.clear();
        this.activity.carouselAdapter.notifyDataSetChanged();
        this.activity.swipeRefresh.setRefreshing(true);
        MyFriendExpActivity activity = this.activity;
        activity.page = 1;
        activity.categories.clear();
        activity.categoryAdapter.notifyDataSetChanged();
        this.activity.loadExperienceCategories();
    }

    public MyFriendRefreshListener(MyFriendExpActivity myFriendExpActivity) {
        this.activity = myFriendExpActivity;
    }
}
