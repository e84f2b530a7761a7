package app.dralevio.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Fragment.MyExperienceFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.jetbrains.annotations.NotNull;

public final class ExperienceScrollListener extends RecyclerView.OnScrollListener {
    public final MyExperienceFragment fragment;
    private int lastRequestedCount = -1;

    public ExperienceScrollListener(MyExperienceFragment myExperienceFragment) {
        this.fragment = myExperienceFragment;
    }

    @Override
    public final void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
        // This runs on every scroll callback while the last item is visible. A new page is
        // requested only once for each item count, so the next page loads after items arrive.
        if (MyUtils.isLastItemDisplaying(recyclerView)) {
            RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (count == lastRequestedCount) {
                super.onScrolled(recyclerView, dx, dy);
                return;
            }
            lastRequestedCount = count;
            MyExperienceFragment myExperienceFragment = this.fragment;
            myExperienceFragment.folderPage++;
            myExperienceFragment.loadFolders();
        }
        super.onScrolled(recyclerView, dx, dy);
    }
}
