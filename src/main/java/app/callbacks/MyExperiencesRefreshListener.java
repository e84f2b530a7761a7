/*
 * On pull-to-refresh, empties the shared folder list and notifies its adapter at once so the old
 * rows disappear. It then shows the spinner, clears the categories and has the activity reload
 * them.
 */
package app.callbacks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenlazo.dralevio.Activity.MyExperiencesActivity;

public final class MyExperiencesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MyExperiencesActivity activity;

    @Override
    public final void onRefresh() {
        MyExperiencesActivity.expFolderList.clear();
        MyExperiencesActivity.expFolderAdapter.notifyDataSetChanged();
        this.activity.swipeRefreshLayout.setRefreshing(true);
        MyExperiencesActivity activity = this.activity;
        activity.categoryList.clear();
        activity.loadExperienceCategories();
    }

    public MyExperiencesRefreshListener(MyExperiencesActivity activity) {
        this.activity = activity;
    }
}
