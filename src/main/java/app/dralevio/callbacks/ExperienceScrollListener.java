package app.dralevio.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Fragment.MyExperienceFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.jetbrains.annotations.NotNull;

public final class ExperienceScrollListener extends RecyclerView.OnScrollListener {
    public final MyExperienceFragment fragment;

    public ExperienceScrollListener(MyExperienceFragment myExperienceFragment) {
        this.fragment = myExperienceFragment;
    }

    @Override
    public final void onScrolled(@NotNull RecyclerView recyclerView, int i, int i2) {
        // This runs on every scroll callback while the last item is visible. Each such callback
        // increments folderPage and calls loadFolders again.
        if (MyUtils.isLastItemDisplaying(recyclerView)) {
            MyExperienceFragment myExperienceFragment = this.fragment;
            myExperienceFragment.folderPage++;
            myExperienceFragment.loadFolders();
        }
        super.onScrolled(recyclerView, i, i2);
    }
}
